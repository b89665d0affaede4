package melvelia.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class BestellungComboTextListener implements IListener {
    private DishEditPanel bestellung;

    BestellungComboTextListener(DishEditPanel bestellung) {
        this.bestellung = bestellung;
    }

    @Override
    public final void updateListener(Object o) {
        DataboxZeile zeile = (DataboxZeile) o;
        TmUtils.setComboItem(zeile.get(2), this.bestellung.mKombiStatus);
        this.bestellung.mStatusCode = zeile.get(3);
    }
}
