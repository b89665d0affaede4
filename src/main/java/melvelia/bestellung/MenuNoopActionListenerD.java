package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MenuNoopActionListenerD implements ActionListener {
    private BestellungPanel panel;

    MenuNoopActionListenerD(BestellungPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
    }
}
