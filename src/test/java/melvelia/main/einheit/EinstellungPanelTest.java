/*
 * Builds the settings panel with a callback that selects nodes in its tree, and checks its lists
 * of units (table 10032) and rooms (table 2401). Each test adds rows through the panel's edit
 * dialog and reads them back through a new controller. The room test also adds a table through a
 * table list placed in the same frame and then makes the room list recount.
 */
package melvelia.main.einheit;

import static melvelia.GuiTestHilfe.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import melvelia.FrischeDaten;
import melvelia.tische.TischListePanel;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.InterfaceOpenEinstellungenTab;
import tmtemplate.einstellungen.miListe.PE_TAB;

/** The settings tab (EinstellungPanel): units, halls, the settings menu. */
class EinstellungPanelTest extends FrischeDaten {

    EinstellungPanel panel;

    @BeforeEach
    void start() {
        // Together with the default unit Zzz from the first start this gives two units, with
        // Stueck as the standard (J in column 4).
        zeile(10032, 6, "Stueck", 4, "J");
        // wie booking/SettingsTabOpener: den Reiter zeigen und den Knoten waehlen
        panel = zeige(() -> new EinstellungPanel(app, new InterfaceOpenEinstellungenTab() {
            public void showEinstellungenTab(int node) {
                panel.selectInTree(node);
            }
        }, null));
    }

    private int gezeigteTabelle() {
        // The panel's PE_TAB shows one table at a time; its table number tells which tree node is
        // shown.
        return wert(() -> finde(panel, PE_TAB.class, null).getConfig().getTabelleNummer());
    }

    private JTextField feldMit(DialogEinstellung_Edit d, String text) {
        // Returns the first text field whose text matches exactly; get() fails the test if there
        // is none, so calling it with a proposed value also checks that value.
        return wert(() -> alle(d, JTextField.class).stream().filter(f -> f.getText().equals(text)).findFirst().get());
    }

    @Test
    void einheitAnlegenUndZumStandardMachen() {
        assertEquals(10032, gezeigteTabelle());
        klicke(panel, "Hinzufuegen");
        DialogEinstellung_Edit d = fenster(DialogEinstellung_Edit.class, "Anlegen");
        tippe(feldMit(d, ""), "kg");
        klicke(d, "Speichern");
        warteZu(d);

        assertEquals(3, wert(() -> finde(panel, JTable.class, null).getRowCount())); // Zzz, Stueck, kg
        // A new unit becomes the standard: kg gets J and Stueck is set back to N.
        assertEquals("J", gespeichert().getData().getTabelle(10032, 0).suchen(6, "kg").get(4));
        assertEquals("N", gespeichert().getData().getTabelle(10032, 0).suchen(6, "Stueck").get(4));
    }

    @Test
    void raumUeberMenueAnlegenUndTischZaehlt() {
        JMenu menu = wert(() -> panel.getMenu());
        // Menu item 1 switches the panel to the room list, table 2401.
        edt(() -> menu.getItem(1).doClick());
        assertEquals(2401, gezeigteTabelle());

        klicke(panel, "Hinzufuegen");
        DialogEinstellung_Edit d = fenster(DialogEinstellung_Edit.class, "Anlegen");
        feldMit(d, "1");                       // vorgeschlagene Nummer
        feldMit(d, "Raum 1");                  // vorgeschlagene Bezeichnung
        klicke(d, "Speichern");
        warteZu(d);
        assertEquals("Raum 1", gespeichert().getData().getTabelle(2401, 0).suchen(5, "1").get(4));
        // The number setting for table 2401 now holds the last number given out.
        assertEquals("1", app.getEinstellung("num.nummer.2401"));

        TischListePanel tische = wert(() -> new TischListePanel(app));
        // The table list is added below the panel, inside the frame that zeige made the program's
        // main window.
        edt(() -> ((JFrame) app.getGui()).add(tische, java.awt.BorderLayout.SOUTH));
        klicke(tische, "Tisch");
        DialogEinstellung_Edit t = fenster(DialogEinstellung_Edit.class, "Anlegen");
        edt(() -> finde(t, JComboBox.class, null).setSelectedItem("Raum 1"));
        klicke(t, "Speichern");
        warteZu(t);

        // Selecting another node and then node 1 again rebuilds the room list, so the count column
        // shows the new table.
        edt(() -> panel.selectInTree(0));
        edt(() -> panel.selectInTree(1));
        JTable liste = finde(panel, JTable.class, null);
        assertEquals("1", wert(() -> liste.getValueAt(0, 3)));   // Anzahl der Tische
    }

    @Test
    void zweiterRaumMitVergebenerNummerWirdAbgelehnt() {
        // Room number 5 is already taken; typing 5 over the proposed 1 makes Speichern show an
        // error naming Nummer, and the dialog stays open until Abbrechen.
        zeile(2401, 4, "Terrasse", 5, "5");
        edt(() -> panel.selectInTree(1));
        klicke(panel, "Hinzufuegen");
        DialogEinstellung_Edit d = fenster(DialogEinstellung_Edit.class, "Anlegen");
        tippe(feldMit(d, "1"), "5");
        klicke(d, "Speichern");
        assertTrue(antworte("Fehler", ok()).contains("Nummer"));
        klicke(d, "Abbrechen");
        warteZu(d);
        // Only the Terrasse row is stored; the rejected room was never written.
        assertEquals(1, gespeichert().getData().getTabelle(2401, 0).getZeilen().size());
    }
}
