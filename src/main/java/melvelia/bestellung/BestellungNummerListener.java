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
        this.bestellung.formReady = false;
        this.bestellung.dishNumberField.setText(zeile.get(5));
        this.bestellung.formReady = true;
        this.bestellung.setSelectedDish(zeile);
    }
}
