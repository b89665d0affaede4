package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BestellungActionForwarderTwo implements ActionListener {
    private DishEditPanel bestellung;

    BestellungActionForwarderTwo(DishEditPanel bestellung) {
        this.bestellung = bestellung;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.bestellung.mButtonStatusAuswaehlenActionPerformed(event);
    }
}
