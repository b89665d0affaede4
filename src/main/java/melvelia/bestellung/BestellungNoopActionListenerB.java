package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BestellungNoopActionListenerB implements ActionListener {
    private BestellungPanel panel;

    BestellungNoopActionListenerB(BestellungPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
    }
}
