/*
 * Button handler that keeps one panel and forwards each click, with its event, to the static
 * ReservationPanel.todayActionPerformed for that panel.
 */
package melvelia.reservation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TodayAction implements ActionListener {
    private ReservationPanel owner;
    TodayAction(ReservationPanel owner) {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt) {
        ReservationPanel.todayActionPerformed(owner, evt);
    }
}
