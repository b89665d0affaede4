package melvelia.menu;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class PriceCategoryChosenListener implements IListener {
	private ComboListPanel panel;

	PriceCategoryChosenListener(ComboListPanel listPanel) {
		this.panel = listPanel;
	}

	@Override
	public final void updateListener(final Object o) {
		DataboxZeile zeile = (DataboxZeile) o;
		Databox_Combobox.fillComboAusDatabox(this.panel.controller, this.panel.combo, 2455, 0, 4);
		TmUtils.setComboItem(zeile.get(4), this.panel.combo);
	}
}
