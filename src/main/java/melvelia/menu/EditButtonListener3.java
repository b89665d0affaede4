package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditButtonListener3 implements ActionListener {

	private PriceEditPanel panel;

	EditButtonListener3(PriceEditPanel panel) {
		this.panel = panel;
	}
	@Override
	public void actionPerformed(ActionEvent evt) {
	}
}
