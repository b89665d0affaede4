package melvelia.bestellung;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FieldFocusListener extends FocusAdapter {
   private SplitOrderDialog form;

   FieldFocusListener(SplitOrderDialog form) {
      super();
      this.form = form;
   }

   public final void focusGained(FocusEvent event) {
      SplitOrderDialog.personenAnzahlFocusGained(this.form, event);
   }
}
