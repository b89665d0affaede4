package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PeriodAddButtonListener implements ActionListener {

	private PriceEditPanel panel;

	PeriodAddButtonListener(PriceEditPanel panel) {
		this.panel = panel;
	}
	@Override
	public void actionPerformed(ActionEvent evt) {
	}
}
