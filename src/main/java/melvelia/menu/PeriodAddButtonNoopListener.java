/*
 * Action listener holding a PreiskategorieEditPanel; actionPerformed has an empty body, so clicks
 * here change nothing.
 */
package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PeriodAddButtonNoopListener implements ActionListener {

	private PreiskategorieEditPanel panel;

	PeriodAddButtonNoopListener(PreiskategorieEditPanel panel) {
		this.panel = panel;
	}
	@Override
	public void actionPerformed(ActionEvent evt) {
	}
}
