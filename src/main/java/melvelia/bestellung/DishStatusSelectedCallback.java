package melvelia.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

/**
 * Selects the chosen row's column 2 in the panel's mKombiStatus and stores its column 3 in
 * mStatusCode. Unlike the other pickers, it leaves mFormularIstInitialisiert untouched and
 * triggers no recalculation.
 */
final class DishStatusSelectedCallback implements IListener {
    private DishEditPanel panel;

    DishStatusSelectedCallback(DishEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void updateListener(Object o) {
        DataboxZeile zeile = (DataboxZeile) o;
        TmUtils.setComboItem(zeile.get(2), this.panel.mKombiStatus);
        this.panel.mStatusCode = zeile.get(3);
    }
}
