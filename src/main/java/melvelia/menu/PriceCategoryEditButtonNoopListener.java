package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	final class PriceCategoryEditButtonListener implements ActionListener {

		private PriceCategoryPanel panel;

		PriceCategoryEditButtonListener(PriceCategoryPanel pPanel) {
			this.panel = pPanel;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
		}
	}
