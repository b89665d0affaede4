/*
 * Action listener holding a MenuCategoryPanel; actionPerformed has an empty body, so a click
 * through it changes nothing.
 */
package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MenuCategorySettingsButtonNoopListener implements ActionListener {
	private MenuCategoryPanel panel;
	

	MenuCategorySettingsButtonNoopListener(MenuCategoryPanel listPanel) {
		this.panel = listPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
	}
}
