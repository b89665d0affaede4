package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	final class SettingsButtonListener2 implements ActionListener {

		private PriceCategoryPanel panel;

		SettingsButtonListener2(PriceCategoryPanel pPanel) {
			this.panel = pPanel;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			PriceCategoryPanel x = panel;
		}
	}
