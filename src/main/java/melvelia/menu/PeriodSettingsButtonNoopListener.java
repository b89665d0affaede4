/*
 * Action listener holding a PreiskategorieEditPanel; its actionPerformed body is empty, so a click
 * through it has no effect.
 */
package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PeriodSettingsButtonNoopListener implements ActionListener {

	private PreiskategorieEditPanel panel;

	PeriodSettingsButtonNoopListener(PreiskategorieEditPanel panel) {
		this.panel = panel;
	}
	@Override
	public void actionPerformed(ActionEvent evt) {
	}
}
