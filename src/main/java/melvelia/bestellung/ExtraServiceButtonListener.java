/*
 * Opens an edit dialog for a new extra-service position in the current order. The dialog gets a
 * ZusatzleistungPanel for the panel's order id, with both row arguments null, and the 2411, 0
 * pair. Its PositionChangedRefreshListener forwards every refresh to the order panel's
 * positionChanged.
 */
package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.einstellungen.DialogEinstellung_Edit;

/** neue Zusatzleistung als Bestellposition */
final class ExtraServiceButtonListener implements ActionListener {
    private BestellungPanel panel;

    ExtraServiceButtonListener(BestellungPanel panel, JTable tableView, JLabel countLabel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        new DialogEinstellung_Edit(this.panel.controller,
                new ZusatzleistungPanel(this.panel.controller, this.panel.orderId, null, null),
                2411, 0, new PositionChangedRefreshListener(this.panel), null, null);
    }
}
