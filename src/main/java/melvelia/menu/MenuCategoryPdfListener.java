package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.gui.andere.DialogPrintPdf;

final class MenuCategoryPdfListener implements ActionListener {
	private ListPanel panel;

	MenuCategoryPdfListener(ListPanel listPanel) {
		this.panel = listPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		String title = ListPanel.categoryName;
		DialogPrintPdf dialog = new DialogPrintPdf(this.panel.controller, this.panel.table, title, this.panel);
		dialog.speichernAlsPdf();
	}
}
