package melvelia.menu;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class CategoryDialogListener implements IListener {
	private ProductEditPanel panel;

	CategoryDialogListener(ProductEditPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void updateListener(final Object o) {
		DataboxZeile zeile = (DataboxZeile) o;
		TmUtils.setComboItem(zeile.get(5), this.panel.categoryCombo);
	}
}
