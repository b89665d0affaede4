/*
 * Casts the value given to updateListener to DataboxZeile and lets the panel fill its fields from
 * it; any other type fails at the cast.
 */
package melvelia.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class ZusatzleistungSelectedCallback implements IListener {
   private ZusatzleistungPanel panel;

   ZusatzleistungSelectedCallback(ZusatzleistungPanel panel) {
      this.panel = panel;
   }

   public final void updateListener(Object value) {
      this.panel.fillFields((DataboxZeile)value);
   }
}
