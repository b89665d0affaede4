package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SettingsButtonListener implements ActionListener {
	private ListPanel panel;
	

	SettingsButtonListener(ListPanel listPanel) {
		this.panel = listPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
	}
}
