package melvelia.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

final class MenuRefreshListener implements TabellenRefreshListener {
    private BestellungPanel menu;

    MenuRefreshListener(BestellungPanel menu) {
        this.menu = menu;
    }

    public final void refreshTabelle(DataboxZeile zeile) {
        this.menu.positionChanged(zeile, false);
    }
}
