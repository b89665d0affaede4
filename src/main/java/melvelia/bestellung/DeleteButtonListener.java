/*
 * Deletes the selected order positions after a yes/no confirmation that lists their column 8
 * values. For each position whose dish in table 2450 has column 13 equal to "J", it adds the
 * position's column 15 back to the dish's column 14 and writes the dish back. It then removes the
 * position from 2411. Afterwards positionChanged(null, false) lets the order panel react once for
 * the whole batch.
 */
package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmBetrag;

/** markierte Bestellpositionen loeschen; gefuehrter Bestand wird zurueckgebucht */
final class DeleteButtonListener implements ActionListener {
    private BestellungPanel panel;
    private JTable tableView;

    DeleteButtonListener(BestellungPanel panel, JTable tableView, JLabel countLabel) {
        this.panel = panel;
        this.tableView = tableView;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        int[] selectedRows = this.tableView.getSelectedRows();
        List<DataboxZeile> rows = new ArrayList<DataboxZeile>();
        String names = "";
        for (int i = 0; i < selectedRows.length; i++) {
            DataboxZeile zeile = this.panel.tableModel.getObjNachIndex(selectedRows[i]);
            // Selected rows with no model object are skipped. If none remain, the method returns
            // before asking anything.
            if (zeile != null) {
                rows.add(zeile);
                names = names + "\n" + zeile.get(8);
            }
        }
        if (rows.isEmpty()) {
            return;
        }
        String question = this.panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
        // Any answer other than Yes, including closing the dialog, leaves every position and stock
        // value unchanged.
        if (JOptionPane.showConfirmDialog(null, question + "\n" + names, this.panel.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        for (DataboxZeile zeile : rows) {
            DataboxZeile gericht = this.panel.controller.getData().getTabelle(2450, 0).getObjById(zeile.get(6));
            // Example: a dish with column 14 at 10 and a position with column 15 at 3 ends with
            // 13. Dishes without "J" or without a matching row are only removed from 2411, with no
            // stock change.
            if (gericht != null && gericht.get(13).equals("J")) {
                gericht.set(14, TmBetrag.parseDbToTmbetrag_OhneException(gericht.get(14))
                        .plus(TmBetrag.parseDbToTmbetrag_OhneException(zeile.get(15))));
                this.panel.controller.getData().updateTabelle(2450, gericht);
            }
            this.panel.controller.getData().remove(2411, zeile);
        }
        this.panel.positionChanged(null, false);
    }
}
