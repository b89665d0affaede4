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
        this.bestellung.mFormularIstInitialisiert = false;
        TmUtils.setComboItem(zeile.get(4), this.bestellung.mKombiPreiskategorie);
        this.bestellung.mFormularIstInitialisiert = true;
        this.bestellung.updatePrice();
    }
}
