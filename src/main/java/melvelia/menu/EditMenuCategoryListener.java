/*
 * Opens the menu category dialog on the table id given at construction for exactly one selected
 * row; with zero or several rows selected the click does nothing.
 */
package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

final class EditMenuCategoryListener implements ActionListener {
	private int tabId;
	final JTable table;
	final JLabel countLabel;
	final MenuCategoryPanel panel;

	EditMenuCategoryListener(MenuCategoryPanel listPanel, int tabId, JTable table, JLabel countLabel) {
		this.panel = listPanel;
		this.tabId = tabId;
		this.table = table;
		this.countLabel = countLabel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		int[] zeilenNr = panel.table.getSelectedRows();
		if (zeilenNr.length != 1) {
			return;
		}
		DataboxZeile entry = panel.tableModel.getObjNachIndex(zeilenNr[0]);

		// The row goes both to the form and to the dialog, and a new
		// EditMenuCategoryRefreshListener made on each click refreshes the table and count
		// afterwards.
		new DialogEinstellung_Edit(panel.controller, new MenuekategorieEditPanel(panel.controller, null, entry), tabId, 0,
				new EditMenuCategoryRefreshListener(this), entry, null);

	}
}
