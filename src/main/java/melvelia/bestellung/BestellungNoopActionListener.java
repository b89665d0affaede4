/*
 * Action listener that holds a reference to a BestellungPanel but does nothing when an action
 * fires.
 */
package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BestellungNoopActionListener implements ActionListener {
    private BestellungPanel panel;

    BestellungNoopActionListener(BestellungPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
    }
}
