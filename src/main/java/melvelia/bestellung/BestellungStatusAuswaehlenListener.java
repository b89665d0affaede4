/*
 * Builds a status list over table 2412, the same table that fills the order panel's status combo,
 * hides its detail pane and several toolbar buttons, sizes the dialog to 700 by 600 and shows it.
 * The row picked there goes to a BestellungStatusSelectedCallback bound to the same order panel.
 */
package melvelia.bestellung;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.standard.PE_TAB_Dict_FarbStatus_Detail;

/** oeffnet den Dialog zur Auswahl des Bestellungsstatus */
final class BestellungStatusAuswaehlenListener implements ActionListener{
	
	private BestellungEditPanel panel;
	
	BestellungStatusAuswaehlenListener(BestellungEditPanel panel){
		this.panel = panel;
	}
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		
		PE_TAB_Dict_FarbStatus_Detail detailPanel = new PE_TAB_Dict_FarbStatus_Detail(
				  panel.controller
				, panel.controller .s("bestellungsstatus")
				, panel.controller .s("status")
				, 2412
				, "16_16/laender16.png"
				);
		
		PanelEinstellungListeConfig config = detailPanel .getConfig();
		config.setPanelDetailHide(true);
		config.setTabellenVariante(1);
		config.setButtonRefreshHide(true);
		config.setButtonPDFHide(true);
		config.setButtonExportHide(true);
		config.setButtonPrintHide(true);
		config.setFilter2Hide(true);
		config.setDialogSize(new Dimension(700, 600));

		// panel.controller is read through its package-level field, so this listener must stay in
		// the same package.
		new DialogEinstellungenDict(
				  panel.controller
				, new PE_TAB(panel.controller, detailPanel, null)
				, new BestellungStatusSelectedCallback(panel)
				).setVisible(true);
		
		
	}

}
