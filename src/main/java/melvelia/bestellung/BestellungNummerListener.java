package melvelia.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class BestellungNummerListener implements IListener {
    private DishEditPanel bestellung;

    BestellungNummerListener(DishEditPanel bestellung) {
        this.bestellung = bestellung;
    }

    @Override
    public final void updateListener(Object o) {
        DataboxZeile zeile = (DataboxZeile) o;
        this.bestellung.mFormularIstInitialisiert = false;
        this.bestellung.mGerichtNummer.setText(zeile.get(5));
        this.bestellung.mFormularIstInitialisiert = true;
        this.bestellung.setSelectedDish(zeile);
    }
}
