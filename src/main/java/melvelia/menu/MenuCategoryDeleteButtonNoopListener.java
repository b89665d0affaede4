/*
 * Action listener holding a MenuCategoryPanel; actionPerformed has an empty body, so clicks
 * reaching it change nothing.
 */
package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MenuCategoryDeleteButtonNoopListener implements ActionListener {
	private MenuCategoryPanel panel;


	MenuCategoryDeleteButtonNoopListener(MenuCategoryPanel listPanel) {
		this.panel = listPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
	}
}
