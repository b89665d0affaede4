/*
 * Removes the selected dish prices of the owner's table from table 2452 at once, without asking,
 * then reloads the table a single time with null as the row.
 */
package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;

/*
 * Ausgewaehlte Preise des Gerichts loeschen (Tabelle 2452)
 */
final class DeleteDishPriceListener implements ActionListener {
	final JTable table;
	final ProductEditPanel panel;

	DeleteDishPriceListener(ProductEditPanel panel, JTable table, JLabel label) {
		this.panel = panel;
		this.table = table;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		for (int sel : table.getSelectedRows()) {
			DataboxZeile zeile = panel.tableModel.getObjNachIndex(sel);
			// Indexes for which the model returns no row are skipped.
			if (zeile != null) {
				panel.controller.getData().remove(2452, zeile);
			}
		}
		TmTabelle.refreshTabelle(panel.tableModel, null, table);
	}
}
