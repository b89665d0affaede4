package melvelia.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class BestellungComboListener implements IListener {
    private DishEditPanel bestellung;

    BestellungComboListener(DishEditPanel bestellung) {
        this.bestellung = bestellung;
    }

    @Override
    public final void updateListener(Object o) {
        DataboxZeile zeile = (DataboxZeile) o;
        this.bestellung.formReady = false;
        TmUtils.setComboItem(zeile.get(4), this.bestellung.priceCategoryComboBox);
        this.bestellung.formReady = true;
        this.bestellung.updatePrice();
    }
}
