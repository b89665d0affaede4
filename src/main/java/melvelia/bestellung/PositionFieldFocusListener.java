package melvelia.bestellung;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PositionFieldFocusListener extends FocusAdapter {
    private PositionEditPanel panel;

    PositionFieldFocusListener(PositionEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        this.panel.anzahlField.selectAll();
    }
}
