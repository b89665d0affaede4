/*
 * Called with the chosen category row: refills the product panel's category combo from column 5 of
 * table 2451, then selects the entry equal to that row's column 5.
 */
package melvelia.menu;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class CategoryChosenListener implements IListener {
	private ProductEditPanel panel;

	CategoryChosenListener(ProductEditPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void updateListener(final Object o) {
		DataboxZeile zeile = (DataboxZeile) o;
		Databox_Combobox.fillComboAusDatabox(this.panel.controller, this.panel.categoryCombo, 2451, 0, 5);
		TmUtils.setComboItem(zeile.get(5), this.panel.categoryCombo);
	}
}
