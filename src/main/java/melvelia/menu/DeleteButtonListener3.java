package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteButtonListener3 implements ActionListener {
	private PriceEditPanel panel;

	DeleteButtonListener3(PriceEditPanel panel) {
		this.panel = panel;
	}
	@Override
	public void actionPerformed(ActionEvent evt) {
	}
}
