/*
 * Passes every focus gain on the component it is attached to into
 * SplitOrderDialog.personenAnzahlFocusGained, together with its dialog.
 */
package melvelia.bestellung;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PersonenAnzahlFocusListener extends FocusAdapter {
   private SplitOrderDialog form;

   PersonenAnzahlFocusListener(SplitOrderDialog form) {
      super();
      this.form = form;
   }

   public final void focusGained(FocusEvent event) {
      SplitOrderDialog.personenAnzahlFocusGained(this.form, event);
   }
}
