package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	/**
	 * Action listener holding a PriceCategoryPanel; its actionPerformed does nothing, so clicks
	 * routed here have no effect.
	 */
	final class PriceCategoryDeleteButtonNoopListener implements ActionListener {

		private PriceCategoryPanel panel;

		PriceCategoryDeleteButtonNoopListener(PriceCategoryPanel pPanel) {
			this.panel = pPanel;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
		}
	}
