/*
 * Fills the waiter tab with one PE_TAB built around a KellnerDetailPanel, stretched over the panel
 * by the BorderLayout centre.
 */
package melvelia.contact.form;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.PE_TAB;

/** Der Reiter Kellner: die Liste der Kellner (Tabelle 2460). */
public final class KellnerPanel extends JPanel {

    /**
     * Static, and set again by each new panel, so it holds the title of the panel built last.
     */
    public static String title = "";

    public KellnerPanel(Controller controller) {
        title = controller.s("kellner");
        this.setLayout(new BorderLayout());
        this.add(new PE_TAB(controller, new KellnerDetailPanel(controller), null), BorderLayout.CENTER);
    }
}
