package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	/**
	 * Action listener holding a PriceCategoryPanel; actionPerformed has an empty body, so a click
	 * reaching it changes nothing.
	 */
	final class PriceCategoryEditButtonNoopListener implements ActionListener {

		private PriceCategoryPanel panel;

		PriceCategoryEditButtonNoopListener(PriceCategoryPanel pPanel) {
			this.panel = pPanel;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
		}
	}
