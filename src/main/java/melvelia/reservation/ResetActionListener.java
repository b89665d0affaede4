package melvelia.reservation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetActionListener implements ActionListener {
    private ReservationPanel owner;
    ResetActionListener(ReservationPanel owner) {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt) {
        ReservationPanel.plusYearActionPerformed(owner, evt);
    }
}
