package melvelia.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

/**
 * Selects the combo entry matching column 4 of the chosen row in the panel's mKombiPreiskategorie,
 * with mFormularIstInitialisiert off during the change. It turns the flag back on before calling
 * updatePrice, so the price is recomputed once for the new category.
 */
final class DishPreiskategorieSelectedCallback implements IListener {
    private DishEditPanel panel;

    DishPreiskategorieSelectedCallback(DishEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void updateListener(Object o) {
        DataboxZeile zeile = (DataboxZeile) o;
        this.panel.mFormularIstInitialisiert = false;
        TmUtils.setComboItem(zeile.get(4), this.panel.mKombiPreiskategorie);
        this.panel.mFormularIstInitialisiert = true;
        this.panel.updatePrice();
    }
}
