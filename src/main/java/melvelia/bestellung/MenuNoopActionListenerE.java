package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MenuNoopActionListenerE implements ActionListener {
    private BestellungPanel menu;

    MenuNoopActionListenerE(BestellungPanel menu) {
        this.menu = menu;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        BestellungPanel panel = this.menu;
    }
}
