package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DetailPanelActionListener implements ActionListener{
	
	private BestellungPanel detailPanel;
	
	DetailPanelActionListener(BestellungPanel detailPanel2){
		this.detailPanel = detailPanel2;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		BestellungPanel detailPanel2 = detailPanel;
	}

}
