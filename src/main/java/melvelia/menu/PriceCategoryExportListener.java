/*
 * Forwards the export button's event unchanged to PriceCategoryPanel.exportTable; no work of its
 * own happens here.
 */
package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PriceCategoryExportListener implements ActionListener {

	private PriceCategoryPanel panel;

	PriceCategoryExportListener(PriceCategoryPanel pPanel) {
		this.panel = pPanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.exportTable(e);
	}
}
