/*
 * Shows table 2420 in a scrollable JTable whose model TmTabelle.setTabMod sets up. reload
 * refreshes that model into the table.
 */
package melvelia.reservation;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;

// The list of all reservations (table 2420) in its stored column layout and sort.
public final class ReservationListPanel extends JPanel {
    private JTable table = new JTable();
    private TabellenModell tableModel;

    ReservationListPanel(Controller controller) {
        super(new BorderLayout());
        add(new JScrollPane(table));
        // The returned model is kept for reload and must exist before reload is called, which the
        // constructor ensures.
        tableModel = TmTabelle.setTabMod(controller, 2420, 0, table, new PanelEinstellungListe_Filter_BenDef(controller));
    }

    public final void reload() {
        // Passes null as the row to refresh.
        TmTabelle.refreshTabelle(tableModel, null, table);
    }
}
