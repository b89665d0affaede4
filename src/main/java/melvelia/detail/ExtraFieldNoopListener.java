package melvelia.detail;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FieldActionListener implements ActionListener {
	private PersonDataPanel panel;

	FieldActionListener(PersonDataPanel pd) { this.panel = pd; }

	@Override
	public final void actionPerformed(ActionEvent e) {
		
	}
}
