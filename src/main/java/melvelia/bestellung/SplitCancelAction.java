/*
 * Routes each action event, together with its dialog, to SplitOrderDialog.cancel; the listener
 * does nothing else.
 */
package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SplitCancelAction implements ActionListener {
   private SplitOrderDialog form;

   SplitCancelAction(SplitOrderDialog form) {
      this.form = form;
   }

   public final void actionPerformed(ActionEvent event) {
      SplitOrderDialog.cancel(this.form, event);
   }
}
