package melvelia.tische;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener für den AddButton im ListePanel.
 */
final class AddButtonNoopHandler 
implements ActionListener {
	
	/**
	 * The panel is the handler's only state, and its actionPerformed is empty, so pressing the
	 * button changes nothing here.
	 */
	private TischListePanel panel;
	
	/**
	 * Konstruktor, benötigt das Panel zum Zugriff 
	 * auf die Panel-internen Instanz-Attribute 
	 * @param panel
	 */
	AddButtonNoopHandler(TischListePanel panel) {
		this.panel = panel;
	}
	
	/**
	 * Aktion für den AddButton, dessen ActionListener
	 * einen Verweis auf die Panel-Instanz besitzt.
	 */
	public final void actionPerformed(ActionEvent e) {
	}

}
