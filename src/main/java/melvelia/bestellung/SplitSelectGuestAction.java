/*
 * Hands each action event, together with the dialog it holds, to the static
 * SplitOrderDialog.selectGuest method.
 */
package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SplitSelectGuestAction implements ActionListener {
   private SplitOrderDialog form;

   SplitSelectGuestAction(SplitOrderDialog form) {
      this.form = form;
   }

   public final void actionPerformed(ActionEvent event) {
      SplitOrderDialog.selectGuest(this.form, event);
   }
}
