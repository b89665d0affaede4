/*
 * Forwards a click on a DishPriceEditPanel's choose button to its static chooseActionPerformed,
 * together with that panel.
 */
package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChoosePriceCategoryListener implements ActionListener {
	private DishPriceEditPanel panel;

	ChoosePriceCategoryListener(DishPriceEditPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		DishPriceEditPanel.chooseActionPerformed(this.panel, event);
	}
}
