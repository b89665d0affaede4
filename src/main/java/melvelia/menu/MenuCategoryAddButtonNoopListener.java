/*
 * Action listener holding a MenuCategoryPanel; its actionPerformed body is empty, so a click
 * through it changes nothing.
 */
package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MenuCategoryAddButtonNoopListener implements ActionListener {
	private MenuCategoryPanel panel;


	MenuCategoryAddButtonNoopListener(MenuCategoryPanel listPanel) {
		this.panel = listPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
	}
}
