/*
 * Receives the row picked in the status dialog, selects its column-2 value in the order panel's
 * status combo and stores its column-3 text as the panel's status name.
 */
package melvelia.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class BestellungStatusSelectedCallback implements IListener{
	
	private BestellungEditPanel panel;
	
	BestellungStatusSelectedCallback(BestellungEditPanel panel){
	this.panel = panel;
}

	@Override
	public final void updateListener(Object obj) {
		
		// The cast throws ClassCastException unless the dialog passes a DataboxZeile.
		DataboxZeile dto = (DataboxZeile)obj;
		TmUtils .setComboItem(dto.get(2), panel.statusCombo);
		panel.curStatusname = dto.get(3);
	}

}
