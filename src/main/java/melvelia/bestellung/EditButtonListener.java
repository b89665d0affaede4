/*
 * Opens an edit dialog for the single selected order row, picking the form from a flag in that
 * row. It looks the row up in the panel's table model, then hands the row and a refresh listener
 * to the same dialog class. The refresh listener receives this object, so it can reach the panel,
 * table and count label after an edit.
 */
package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

/** markierte Bestellposition aendern (Zusatzleistung, wenn Spalte 22 == "J") */
final class EditButtonListener implements ActionListener {
    BestellungPanel panel;
    JTable tableView;
    JLabel countLabel;

    EditButtonListener(BestellungPanel panel, JTable tableView, JLabel countLabel) {
        this.panel = panel;
        this.tableView = tableView;
        this.countLabel = countLabel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        int[] selectedRows = this.tableView.getSelectedRows();
        // Zero or several selected rows do nothing; the view index is passed unchanged to the
        // model lookup.
        if (selectedRows.length != 1) {
            return;
        }
        DataboxZeile zeile = this.panel.tableModel.getObjNachIndex(selectedRows[0]);
        if (zeile.get(22).equals("J")) {
            new DialogEinstellung_Edit(this.panel.controller,
                    new ZusatzleistungPanel(this.panel.controller, this.panel.orderId, zeile, null),
                    2411, 0, new ZusatzleistungEditRefreshListener(this), zeile, null);
        } else {
            new DialogEinstellung_Edit(this.panel.controller,
                    new DishEditPanel(this.panel.controller, this.panel.orderId, zeile),
                    2411, 0, new DishEditRefreshListener(this), zeile, null);
        }
    }
}
