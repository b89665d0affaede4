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
		
		PriceCategoryPanel x = panel;
		
		String title = PriceCategoryPanel.priceCategoryTitle;
		
		DialogPrintPdf po = new DialogPrintPdf( x.controller, x.table, title, x);
		po.drucken();
		
	}

}
