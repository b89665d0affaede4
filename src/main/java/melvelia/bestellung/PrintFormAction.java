package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintFormAction implements ActionListener {
   private SplitOrderDialog form;

   PrintFormAction(SplitOrderDialog form) {
      this.form = form;
   }

   public final void actionPerformed(ActionEvent event) {
      SplitOrderDialog.splitOrder(this.form, event);
   }
}
