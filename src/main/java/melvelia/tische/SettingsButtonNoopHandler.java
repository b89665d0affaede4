package melvelia.tische;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Designer-Handler; die Arbeit machen die im Konstruktor registrierten Listener.
 */
final class SettingsButtonNoopHandler
implements ActionListener {

	private TischListePanel panel;

	SettingsButtonNoopHandler(TischListePanel panel) {
		this.panel = panel;
	}

	/**
	 * Empty on purpose, so the button does nothing on its own here.
	 */
	public final void actionPerformed(ActionEvent e) {
	}
}
