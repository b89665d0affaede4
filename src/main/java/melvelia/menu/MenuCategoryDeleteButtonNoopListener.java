package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MenuCategoryDeleteButtonListener implements ActionListener {
	private ListPanel panel;


	MenuCategoryDeleteButtonListener(ListPanel listPanel) {
		this.panel = listPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
	}
}
