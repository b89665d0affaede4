package melvelia.bestellung;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MenuNoopMouseListener extends MouseAdapter {
    private BestellungPanel menu;

    MenuNoopMouseListener(BestellungPanel menu) {
        this.menu = menu;
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
        BestellungPanel panel = this.menu;
    }
}
