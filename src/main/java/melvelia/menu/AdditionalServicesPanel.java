/*
 * Fills the tab with one PE_TAB built around a ZusatzleistungDetailPanel, stretched over the panel
 * by the BorderLayout centre.
 */
package melvelia.menu;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.PE_TAB;

/**
 * Tab Zusatzleistungen: die Liste der Zusatzleistungen (Tabelle 10030).
 */
public final class AdditionalServicesPanel extends JPanel {

	public AdditionalServicesPanel(Controller controller) {
		super(new BorderLayout());
		add(new PE_TAB(controller, new ZusatzleistungDetailPanel(controller), null), BorderLayout.CENTER);
	}
}
