/*
 * Button handler that keeps one panel and forwards each click, with its event, to the static
 * ReservationPanel.plusYearActionPerformed for that panel.
 */
package melvelia.reservation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PlusYearAction implements ActionListener {
    private ReservationPanel owner;
    PlusYearAction(ReservationPanel owner) {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt) {
        ReservationPanel.plusYearActionPerformed(owner, evt);
    }
}
