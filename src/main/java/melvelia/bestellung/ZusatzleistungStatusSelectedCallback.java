/*
 * Applies a picked status row to the panel: column 2 selects the matching combo entry, and column
 * 3 becomes statusName, which setGuiToObj later writes into column 21.
 */
package melvelia.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class ZusatzleistungStatusSelectedCallback implements IListener {

  private ZusatzleistungPanel panel;

  ZusatzleistungStatusSelectedCallback(final ZusatzleistungPanel panel1) {
    panel = panel1;
  }

  @Override
  public final void updateListener(final Object obj) {
    DataboxZeile zeile = (DataboxZeile) obj;
    TmUtils.setComboItem(zeile.get(2), panel.statusCombo);
    panel.statusName = zeile.get(3);
  }
}
