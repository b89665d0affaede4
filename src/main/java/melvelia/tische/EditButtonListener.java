package melvelia.tische;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

/**
 * ActionListener für den EditButton.
 * Er öffnet den markierten Datensatz zum Bearbeiten.
 */
final class EditButtonListener 
implements ActionListener {
	
	// Instanz-Attribute
	final JTable table;
	final JLabel countLabel;
	private int tableId; 
	final TischListePanel tischPanel;
	
	/**
	 * Konstruktor, benötigt das Panel zum Zugriff 
	 * auf die Panel-internen Instanz-Attribute 
	 * @param panel
	 */
	EditButtonListener(TischListePanel panel, int tableid, JTable table, JLabel countLabel) {
		this.tischPanel = panel;
		this.tableId = tableid;
		this.table = table;
		this.countLabel = countLabel;
	}

	/**
	 * Aktion für den EditButton, dessen ActionListener 
	 * einen Verweis auf die Konstruktor-Parameter besitzt.
	 */
	public final void actionPerformed(ActionEvent e) {

		// Reads the selection from the panel's table, not from the table field. With no row or
		// several rows selected nothing opens.
		int[] selZeilInd = tischPanel.table.getSelectedRows(); 
		if (selZeilInd.length != 1) {
			return;
		}
		DataboxZeile tRow = tischPanel.tableModel.getObjNachIndex(selZeilInd[0]);

		// The same row goes to the edit panel and to the dialog. The edit panel gets a null reiter
		// here.
		new DialogEinstellung_Edit(
				tischPanel.controller, 
				new TischEditPanel(tischPanel.controller, null, tRow), 
				tableId, 
				0, 
				new EditDialogCallback(this), 
				tRow, 
				null);
		
	}
	
}
