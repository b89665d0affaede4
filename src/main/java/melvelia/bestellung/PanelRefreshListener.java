package melvelia.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class PanelRefreshListener implements IListener {
   private ZusatzleistungPanel panel;

   PanelRefreshListener(ZusatzleistungPanel panel) {
      this.panel = panel;
   }

   public final void updateListener(Object value) {
      DataboxZeile row = (DataboxZeile)value;
      this.panel.fillFields(row);
   }
}
