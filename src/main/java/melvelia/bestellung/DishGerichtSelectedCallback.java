package melvelia.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

/**
 * Takes the dish row chosen in a picker and writes its column 5 into the panel's mGerichtNummer.
 * The panel's mFormularIstInitialisiert flag is off during that setText and back on before
 * setSelectedDish receives the whole row.
 */
final class DishGerichtSelectedCallback implements IListener {
    private DishEditPanel panel;

    DishGerichtSelectedCallback(DishEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void updateListener(Object o) {
        DataboxZeile zeile = (DataboxZeile) o;
        this.panel.mFormularIstInitialisiert = false;
        this.panel.mGerichtNummer.setText(zeile.get(5));
        this.panel.mFormularIstInitialisiert = true;
        this.panel.setSelectedDish(zeile);
    }
}
