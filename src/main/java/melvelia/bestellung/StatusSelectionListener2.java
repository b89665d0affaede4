package melvelia.bestellung;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

final class StatusSelectionListener2 implements IListener{
	
	private BestellungEditPanel panel;
	
	StatusSelectionListener2(BestellungEditPanel panel){
	this.panel = panel;
}

	@Override
	public final void updateListener(Object obj) {
		
		DataboxZeile dto = (DataboxZeile)obj;
		TmUtils .setComboItem(dto.get(2), panel.statusCombo);
		panel.curStatusname = dto.get(3);
	}

}
