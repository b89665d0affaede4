package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExportFormAction implements ActionListener {
   private SplitOrderDialog form;

   ExportFormAction(SplitOrderDialog form) {
      this.form = form;
   }

   public final void actionPerformed(ActionEvent event) {
      SplitOrderDialog.cancel(this.form, event);
   }
}
