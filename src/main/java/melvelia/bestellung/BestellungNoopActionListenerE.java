package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BestellungNoopActionListenerE implements ActionListener {
    private BestellungPanel panel;

    BestellungNoopActionListenerE(BestellungPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
    }
}
