package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MenuNoopActionListenerC implements ActionListener {
    private BestellungPanel panel;

    MenuNoopActionListenerC(BestellungPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
    }
}
