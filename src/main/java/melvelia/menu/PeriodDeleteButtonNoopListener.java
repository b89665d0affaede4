/*
 * Action listener holding a PreiskategorieEditPanel; its actionPerformed does nothing, so a click
 * routed here has no effect.
 */
package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PeriodDeleteButtonNoopListener implements ActionListener {
	private PreiskategorieEditPanel panel;

	PeriodDeleteButtonNoopListener(PreiskategorieEditPanel panel) {
		this.panel = panel;
	}
	@Override
	public void actionPerformed(ActionEvent evt) {
	}
}
