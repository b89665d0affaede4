package melvelia.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

final class MenuRefreshListener implements TabellenRefreshListener {
    private BestellungPanel menu;

    MenuRefreshListener(BestellungPanel menu) {
        this.menu = menu;
    }

    public final void refreshTabelle(DataboxZeile zeile) {
        BestellungPanel.access$1200(this.menu, zeile, false);
    }
}
