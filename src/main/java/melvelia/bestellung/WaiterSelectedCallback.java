/*
 * Applies a waiter picked in a selection dialog by selecting that row's column 6 value in the
 * panel's kellnerCombo.
 */
package melvelia.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

/** Kellner aus dem Auswahldialog uebernehmen; der Listener des Feldes laedt die Daten */
final class WaiterSelectedCallback implements IListener {
    private BestellungPanel panel;

    WaiterSelectedCallback(BestellungPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void updateListener(Object o) {
        DataboxZeile zeile = (DataboxZeile) o;
        // Refilling from 2460 with the arguments 1 and 6 comes first, so the selection below is
        // made against the combo's current contents.
        Databox_Combobox.fillComboAusDatabox(this.panel.controller, this.panel.kellnerCombo, 2460, 1, 6);
        TmUtils.setComboItem(zeile.get(6), this.panel.kellnerCombo);
    }
}
