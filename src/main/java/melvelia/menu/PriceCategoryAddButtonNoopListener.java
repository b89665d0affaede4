/*
 * Action listener holding a PriceCategoryPanel; actionPerformed has an empty body, so a click
 * through it changes nothing.
 */
package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	final class PriceCategoryAddButtonNoopListener implements ActionListener {

		private PriceCategoryPanel panel;

		PriceCategoryAddButtonNoopListener(PriceCategoryPanel pPanel) {
			this.panel = pPanel;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
		}
	}
