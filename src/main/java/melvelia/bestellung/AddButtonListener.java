/*
 * Opens an edit dialog for a new dish position in the current order when the "+" action fires. The
 * dialog gets a DishEditPanel for the panel's order id with no row, the 2411, 0 pair, and a
 * PositionChangedRefreshListener that forwards refreshes to the order panel.
 */
package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.einstellungen.DialogEinstellung_Edit;

/** "+": neue Bestellposition im vollstaendigen Formular */
final class AddButtonListener implements ActionListener {
    private BestellungPanel panel;

    AddButtonListener(BestellungPanel panel, JTable tableView, JLabel countLabel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        new DialogEinstellung_Edit(this.panel.controller,
                new DishEditPanel(this.panel.controller, this.panel.orderId, null),
                2411, 0, new PositionChangedRefreshListener(this.panel), null, null);
    }
}
