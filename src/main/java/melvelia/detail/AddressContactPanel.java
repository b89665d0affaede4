package melvelia.detail;

import java.awt.GridLayout;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.standard.TmPanelAdressen;
import tmtemplate.gui.standard.TmPanelKontaktdaten;

public final class AddressContactPanel extends JPanel {

	public static String contactLabel = "";

	private Controller controller;

	public AddressContactPanel(Controller controller) {
		addressPanel = new JPanel();
		contactPanel = new JPanel();

		setLayout(new GridLayout(2, 1));

		GroupLayout jPanel1Layout = new GroupLayout(addressPanel);
		addressPanel.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(
			jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 601, Short.MAX_VALUE)
		);
		jPanel1Layout.setVerticalGroup(
			jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 272, Short.MAX_VALUE)
		);

		add(addressPanel);

		GroupLayout jPanel2Layout = new GroupLayout(contactPanel);
		contactPanel.setLayout(jPanel2Layout);
		jPanel2Layout.setHorizontalGroup(
			jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 601, Short.MAX_VALUE)
		);
		jPanel2Layout.setVerticalGroup(
			jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 272, Short.MAX_VALUE)
		);

		add(contactPanel);


		// Text-Initialisierung
		this.controller = controller;

		contactLabel = controller.s("kontaktdaten");

	}

	public final void integratePanels(DataboxZeile personZeile, int personId) {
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
