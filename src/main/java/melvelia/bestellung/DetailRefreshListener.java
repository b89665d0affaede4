package melvelia.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class DetailRefreshListener implements IListener {
   private SplitOrderDialog form;

   DetailRefreshListener(SplitOrderDialog form) {
      this.form = form;
   }

   public final void updateListener(Object value) {
      DataboxZeile row = (DataboxZeile)value;
      this.form.jTextFieldKundenNr.setText(row.get(4));
      this.form.feldeGeaendert(23);
   }
}
