/*
 * Action listener holding a PreiskategorieEditPanel; actionPerformed has an empty body, so clicks
 * reaching it change nothing.
 */
package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PeriodEditButtonNoopListener implements ActionListener {

	private PreiskategorieEditPanel panel;

	PeriodEditButtonNoopListener(PreiskategorieEditPanel panel) {
		this.panel = panel;
	}
	@Override
	public void actionPerformed(ActionEvent evt) {
	}
}
