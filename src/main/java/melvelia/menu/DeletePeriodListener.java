/*
 * Removes the selected periods of the owner's table from table 2456 right away, with no
 * confirmation, skipping indexes for which the model has no row; after all removals the table is
 * reloaded once with null as the row.
 */
package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;

/*
 * Ausgewaehlte Zeitraeume (Tabelle 2456) einer Preiskategorie loeschen
 */
final class DeletePeriodListener implements ActionListener {
	final JTable table;
	final PreiskategorieEditPanel panel;

	DeletePeriodListener(PreiskategorieEditPanel panel, JTable table, JLabel label) {
		this.panel = panel;
		this.table = table;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		for (int sel : table.getSelectedRows()) {
			DataboxZeile zeile = panel.tableModel.getObjNachIndex(sel);
			if (zeile != null) {
				panel.controller.getData().remove(2456, zeile);
			}
		}
		TmTabelle.refreshTabelle(panel.tableModel, null, table);
	}
}
