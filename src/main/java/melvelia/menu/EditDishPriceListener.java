/*
 * Opens the dish price dialog for the one selected row of the owner's table, and reloads that
 * table as the dialog's refresh callback.
 */
package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

/*
 * Ausgewaehlten Preis des Gerichts bearbeiten (Tabelle 2452)
 */
final class EditDishPriceListener implements ActionListener, TabellenRefreshListener {
	final JTable table;
	final ProductEditPanel panel;

	EditDishPriceListener(ProductEditPanel panel, JTable table, JLabel label) {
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
		// The row goes to the dialog, not to the form's constructor, which takes only the dish id.
		new DialogEinstellung_Edit(panel.controller, new DishPriceEditPanel(panel.controller, panel.articleId),
				2452, 0, this, zeile, null);
	}

	@Override
	public void refreshTabelle(DataboxZeile zeile) {
		TmTabelle.refreshTabelle(panel.tableModel, zeile, table);
	}
}
