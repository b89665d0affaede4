package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	final class PriceCategorySettingsButtonListener implements ActionListener {

		private PriceCategoryPanel panel;

		PriceCategorySettingsButtonListener(PriceCategoryPanel pPanel) {
			this.panel = pPanel;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
		}
	}
