/*
 * Passes each click, with the panel given at construction, on to TischListePanel.printTable
 * together with the event.
 */
package melvelia.tische;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintButtonHandler
implements ActionListener {

	private TischListePanel panel;

	PrintButtonHandler(TischListePanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		TischListePanel.printTable(panel, e);
	}
}
