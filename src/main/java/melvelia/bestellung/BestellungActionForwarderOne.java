package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BestellungActionForwarderOne implements ActionListener {
    private DishEditPanel bestellung;

    BestellungActionForwarderOne(DishEditPanel bestellung) {
        this.bestellung = bestellung;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.bestellung.buttonGerichtSuchenActionPerformed(event);
    }
}
