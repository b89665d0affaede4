package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	/**
	 * Action listener holding a PriceCategoryPanel; its actionPerformed body is empty, so a click
	 * through it has no effect.
	 */
	final class PriceCategorySettingsButtonNoopListener implements ActionListener {

		private PriceCategoryPanel panel;

		PriceCategorySettingsButtonNoopListener(PriceCategoryPanel pPanel) {
			this.panel = pPanel;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
		}
	}
