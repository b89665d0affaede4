package melvelia.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;

/**
 * Adapts the table refresh callback to the order panel. Each refreshTabelle passes the changed
 * row, which may be null, on to positionChanged with false as the second argument.
 */
final class PositionChangedRefreshListener implements TabellenRefreshListener {
    private BestellungPanel panel;

    PositionChangedRefreshListener(BestellungPanel panel) {
        this.panel = panel;
    }

    public final void refreshTabelle(DataboxZeile zeile) {
        this.panel.positionChanged(zeile, false);
    }
}
