/*
 * Button handler that keeps one panel and forwards each click, with its event, to the static
 * ReservationPanel.minusMonthActionPerformed for that panel.
 */
package melvelia.reservation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MinusMonthAction implements ActionListener {
    private ReservationPanel owner;
    MinusMonthAction(ReservationPanel owner) {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt) {
        ReservationPanel.minusMonthActionPerformed(owner, evt);
    }
}
