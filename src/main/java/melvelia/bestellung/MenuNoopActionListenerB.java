package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MenuNoopActionListenerB implements ActionListener {
    private BestellungPanel panel;

    MenuNoopActionListenerB(BestellungPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
    }
}
