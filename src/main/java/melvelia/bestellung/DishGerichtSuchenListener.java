package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to the owning DishEditPanel's
 * buttonGerichtSuchenActionPerformed and keeps no state besides that panel.
 */
final class DishGerichtSuchenListener implements ActionListener {
    private DishEditPanel panel;

    DishGerichtSuchenListener(DishEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.panel.buttonGerichtSuchenActionPerformed(event);
    }
}
