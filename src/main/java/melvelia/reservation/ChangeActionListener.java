package melvelia.reservation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChangeActionListener implements ActionListener {
    private EditReservationDialog dialog;
    ChangeActionListener(EditReservationDialog dialog)  {
        this.dialog=dialog;
    }

    public final void actionPerformed(ActionEvent evt)  {
        dialog.save();
    }
}
