/*
 * Refreshes the person panel's customer-group combo after the group dialog reports a change. The
 * combo is refilled with the constructor's own arguments and then set to column 2 of the reported
 * row, which must be a DataboxZeile.
 */
package melvelia.detail;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class KundengruppeUpdateListener implements IListener {
	private PersonDataPanel panel;

	KundengruppeUpdateListener(PersonDataPanel pd) { this.panel = pd; }

	@Override
	public final void updateListener(Object data) {
		DataboxZeile z = (DataboxZeile) data;
		Databox_Combobox.fillComboAusDatabox(panel.controller, panel.customerGroupCombo, 2431, 0, 2);
		TmUtils.setComboItem(z.get(2), panel.customerGroupCombo);
	}
}
