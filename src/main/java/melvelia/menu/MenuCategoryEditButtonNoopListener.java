/*
 * Action listener holding a MenuCategoryPanel; its actionPerformed does nothing, so any click
 * routed here has no effect.
 */
package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MenuCategoryEditButtonNoopListener implements ActionListener {
	
	private MenuCategoryPanel panel;
	
	MenuCategoryEditButtonNoopListener(MenuCategoryPanel listPanel) {
		this.panel = listPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
	}
}
