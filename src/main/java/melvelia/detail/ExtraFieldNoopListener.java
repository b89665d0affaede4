/*
 * Action listener on the first extra field; its handler body is empty, so it reacts to nothing.
 */
package melvelia.detail;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExtraFieldNoopListener implements ActionListener {
	private PersonDataPanel panel;

	ExtraFieldNoopListener(PersonDataPanel pd) { this.panel = pd; }

	@Override
	public final void actionPerformed(ActionEvent e) {
		
	}
}
