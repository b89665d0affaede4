package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PeriodEditButtonListener implements ActionListener {

	private PriceEditPanel panel;

	PeriodEditButtonListener(PriceEditPanel panel) {
		this.panel = panel;
	}
	@Override
	public void actionPerformed(ActionEvent evt) {
	}
}
