/*
 * Turns a barcode string into a new order position. It looks up the dish whose column 16 equals
 * the code in table 2450 and opens a PositionEditPanel prefilled with that dish for the panel's
 * order. When no dish matches, it shows an error naming the code and opens no dialog.
 */
package melvelia.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.IListener;

/** Strichcode eingegeben: das Gericht mit diesem Code (Spalte 16) als Bestellposition oeffnen */
final class BarcodeResultCallback implements IListener {
    private BestellungPanel panel;

    BarcodeResultCallback(BestellungPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void updateListener(Object o) {
        String code = (String) o;
        // An empty code skips the lookup, so it can never match a dish that has an empty barcode
        // and always takes the error branch.
        DataboxZeile gericht = code.isEmpty() ? null : this.panel.controller.getData().getTabelle(2450, 0).suchen(16, code);
        if (gericht == null) {
            this.panel.controller.showFehler(this.panel.controller.s("strichcode") + " " + code + ": "
                    + this.panel.controller.s("bitte_waehlen_sie_ein_gericht_aus."));
            return;
        }
        new DialogEinstellung_Edit(this.panel.controller,
                new PositionEditPanel(this.panel.controller, this.panel.orderId, gericht),
                2411, 0, new PositionChangedRefreshListener(this.panel), null, null);
    }
}
