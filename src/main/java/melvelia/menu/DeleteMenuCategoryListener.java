/*
 * Deletes the selected menu categories from the table id given at construction after a yes/no
 * confirmation, then reloads the table and, if a count label exists, shows the new row count.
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

final class DeleteMenuCategoryListener implements ActionListener {
	private int tabId;
	private JTable table;
	private JLabel countLabel;
	private MenuCategoryPanel panel;
	
	DeleteMenuCategoryListener(MenuCategoryPanel listPanel, int tabId, JTable table, JLabel countLabel) {
		this.panel = listPanel;
		this.tabId = tabId;
		this.table = table;
		this.countLabel = countLabel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		int[] selectedArr = this.panel.table.getSelectedRows();

		// ausgewählte Zeilen sammeln
		List<DataboxZeile> list = new ArrayList<>();
		int numberSelected = selectedArr.length;
		String info = "";
		for (int i = 0; i < numberSelected; i++) {
			int sel = selectedArr[i];
			DataboxZeile entryToDelete = this.panel.tableModel.getObjNachIndex(sel);
			if (entryToDelete == null) {
				continue;
			}
			list.add(entryToDelete);
			// Builds the list shown in the dialog, one name from column 5 per line; info starts
			// with a line break, so rows A and B give "\nA\nB" and a blank line after the
			// question.
			info = info + "\n" + entryToDelete.get(5);
		}

		String msg = this.panel.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
		// Any answer other than Yes, including closing the dialog, removes nothing; with no row
		// selected the dialog still appears with an empty list, and Yes then only reloads the
		// table.
		if (JOptionPane.showConfirmDialog(null, msg + "\n" + info, this.panel.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
			return;
		}

		// Rows were collected before the dialog, so removal works on the resolved rows rather than
		// on selection indexes.
		for (DataboxZeile entry : list) {
			this.panel.controller.getData().remove(this.tabId, entry);
		}

		TmTabelle.refreshTabelle(this.panel.tableModel, null, this.table);
		if (this.countLabel != null) {
			this.countLabel.setText("[" + TmZahl.getZahlToString(this.panel.controller, this.table.getRowCount()) + "]");
		}
	}
}
