/*
 * Passes each click, with the panel given at construction, on to TischListePanel.exportTable
 * together with the event.
 */
package melvelia.tische;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExportButtonHandler
implements ActionListener {

	private TischListePanel panel;

	ExportButtonHandler(TischListePanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		TischListePanel.exportTable(panel, e);
	}
}
