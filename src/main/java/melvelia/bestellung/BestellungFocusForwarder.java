package melvelia.bestellung;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class BestellungFocusForwarder extends FocusAdapter {
    private DishEditPanel bestellung;

    BestellungFocusForwarder(DishEditPanel bestellung) {
        this.bestellung = bestellung;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        this.bestellung.mAnzahlFocusGained(event);
    }
}
