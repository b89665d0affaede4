package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.gui.andere.DialogPrintPdf;

/**
 * Saves the menu-category panel's table as a PDF. Each click builds a new DialogPrintPdf titled
 * with the static category name and calls speichernAlsPdf.
 */
final class MenuCategoryPdfListener implements ActionListener {
	private MenuCategoryPanel panel;

	MenuCategoryPdfListener(MenuCategoryPanel listPanel) {
		this.panel = listPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		String title = MenuCategoryPanel.categoryName;
		DialogPrintPdf dialog = new DialogPrintPdf(this.panel.controller, this.panel.table, title, this.panel);
		dialog.speichernAlsPdf();
	}
}
