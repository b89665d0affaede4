package melvelia.main.detail;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import melvelia.detail.GastListPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.PE_TAB;

/** Der Reiter Gaeste: die Liste der Gaeste (Tabelle 2430). */
public final class GaestePanel extends JPanel {

    /**
     * Static and shared by all instances: each construction overwrites it, and it stays empty
     * until the first panel is built.
     */
    public static String title = "";

    private PE_TAB guestList;

    public GaestePanel(Controller controller) {
        title = controller.s("gaeste");
        this.guestList = new PE_TAB(controller, new GastListPanel(controller), null);
        this.setLayout(new BorderLayout());
        this.add(this.guestList, BorderLayout.CENTER);
    }

    /** Zeigt den Gast: waehlt seine Zeile in der Liste aus. */
    public final void showGuest(DataboxZeile guestRow) {
        this.guestList.getPanelEinstellungListe().refreshTabelle(guestRow);
    }
}
