package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditButtonListener implements ActionListener {
	
	private ListPanel panel;
	
	EditButtonListener(ListPanel listPanel) {
		this.panel = listPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
	}
}
