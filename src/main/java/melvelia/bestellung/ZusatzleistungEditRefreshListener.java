package melvelia.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

/**
 * On refreshTabelle, recalculates the order panel's totals and then saves its editPanel as a
 * BestellungEditPanel, so the save sees the new totals. It then reloads the table model into the
 * EditButtonListener's table view. When that listener has a count label, the label shows the
 * view's row count in brackets, for example "[2]".
 */
final class ZusatzleistungEditRefreshListener implements TabellenRefreshListener {
    private EditButtonListener editListener;

    ZusatzleistungEditRefreshListener(EditButtonListener editListener) {
        this.editListener = editListener;
    }

    public final void refreshTabelle(DataboxZeile zeile) {
        this.editListener.panel.recalculateTotals();
        ((BestellungEditPanel) this.editListener.panel.editPanel).save();
        TmTabelle.refreshTabelle(this.editListener.panel.tableModel, null, this.editListener.tableView);
        if (this.editListener.countLabel != null) {
            this.editListener.countLabel.setText("[" + TmZahl.getZahlToString(this.editListener.panel.controller, this.editListener.tableView.getRowCount()) + "]");
        }

    }
}
