package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MenuCategoryAddButtonListener implements ActionListener {
	private ListPanel panel;


	MenuCategoryAddButtonListener(ListPanel listPanel) {
		this.panel = listPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
	}
}
