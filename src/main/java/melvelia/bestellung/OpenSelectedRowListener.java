/*
 * Swing action handler that looks up the single selected table row's object in the journal panel's
 * table model and opens it in a tab, with a wait cursor meanwhile.
 */
package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

final class OpenSelectedRowListener implements ActionListener {

	private JournalPanel parent;
	private JTable table;

	OpenSelectedRowListener(JournalPanel parent, JTable table) {
		this.parent = parent;
		this.table = table;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

		int[] selectedRows = table.getSelectedRows();
		// With zero or several rows selected there is no single object to open, so the event is
		// ignored.
		if (selectedRows.length != 1){
			return;
		}
		
		DataboxZeile curObj = parent.tableModel.getObjNachIndex(selectedRows[0]);
		
		parent.setCursorWait();
		parent.reiter.openTab(curObj);
		parent.setCursorDefault();
	}

}
