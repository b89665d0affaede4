/*
 * Collects the rows behind the selected indexes and asks for confirmation, listing their names.
 * Only on Yes does it remove them from the table id given at construction; it then reloads the
 * table and updates the count label if one was given.
 */
package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

/*
 * Ausgewaehlte Preiskategorien nach Rueckfrage loeschen
 */
final class DeletePriceCategoryListener implements ActionListener {

	private PriceCategoryPanel panel;
	private JTable table;
	private JLabel countLabel;
	private int tableId;

	DeletePriceCategoryListener(PriceCategoryPanel pPanel, int pTabelleId, JTable pTable, JLabel pCountLa) {
		this.panel = pPanel;
		this.tableId = pTabelleId;
		this.table = pTable;
		this.countLabel = pCountLa;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		List<DataboxZeile> list = new ArrayList<>();
		String info = "";
		for (int sel : table.getSelectedRows()) {
			DataboxZeile zeile = panel.tableModel.getObjNachIndex(sel);
			if (zeile != null) {
				list.add(zeile);
				// Column 4 holds the name shown in the dialog; info begins with a line break, so
				// names A and B give "\nA\nB" below the question, after a blank line.
				info = info + "\n" + zeile.get(4);
			}
		}
		String msg = panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
		// Closing the dialog or answering No removes nothing; with no selection the dialog shows
		// an empty list.
		if (JOptionPane.showConfirmDialog(null, msg + "\n" + info, panel.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
			return;
		}
		for (DataboxZeile zeile : list) {
			panel.controller.getData().remove(tableId, zeile);
		}
		TmTabelle.refreshTabelle(panel.tableModel, null, table);
		if (countLabel != null) {
			countLabel.setText("[" + TmZahl.getZahlToString(panel.controller, table.getRowCount()) + "]");
		}
	}
}
