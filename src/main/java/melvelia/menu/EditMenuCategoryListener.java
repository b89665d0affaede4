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
	final ListPanel panel;

	EditMenuCategoryListener(ListPanel listPanel, int tabId, JTable table, JLabel countLabel) {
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

		String abgelegt = entry.get(11);

		boolean bAbgelegt = false;
		if (abgelegt.equals("J")) {
			bAbgelegt = true;
		}

		NummerEditPanel einstEdit = new NummerEditPanel(panel.controller, null, entry);
		DialogEinstellung_Edit entryDialog = new DialogEinstellung_Edit(panel.controller, einstEdit, tabId, 0,
				new EditMenuCategoryRefreshListener(this), entry, null);

	}
}
