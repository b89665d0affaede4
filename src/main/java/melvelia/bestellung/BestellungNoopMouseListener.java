/*
 * Mouse adapter that keeps a BestellungPanel reference; its mouseReleased override is empty, so
 * releasing a mouse button triggers nothing.
 */
package melvelia.bestellung;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class BestellungNoopMouseListener extends MouseAdapter {
    private BestellungPanel panel;

    BestellungNoopMouseListener(BestellungPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
    }
}
