/*
 * Listener that hides the SplitOrderDialog it was built with whenever its action fires, without
 * disposing the dialog.
 */
package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseAction implements ActionListener {
   private SplitOrderDialog form;

   CloseAction(SplitOrderDialog form) {
      this.form = form;
   }

   public final void actionPerformed(ActionEvent event) {
      this.form.setVisible(false);
   }
}
