/*
 * When notified with a row, refills the panel's category combo through
 * Databox_Combobox.fillComboAusDatabox. It then selects the combo item matching field 4 of that
 * row.
 */
package melvelia.menu;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class PriceCategoryChosenListener implements IListener {
	private DishPriceEditPanel panel;

	PriceCategoryChosenListener(DishPriceEditPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void updateListener(final Object o) {
		// The argument must be a DataboxZeile; any other object makes this cast throw
		// ClassCastException.
		DataboxZeile zeile = (DataboxZeile) o;
		Databox_Combobox.fillComboAusDatabox(this.panel.controller, this.panel.kategorieCombo, 2455, 0, 4);
		TmUtils.setComboItem(zeile.get(4), this.panel.kategorieCombo);
	}
}
