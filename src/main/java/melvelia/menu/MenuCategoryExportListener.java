/*
 * Exports the menu-category panel's table through TmExportTabelle on each click. The title is the
 * shared static category name, a space and the controller's current date.
 */
package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;

final class MenuCategoryExportListener implements ActionListener {

	private MenuCategoryPanel panel;

	MenuCategoryExportListener(MenuCategoryPanel listPanel) {
		this.panel = listPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {

		String title = MenuCategoryPanel.categoryName + " " + (TmDatum.getCurDatum(this.panel.controller));

		TmExportTabelle.export(this.panel.controller, this.panel.table, title);


	}
}
