/*
 * Takes the chosen row, writes its field 4 into the dialog's jTextFieldKundenNr, then reports
 * change code 23 to the dialog.
 */
package melvelia.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class SplitGuestSelectedCallback implements IListener {
   private SplitOrderDialog form;

   SplitGuestSelectedCallback(SplitOrderDialog form) {
      this.form = form;
   }

   public final void updateListener(Object value) {
      DataboxZeile row = (DataboxZeile)value;
      this.form.jTextFieldKundenNr.setText(row.get(4));
      this.form.feldeGeaendert(23);
   }
}
