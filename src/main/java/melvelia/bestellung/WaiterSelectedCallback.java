package melvelia.bestellung;

import tmtemplate.databox.DataboxZeile;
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
        TmUtils.setComboItem(zeile.get(6), this.panel.unitCombo);
    }
}
