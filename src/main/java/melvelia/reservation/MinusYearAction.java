/*
 * Passes each click, with the panel given at construction, on to
 * ReservationPanel.minusYearActionPerformed together with the event.
 */
package melvelia.reservation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MinusYearAction implements ActionListener {
    private ReservationPanel owner;
    MinusYearAction(ReservationPanel owner) {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt) {
        ReservationPanel.minusYearActionPerformed(owner, evt);
    }
}
