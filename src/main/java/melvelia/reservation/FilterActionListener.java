package melvelia.reservation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FilterActionListener implements ActionListener {
    private ReservationPanel owner;
    FilterActionListener(ReservationPanel owner) {
        this.owner=owner;
    }
    
    public final void actionPerformed(ActionEvent evt) {
        ReservationPanel.plusMonthActionPerformed(owner, evt);
    }
}
