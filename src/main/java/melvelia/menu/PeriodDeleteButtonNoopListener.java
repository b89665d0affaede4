package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PeriodDeleteButtonListener implements ActionListener {
	private PriceEditPanel panel;

	PeriodDeleteButtonListener(PriceEditPanel panel) {
		this.panel = panel;
	}
	@Override
	public void actionPerformed(ActionEvent evt) {
	}
}
