/*
 * Forwards the PDF button's event unchanged to PriceCategoryPanel.saveAsPdf; this listener does no
 * work of its own.
 */
package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PriceCategoryPdfListener implements ActionListener {

	private PriceCategoryPanel panel;

	PriceCategoryPdfListener(PriceCategoryPanel pPanel) {
		this.panel = pPanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.saveAsPdf(e);
	}
}
