package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintActionListener implements ActionListener {
	private ComboListPanel panel;

	PrintActionListener(ComboListPanel listPanel) {
		this.panel = listPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		ComboListPanel.printActionPerformed(this.panel, event);
	}
}
