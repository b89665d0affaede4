/*
 * Button handler that keeps one panel and forwards each click, with its event, to the static
 * ReservationPanel.updateActionPerformed for that panel.
 */
package melvelia.reservation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UpdateAction implements ActionListener {
    private ReservationPanel owner;
    UpdateAction(ReservationPanel owner) {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt) {
        ReservationPanel.updateActionPerformed(owner, evt);
    }
}
