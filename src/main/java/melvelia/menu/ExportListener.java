package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExportListener implements ActionListener {

	private PriceCategoryPanel panel;

	ExportListener(PriceCategoryPanel pPanel) {
		this.panel = pPanel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.exportTable(e);
	}
}
