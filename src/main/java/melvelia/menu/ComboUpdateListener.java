package melvelia.menu;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class ComboUpdateListener implements IListener {
	private ComboListPanel panel;

	ComboUpdateListener(ComboListPanel listPanel) {
		this.panel = listPanel;
	}

	@Override
	public final void updateListener(final Object o) {
		DataboxZeile zeile = (DataboxZeile) o;
		TmUtils.setComboItem(zeile.get(4), this.panel.combo);
	}
}
