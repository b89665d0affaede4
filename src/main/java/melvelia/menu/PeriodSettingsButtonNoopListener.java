package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PeriodSettingsButtonListener implements ActionListener {

	private PriceEditPanel panel;

	PeriodSettingsButtonListener(PriceEditPanel panel) {
		this.panel = panel;
	}
	@Override
	public void actionPerformed(ActionEvent evt) {
	}
}
