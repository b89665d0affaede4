package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddButtonListener implements ActionListener {
	private ListPanel panel;


	AddButtonListener(ListPanel listPanel) {
		this.panel = listPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
	}
}
