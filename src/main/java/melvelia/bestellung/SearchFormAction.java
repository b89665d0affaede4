package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SearchFormAction implements ActionListener {
   private SplitOrderDialog form;

   SearchFormAction(SplitOrderDialog form) {
      this.form = form;
   }

   public final void actionPerformed(ActionEvent event) {
      SplitOrderDialog.addGuest(this.form, event);
   }
}
