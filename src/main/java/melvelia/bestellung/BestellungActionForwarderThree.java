package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BestellungActionForwarderThree implements ActionListener {
    private DishEditPanel bestellung;

    BestellungActionForwarderThree(DishEditPanel bestellung) {
        this.bestellung = bestellung;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.bestellung.mButtonPriseAuswaehlenActionPerformed(event);
    }
}
