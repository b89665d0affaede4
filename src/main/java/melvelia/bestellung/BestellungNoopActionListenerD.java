package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BestellungNoopActionListenerD implements ActionListener {
    private BestellungPanel panel;

    BestellungNoopActionListenerD(BestellungPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
    }
}
