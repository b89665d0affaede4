/*
 * Opens a dialog for a new menu category on the table id given at construction, with a
 * MenuekategorieEditPanel built without a row.
 */
package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.einstellungen.DialogEinstellung_Edit;

final class AddMenuCategoryListener implements ActionListener {
	private int tabId;
	final JTable table;
	/**
	 * May be null, in which case the refresh listener leaves the count alone; it is
	 * package-visible, like table and panel, because AddMenuCategoryRefreshListener reads them.
	 */
	final JLabel countLabel;
	final MenuCategoryPanel panel;

	AddMenuCategoryListener(MenuCategoryPanel listPanel, int tabId, JTable table, JLabel countLabel) {
		this.panel = listPanel;
		this.tabId = tabId;
		this.table = table;
		this.countLabel = countLabel;

	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		{

			new DialogEinstellung_Edit(this.panel.controller, new MenuekategorieEditPanel(this.panel.controller, null, null),
					this.tabId, 0, new AddMenuCategoryRefreshListener(this), null, null);

		}
	}
}
