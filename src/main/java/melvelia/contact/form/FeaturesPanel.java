/*
 * Holds one stretchable panel for the further features of a data row. The constructor stores the
 * localized label text in a static field and places an empty features sub-panel that fills this
 * panel on both axes. loadData later builds a TmPanelMerkmale for the row id and integrates it
 * into that sub-panel.
 */
package melvelia.contact.form;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.standard.TmPanelMerkmale;

public final class FeaturesPanel extends JPanel {
	
	/**
	 * Static, so the most recently constructed instance sets the text every reader sees.
	 */
	public static String weitereMerkmaleText = "";
	
	private Controller controller;
	
	public FeaturesPanel(Controller controller) {
		this.controller = controller;
		
		weitereMerkmaleText = this.controller.s("weitere_merkmale");

		//======== merkmalePanel ========
		{

			GroupLayout merkmalePanelLayout = new GroupLayout(merkmalePanel);
			merkmalePanel.setLayout(merkmalePanelLayout);
			merkmalePanelLayout.setHorizontalGroup(
				merkmalePanelLayout.createParallelGroup()
					.addGap(0, 400, Short.MAX_VALUE)
			);
			merkmalePanelLayout.setVerticalGroup(
				merkmalePanelLayout.createParallelGroup()
					.addGap(0, 300, Short.MAX_VALUE)
			);
		}

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// DEFAULT_SIZE for minimum and preferred size with Short.MAX_VALUE as maximum lets the
		// sub-panel stretch with this panel.
		layout.setHorizontalGroup(
			layout.createParallelGroup()
				.addComponent(merkmalePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup()
				.addComponent(merkmalePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
	}
	
	public final void loadData(DataboxZeile zeile, int zeileId) {
		new TmPanelMerkmale(controller, zeileId, 1561, 0, 1562, 0, 1563, 0).integrateIn(merkmalePanel);
		if (zeile == null) {
			return;
		}
	}
	
	private JPanel merkmalePanel = new JPanel();
}
