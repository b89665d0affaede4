/*
 * Swing action handler that passes every action event on to the edit panel's save method and
 * ignores the event's details.
 */
package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveButtonListener implements ActionListener{
	
	private BestellungEditPanel panel;
	
	SaveButtonListener(BestellungEditPanel panel){
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		panel.save();
	}

}
