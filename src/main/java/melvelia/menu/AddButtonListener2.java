package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	final class AddButtonListener2 implements ActionListener {

		private PriceCategoryPanel panel;

		AddButtonListener2(PriceCategoryPanel pPanel) {
			this.panel = pPanel;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			PriceCategoryPanel x = panel;
		}
	}
