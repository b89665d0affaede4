/*
 * Button handler that keeps one panel and forwards each click, with its event, to the static
 * ReservationPanel.plusDayActionPerformed for that panel.
 */
package melvelia.reservation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PlusDayAction implements ActionListener {
    private ReservationPanel owner;
    PlusDayAction(ReservationPanel owner) {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt) {
        ReservationPanel.plusDayActionPerformed(owner, evt);
    }
}
