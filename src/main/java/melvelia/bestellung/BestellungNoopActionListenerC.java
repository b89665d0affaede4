package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BestellungNoopActionListenerC implements ActionListener {
    private BestellungPanel panel;

    BestellungNoopActionListenerC(BestellungPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
    }
}
