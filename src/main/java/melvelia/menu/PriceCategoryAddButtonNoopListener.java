package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	final class PriceCategoryAddButtonListener implements ActionListener {

		private PriceCategoryPanel panel;

		PriceCategoryAddButtonListener(PriceCategoryPanel pPanel) {
			this.panel = pPanel;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
		}
	}
