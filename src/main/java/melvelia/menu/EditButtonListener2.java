package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	final class EditButtonListener2 implements ActionListener {

		private PriceCategoryPanel panel;

		EditButtonListener2(PriceCategoryPanel pPanel) {
			this.panel = pPanel;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			PriceCategoryPanel x = panel;
		}
	}
