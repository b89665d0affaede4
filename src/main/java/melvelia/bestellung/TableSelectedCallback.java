/*
 * Applies a table picked in a selection dialog by selecting that row's column 4 value in the
 * panel's tischCombo.
 */
package melvelia.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

/** Tisch aus dem Auswahldialog uebernehmen; der Listener des Feldes laedt die Daten */
final class TableSelectedCallback implements IListener {
    private BestellungPanel panel;

    TableSelectedCallback(BestellungPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void updateListener(Object o) {
        DataboxZeile zeile = (DataboxZeile) o;
        // Refilling from 2400 with the arguments 1 and 4 comes first, so the selection below is
        // made against the combo's current contents.
        Databox_Combobox.fillComboAusDatabox(this.panel.controller, this.panel.tischCombo, 2400, 1, 4);
        TmUtils.setComboItem(zeile.get(4), this.panel.tischCombo);
    }
}
