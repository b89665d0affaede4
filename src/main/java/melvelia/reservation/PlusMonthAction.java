/*
 * Button handler that keeps one panel and forwards each click, with its event, to the static
 * ReservationPanel.plusMonthActionPerformed for that panel.
 */
package melvelia.reservation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PlusMonthAction implements ActionListener {
    private ReservationPanel owner;
    PlusMonthAction(ReservationPanel owner) {
        this.owner=owner;
    }
    
    public final void actionPerformed(ActionEvent evt) {
        ReservationPanel.plusMonthActionPerformed(owner, evt);
    }
}
