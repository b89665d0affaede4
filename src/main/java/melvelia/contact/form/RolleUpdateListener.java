/*
 * Refills the role combo box of a PersonPanel, then reselects the role held in column 2 of the row
 * passed to updateListener.
 */
package melvelia.contact.form;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class RolleUpdateListener implements IListener {
	
	private PersonPanel panel;
	
	RolleUpdateListener(PersonPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void updateListener(Object obj) {
		// Any argument that is not a DataboxZeile throws ClassCastException here.
		DataboxZeile zeile = (DataboxZeile) obj;
		Databox_Combobox.fillComboAusDatabox(panel.controller, panel.rolleCombo, 2461, 0, 2);
		TmUtils.setComboItem(zeile.get(2), panel.rolleCombo);
	}
}
