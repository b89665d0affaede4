/*
 * Forwards the action to TischEditDialog.save and does not hide the dialog itself, unlike
 * CancelActionListener.
 */
package melvelia.reservation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChangeActionListener implements ActionListener {
    private TischEditDialog dialog;
    ChangeActionListener(TischEditDialog dialog)  {
        this.dialog=dialog;
    }

    public final void actionPerformed(ActionEvent evt)  {
        dialog.save();
    }
}
