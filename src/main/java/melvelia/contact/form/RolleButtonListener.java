/*
 * On each click of the role button, opens a settings dialog for table 2461, column 0, the same
 * table rolleCombo is filled from. The dialog's detail panel is hidden and its size is set to 550
 * by 600. A RolleUpdateListener bound to the same panel is passed along with it.
 */
package melvelia.contact.form;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

final class RolleButtonListener implements ActionListener {
	
	private PersonPanel panel;
	
	RolleButtonListener(PersonPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void actionPerformed(ActionEvent ev) {
		PE_TAB_Dict_Combo_Detail detail = new PE_TAB_Dict_Combo_Detail(panel.controller, panel.controller.s("rolle"), 2461, 0, null);
		PanelEinstellungListeConfig config = detail.getConfig();
		config.setPanelDetailHide(true);
		config.setDialogSize(new Dimension(550, 600));
		PE_TAB tab = new PE_TAB(panel.controller, detail, null);
		new DialogEinstellungenDict(panel.controller, tab, new RolleUpdateListener(panel)).setVisible(true);
	}
}
