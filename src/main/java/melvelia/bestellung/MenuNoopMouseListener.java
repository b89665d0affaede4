package melvelia.bestellung;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MenuNoopMouseListener extends MouseAdapter {
    private BestellungPanel panel;

    MenuNoopMouseListener(BestellungPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
    }
}
