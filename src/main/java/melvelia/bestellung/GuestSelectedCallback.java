package melvelia.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/** Gast aus dem Auswahldialog uebernehmen; der Listener des Feldes laedt die Daten */
final class GuestSelectedCallback implements IListener {
    private BestellungPanel panel;

    GuestSelectedCallback(BestellungPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void updateListener(Object o) {
        DataboxZeile zeile = (DataboxZeile) o;
        this.panel.guestNumberField.setText(zeile.get(4));
    }
}
