package melvelia.reservation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseActionListener implements ActionListener {
    private ReservationPanel owner;
    CloseActionListener(ReservationPanel owner) {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt) {

        ReservationPanel.settingsActionPerformed(owner, evt);
    }
}
