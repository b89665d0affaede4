/*
 * ActionListener holding a BestellungPanel reference; its actionPerformed has an empty body and
 * does nothing when fired.
 */
package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DetailPanelActionListener implements ActionListener{
	
	private BestellungPanel detailPanel;
	
	DetailPanelActionListener(BestellungPanel detailPanel){
		this.detailPanel = detailPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
	}

}
