/*
 * Passes each click, with the panel given at construction, on to TischListePanel.saveTableAsPdf
 * together with the event.
 */
package melvelia.tische;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PdfButtonHandler
implements ActionListener {

	private TischListePanel panel;

	PdfButtonHandler(TischListePanel panel) {
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		TischListePanel.saveTableAsPdf(panel, e);
	}
}
