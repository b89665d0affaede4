/*
 * Passes each click, with the panel given at construction, on to
 * ReservationPanel.refreshActionPerformed together with the event.
 */
package melvelia.reservation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshAllAction implements ActionListener {
    private ReservationPanel owner;
    RefreshAllAction(ReservationPanel owner) {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt) {
        ReservationPanel.refreshActionPerformed(owner, evt);
    }
}
