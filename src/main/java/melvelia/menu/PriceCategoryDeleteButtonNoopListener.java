package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	final class PriceCategoryDeleteButtonListener implements ActionListener {

		private PriceCategoryPanel panel;

		PriceCategoryDeleteButtonListener(PriceCategoryPanel pPanel) {
			this.panel = pPanel;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
		}
	}
