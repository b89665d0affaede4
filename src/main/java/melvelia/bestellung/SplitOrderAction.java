/*
 * Hands each action event, together with the dialog it holds, to the static
 * SplitOrderDialog.splitOrder method.
 */
package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SplitOrderAction implements ActionListener {
   private SplitOrderDialog form;

   SplitOrderAction(SplitOrderDialog form) {
      this.form = form;
   }

   public final void actionPerformed(ActionEvent event) {
      SplitOrderDialog.splitOrder(this.form, event);
   }
}
