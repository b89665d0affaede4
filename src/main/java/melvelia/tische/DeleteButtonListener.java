/*
 * Deletes the rows selected in the tables list after one confirmation. It collects the selected
 * rows, asks with their field 4 values listed, and removes each row from the given table number.
 * It then updates the reservation counts and refreshes the table and the count label.
 */
package melvelia.tische;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import melvelia.ReservationTableBuilder;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

/**
 * ActionListener für den DeleteButton: die markierten Tische nach Rückfrage löschen.
 */
final class DeleteButtonListener
implements ActionListener {

	private final TischListePanel panel;
	private final int tableId;
	private final JTable table;
	private final JLabel countLabel;

	DeleteButtonListener(TischListePanel panel, int tableId, JTable table, JLabel countLabel) {
		this.panel = panel;
		this.tableId = tableId;
		this.table = table;
		this.countLabel = countLabel;
	}

	public final void actionPerformed(ActionEvent e) {
		int[] selZeilInd = table.getSelectedRows();

		// ausgewählte Zeilen sammeln
		List<DataboxZeile> list = new ArrayList<>();
		String info = "";
		for (int sel : selZeilInd) {
			// Indices that resolve to null are skipped; for example, selections 0 and 2 with row 2
			// null list only row 0.
			DataboxZeile tRow = panel.tableModel.getObjNachIndex(sel);
			if (tRow == null) {
				continue;
			}
			list.add(tRow);
			info = info + "\n" + tRow.get(4);
		}
		// With nothing collected, the method returns before asking.
		if (list.isEmpty()) {
			return;
		}

		String msg = panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
		int n = JOptionPane.showConfirmDialog(null, msg + "\n" + info, panel.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
		// Only an explicit Yes deletes; No or closing the dialog keeps every row.
		if (n != JOptionPane.YES_OPTION) {
			return;
		}

		for (DataboxZeile tRow : list) {
			panel.controller.getData().remove(tableId, tRow);
		}
		// Counts are updated once after all removals, before the table is refreshed with a null
		// row.
		ReservationTableBuilder.updateCounts(panel.controller);

		TmTabelle.refreshTabelle(panel.tableModel, null, table);
		if (countLabel != null) {
			countLabel.setText("[" + TmZahl.getZahlToString(panel.controller, table.getRowCount()) + "]");
		}
	}
}
