/*
 * After the edit-menu-category dialog, reloads the owner's table from its panel's model with the
 * row it receives and, if the owner has a count label, sets it to the row count as "[n]", counted
 * after the reload.
 */
package melvelia.menu;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

final class EditMenuCategoryRefreshListener implements TabellenRefreshListener {
	private EditMenuCategoryListener owner;
	EditMenuCategoryRefreshListener(EditMenuCategoryListener owner) {
		this.owner = owner;
	}

	@Override
	public final void refreshTabelle(DataboxZeile zeile) {
		TmTabelle.refreshTabelle(this.owner.panel.tableModel, zeile, this.owner.table);
		if (this.owner.countLabel != null) {
			this.owner.countLabel.setText("[" + TmZahl.getZahlToString(this.owner.panel.controller, this.owner.table.getRowCount()) + "]");
		}
	}
}
