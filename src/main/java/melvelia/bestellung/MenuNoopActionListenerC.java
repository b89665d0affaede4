package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MenuNoopActionListenerC implements ActionListener {
    private BestellungPanel menu;

    MenuNoopActionListenerC(BestellungPanel menu) {
        this.menu = menu;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        BestellungPanel panel = this.menu;
    }
}
