/*
 * Prints the price-category panel's table with the static priceCategoryTitle as heading. Each
 * click builds a new DialogPrintPdf and calls drucken.
 */
package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.gui.andere.DialogPrintPdf;

/*
 * Druckknopf: Tabelle ausdrucken
 */
final class PriceCategoryPrintListener implements ActionListener {

	private PriceCategoryPanel panel;

	PriceCategoryPrintListener(PriceCategoryPanel pPanel) {
		
		this.panel = pPanel;
		
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		
		// Read at click time, so a title changed after construction is still used.
		String title = PriceCategoryPanel.priceCategoryTitle;
		
		new DialogPrintPdf( panel.controller, panel.table, title, panel).drucken();
		
	}

}
