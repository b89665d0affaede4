package melvelia.menu;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.PE_TAB;

/**
 * Tab Gerichte: die Liste der Gerichte (Tabelle 2450) mit dem Formular ProductEditPanel.
 */
public final class DishesPanel extends JPanel {

	public static int tableId = 2450;

	public DishesPanel(Controller controller) {
		super(new BorderLayout());
		add(new PE_TAB(controller, new DishListPanel(controller), null), BorderLayout.CENTER);
	}
}
