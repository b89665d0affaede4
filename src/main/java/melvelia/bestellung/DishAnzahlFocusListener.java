package melvelia.bestellung;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards every focusGained event unchanged to the DishEditPanel's mAnzahlFocusGained. Focus loss
 * does nothing, through FocusAdapter's empty default.
 */
final class DishAnzahlFocusListener extends FocusAdapter {
    private DishEditPanel panel;

    DishAnzahlFocusListener(DishEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        this.panel.mAnzahlFocusGained(event);
    }
}
