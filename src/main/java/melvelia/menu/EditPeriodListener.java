/*
 * Opens the period dialog for table 2456 for the one selected row of the owner's table, and as the
 * dialog's refresh callback reloads that table with the row it gets back.
 */
package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import melvelia.menu.panels.PeriodEditPanel;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

/*
 * Ausgewaehlten Zeitraum (Tabelle 2456) einer Preiskategorie bearbeiten
 */
final class EditPeriodListener implements ActionListener, TabellenRefreshListener {
	final JTable table;
	final PreiskategorieEditPanel panel;

	EditPeriodListener(PreiskategorieEditPanel panel, JTable table, JLabel label) {
		this.panel = panel;
		this.table = table;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		int[] selRows = table.getSelectedRows();
		// Zero or several selected rows make the click do nothing.
		if (selRows.length != 1) {
			return;
		}
		DataboxZeile zeile = panel.tableModel.getObjNachIndex(selRows[0]);
		// Unlike the dish price dialog, the row goes into the PeriodEditPanel constructor as well
		// as to the dialog, together with the price category id.
		new DialogEinstellung_Edit(panel.controller, new PeriodEditPanel(panel.controller, panel.id, zeile),
				2456, 0, this, zeile, null);
	}

	@Override
	public void refreshTabelle(DataboxZeile zeile) {
		TmTabelle.refreshTabelle(panel.tableModel, zeile, table);
	}
}
