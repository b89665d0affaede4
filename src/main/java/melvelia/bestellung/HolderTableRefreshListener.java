package melvelia.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

final class HolderTableRefreshListener implements TabellenRefreshListener {
    private EditButtonListener holder;

    HolderTableRefreshListener(EditButtonListener holder) {
        this.holder = holder;
    }

    public final void refreshTabelle(DataboxZeile zeile) {
        this.holder.context.recalculateTotals();
        ((BestellungEditPanel) this.holder.context.editPanel).save();
        TmTabelle.refreshTabelle(this.holder.context.tableModel, null, this.holder.tableView);
        if (this.holder.countLabel != null) {
            this.holder.countLabel.setText("[" + TmZahl.getZahlToString(this.holder.context.controller, this.holder.tableView.getRowCount()) + "]");
        }

    }
}
