package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PdfFormAction implements ActionListener {
   private SplitOrderDialog form;

   PdfFormAction(SplitOrderDialog form) {
      this.form = form;
   }

   public final void actionPerformed(ActionEvent event) {
      SplitOrderDialog.selectGuest(this.form, event);
   }
}
