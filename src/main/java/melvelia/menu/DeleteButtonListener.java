package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteButtonListener implements ActionListener {
	private ListPanel panel;


	DeleteButtonListener(ListPanel listPanel) {
		this.panel = listPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
	}
}
