/*
 * Passes each action event, together with its dialog, to SplitOrderDialog.addGuest; it holds no
 * other state.
 */
package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SplitAddGuestAction implements ActionListener {
   private SplitOrderDialog form;

   SplitAddGuestAction(SplitOrderDialog form) {
      this.form = form;
   }

   public final void actionPerformed(ActionEvent event) {
      SplitOrderDialog.addGuest(this.form, event);
   }
}
