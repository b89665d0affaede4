package melvelia.reservation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener implements ActionListener {
    private ReservationPanel owner;
    RefreshActionListener(ReservationPanel owner) {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt) {
        ReservationPanel.plusDayActionPerformed(owner, evt);
    }
}
