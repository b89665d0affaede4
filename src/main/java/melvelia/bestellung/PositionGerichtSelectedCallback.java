/*
 * Copies the row picked in a selection dialog into a PositionEditPanel: the number comes from
 * column 5, and the whole row then goes to loadGericht.
 */
package melvelia.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class PositionGerichtSelectedCallback implements IListener {

  private PositionEditPanel panel;

  PositionGerichtSelectedCallback(PositionEditPanel panel1) {
    panel = panel1;
  }

  @Override
  public final void updateListener(final Object obj) {
    DataboxZeile zeile = (DataboxZeile) obj;
    // The flag is cleared only while the number text is set, marking that change as programmatic
    // for code that reads it, and is restored before loadGericht runs.
    panel.formInitialisiert = false;
    panel.nummerField.setText(zeile.get(5));
    panel.formInitialisiert = true;
    panel.loadGericht(zeile);
  }
}
