/*
 * Button handler that keeps one panel and forwards each click, with its event, to the static
 * ReservationPanel.minusDayActionPerformed for that panel.
 */
package melvelia.reservation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MinusDayAction implements ActionListener {
    private ReservationPanel owner;
    MinusDayAction(ReservationPanel owner) {
        this.owner=owner;
    }
    public final void actionPerformed(ActionEvent evt) {
        ReservationPanel.minusDayActionPerformed(owner, evt);
    }
}
