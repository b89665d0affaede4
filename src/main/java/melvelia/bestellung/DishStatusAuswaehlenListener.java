package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event unchanged to the owning DishEditPanel's
 * mButtonStatusAuswaehlenActionPerformed and keeps no state besides that panel.
 */
final class DishStatusAuswaehlenListener implements ActionListener {
    private DishEditPanel panel;

    DishStatusAuswaehlenListener(DishEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.panel.mButtonStatusAuswaehlenActionPerformed(event);
    }
}
