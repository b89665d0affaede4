/*
 * Opens a dialog for a new dish price in table 2452, with a DishPriceEditPanel bound to the owning
 * ProductEditPanel's article id, and acts as that dialog's refresh callback. refreshTabelle hands
 * the row it gets, together with the owner's table model and the table, to
 * TmTabelle.refreshTabelle.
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
 * Preis des Gerichts fuer eine Preiskategorie hinzufuegen (Tabelle 2452)
 */
final class AddDishPriceListener implements ActionListener, TabellenRefreshListener {
	final JTable table;
	final ProductEditPanel panel;

	AddDishPriceListener(ProductEditPanel panel, JTable table, JLabel label) {
		this.panel = panel;
		this.table = table;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		// Passes null where EditDishPriceListener passes the selected row, so the dialog gets no
		// existing row.
		new DialogEinstellung_Edit(panel.controller, new DishPriceEditPanel(panel.controller, panel.articleId),
				2452, 0, this, null, null);
	}

	@Override
	public void refreshTabelle(DataboxZeile zeile) {
		TmTabelle.refreshTabelle(panel.tableModel, zeile, table);
	}
}
