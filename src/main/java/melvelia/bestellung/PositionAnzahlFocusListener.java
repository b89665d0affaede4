/*
 * Focus adapter that selects all text in a PositionEditPanel's quantity field whenever that field
 * gains focus, so typing replaces the old quantity.
 */
package melvelia.bestellung;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PositionAnzahlFocusListener extends FocusAdapter {
    private PositionEditPanel panel;

    PositionAnzahlFocusListener(PositionEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        this.panel.anzahlField.selectAll();
    }
}
