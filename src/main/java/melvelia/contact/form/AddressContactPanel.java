/*
 * Shows address data above contact data in two equal rows of one panel. The constructor stores the
 * localized contact-data label in a static field and gives both empty sub-panels a flexible size.
 * loadData then builds a TmPanelAdressen and a TmPanelKontaktdaten for a row id and integrates
 * each into its sub-panel, so the constructor must run first.
 */
package melvelia.contact.form;

import java.awt.GridLayout;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.standard.TmPanelAdressen;
import tmtemplate.gui.standard.TmPanelKontaktdaten;

public final class AddressContactPanel extends JPanel {
	
	/**
	 * Shared by all instances; each constructor call overwrites it with the controller's text for
	 * the kontaktdaten key.
	 */
	public static String kontaktdatenText = "";
	
	private Controller controller;
	
	public AddressContactPanel(Controller controller) {
		this.controller = controller;
		
		kontaktdatenText = this.controller.s("kontaktdaten");
		
		// Two rows, one column: the first panel added fills the top row, the second the bottom,
		// each taking half the height.
		setLayout(new GridLayout(2, 1));

		//======== adressenPanel ========
		{

			GroupLayout adressenPanelLayout = new GroupLayout(adressenPanel);
			adressenPanel.setLayout(adressenPanelLayout);
			// Preferred 601 by 272 pixels, able to shrink to zero or grow without limit.
			adressenPanelLayout.setHorizontalGroup(
				adressenPanelLayout.createParallelGroup()
					.addGap(0, 601, Short.MAX_VALUE)
			);
			adressenPanelLayout.setVerticalGroup(
				adressenPanelLayout.createParallelGroup()
					.addGap(0, 272, Short.MAX_VALUE)
			);
		}
		add(adressenPanel);

		//======== kontaktdatenPanel ========
		{

			GroupLayout kontaktdatenPanelLayout = new GroupLayout(kontaktdatenPanel);
			kontaktdatenPanel.setLayout(kontaktdatenPanelLayout);
			kontaktdatenPanelLayout.setHorizontalGroup(
				kontaktdatenPanelLayout.createParallelGroup()
					.addGap(0, 601, Short.MAX_VALUE)
			);
			kontaktdatenPanelLayout.setVerticalGroup(
				kontaktdatenPanelLayout.createParallelGroup()
					.addGap(0, 272, Short.MAX_VALUE)
			);
		}
		add(kontaktdatenPanel);

	}
	
	public final void loadData(DataboxZeile zeile, int zeileId) {
		// Each call creates new panels with the same fixed numbers and integrates them into the
		// same sub-panels again.
		new TmPanelAdressen(controller, zeileId, 2464, 0, 2465, 0, 2466, 0).integrateIn(adressenPanel); 
		new TmPanelKontaktdaten(controller, zeileId, 2467, 0, 2468, 0, 2469, 0).integrateIn(kontaktdatenPanel);
		if (zeile == null) {
			return;
		}
	}
	
	/**
	 * Field initializers run before the constructor body, so both sub-panels exist when the
	 * constructor lays them out.
	 */
	private JPanel adressenPanel = new JPanel();
	private JPanel kontaktdatenPanel = new JPanel();
}
