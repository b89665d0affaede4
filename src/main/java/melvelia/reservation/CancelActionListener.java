/*
 * Hides the TischEditDialog it was built with when its action fires, without calling save, unlike
 * ChangeActionListener.
 */
package melvelia.reservation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelActionListener implements ActionListener {
    private TischEditDialog dialog;
    CancelActionListener(TischEditDialog dialog) {
        this.dialog=dialog;
    }

    public final void actionPerformed(ActionEvent evt) {
        dialog.setVisible(false);
    }
}
