/*
 * Shows a person's addresses and contact details as two equal halves, one above the other. The
 * constructor only lays out two empty placeholder panels and reads the localized contact caption.
 * integratePanels must run afterwards to build the address and contact editors for one person id
 * and place them into those placeholders.
 */
package melvelia.detail;

import java.awt.GridLayout;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.standard.TmPanelAdressen;
import tmtemplate.gui.standard.TmPanelKontaktdaten;

public final class AddressContactPanel extends JPanel {

	/**
	 * Shared by all instances, so each construction overwrites it with the controller's
	 * "kontaktdaten" text.
	 */
	public static String contactText = "";

	private Controller controller;

	public AddressContactPanel(Controller controller) {
		addressPanel = new JPanel();
		contactPanel = new JPanel();

		setLayout(new GridLayout(2, 1));

		GroupLayout addressPanelLayout = new GroupLayout(addressPanel);
		addressPanel.setLayout(addressPanelLayout);
		// Each placeholder gets one stretchable gap that prefers 601 by 272 and may shrink to
		// zero, so it keeps a size while still empty.
		addressPanelLayout.setHorizontalGroup(
			addressPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 601, Short.MAX_VALUE)
		);
		addressPanelLayout.setVerticalGroup(
			addressPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 272, Short.MAX_VALUE)
		);

		add(addressPanel);

		GroupLayout contactPanelLayout = new GroupLayout(contactPanel);
		contactPanel.setLayout(contactPanelLayout);
		contactPanelLayout.setHorizontalGroup(
			contactPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 601, Short.MAX_VALUE)
		);
		contactPanelLayout.setVerticalGroup(
			contactPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 272, Short.MAX_VALUE)
		);

		add(contactPanel);


		// Text-Initialisierung
		this.controller = controller;

		contactText = controller.s("kontaktdaten");

	}

	public final void integratePanels(DataboxZeile personZeile, int personId) {
		// Creates new editors on every call, keyed on personId. The address editor fills the top
		// placeholder and the contact editor fills the bottom one.
		TmPanelAdressen adressen = new TmPanelAdressen(controller, personId, 2434, 0, 2435, 0, 2436, 0);
		adressen.integrateIn(addressPanel);
		TmPanelKontaktdaten kontakt = new TmPanelKontaktdaten(controller, personId, 2437, 0, 2438, 0, 2439, 0);
		kontakt.integrateIn(contactPanel);

		if (personZeile == null) return;
	}

	// Variables declaration - do not modify
	private JPanel addressPanel;
	private JPanel contactPanel;
	// End of variables declaration

}
