/*
 * Opens the customer-group editing dialog when the person panel's select button is pressed, using
 * the panel's package-private controller. Each press builds a new detail panel, tab and dialog,
 * and passes a KundengruppeUpdateListener so that edits flow back into the panel's combo.
 */
package melvelia.detail;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;

final class KundengruppeButtonListener implements ActionListener {
	private PersonDataPanel panel;

	KundengruppeButtonListener(PersonDataPanel pd) { this.panel = pd; }

	@Override
	public final void actionPerformed(ActionEvent e) {
		PE_TAB_Dict_Combo_Detail detailpanel = new PE_TAB_Dict_Combo_Detail(panel.controller, panel.controller.s("kundengruppe"), 2431, 0, null);
		PanelEinstellungListeConfig conf = detailpanel.getConfig();
		// The detail section is hidden and the dialog is sized 550 by 600 before the tab and
		// dialog are built from this config.
		conf.setPanelDetailHide(true);
		conf.setDialogSize(new Dimension(550, 600));
		PE_TAB tab = new PE_TAB(panel.controller, detailpanel, null);
		new DialogEinstellungenDict(panel.controller, tab, new KundengruppeUpdateListener(panel)).setVisible(true);
	}
}
