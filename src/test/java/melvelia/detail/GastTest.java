package melvelia.detail;

import static melvelia.GuiTestHilfe.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import melvelia.FrischeDaten;
import melvelia.booking.MainFrame;
import melvelia.main.detail.GaestePanel;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

/** The guests tab (GaestePanel) on a fresh data folder, driven as a user would. */
class GastTest extends FrischeDaten {

    GaestePanel panel;

    @BeforeEach
    void start() {
        panel = zeige(() -> new GaestePanel(app));
    }

    /** The editor's text fields: 0 name1, 1 name2, 2 name3, 3 birth date, 4 birth place, 6 number. */
    private List<JTextField> felder(JDialog d) {
        return wert(() -> alle(d, JTextField.class));
    }

    @Test
    void gastMitAdresseAnlegen() {
        // A guest numbered "1" already exists, so the editor proposes "2" for the next one.
        zeile(2430, 4, "1", 6, "Alt");
        klicke(panel, "Hinzufuegen");
        DialogEinstellung_Edit d = fenster(DialogEinstellung_Edit.class, "Anlegen");
        List<JTextField> f = felder(d);
        assertEquals("2", wert(() -> f.get(6).getText()));
        tippe(f.get(0), "Meier");
        // Typed as day.month.year and checked below as stored year.month.day: "03.02.1980" becomes
        // "1980.02.03".
        tippe(f.get(3), "03.02.1980");
        edt(() -> finde(d, JTabbedPane.class, null).setSelectedIndex(1));
        klicke(d, "Anlegen");
        JDialog a = fenster(JDialog.class, "Adressen");
        List<JTextField> af = felder(a);
        edt(() -> finde(a, JComboBox.class, null).setSelectedItem("Privat"));
        tippe(af.get(1), "Hauptstr. 1");
        tippe(af.get(3), "Berlin");
        klicke(a, ok());
        warteZu(a);
        klicke(d, "Speichern");
        warteZu(d);

        JTable t = finde(panel, JTable.class, null);
        // Two rows: the seeded "Alt" and the new "Meier".
        assertEquals(2, wert(t::getRowCount));
        DataboxZeile g = gespeichert().getData().getTabelle(2430, 0).suchen(4, "2");
        assertEquals("Meier|1980.02.03", g.get(6) + "|" + g.get(9));
        // The counter setting follows the number just saved, "2".
        assertEquals("2", app.getEinstellung(PersonDataPanel.numberCounterKey));
        // Address rows point to their guest through its id, stored as text in column 4.
        DataboxZeile adr = app.getData().getTabelle(2434, 0).suchen(4, "" + g.getId());
        assertEquals("Privat|Hauptstr. 1|Berlin", adr.get(5) + "|" + adr.get(6) + "|" + adr.get(8));
        // Choosing "Privat" as the address type also leaves a "Privat" row in table 2435.
        assertTrue(app.getData().getTabelle(2435, 0).suchen(2, "Privat") != null);
    }

    @Test
    void ohneNameUndMitVergebenerNummerAbgelehnt() {
        zeile(2430, 4, "7", 6, "Alt");
        klicke(panel, "Hinzufuegen");
        DialogEinstellung_Edit d = fenster(DialogEinstellung_Edit.class, "Anlegen");
        List<JTextField> f = felder(d);
        // The first save has no name and must be refused; the second has a name but reuses "7" and
        // must be refused for the number.
        klicke(d, "Speichern");
        assertTrue(antworte("Fehler", ok()).contains("Name1"));
        tippe(f.get(0), "Neu");
        tippe(f.get(6), "7");
        klicke(d, "Speichern");
        assertTrue(antworte("Fehler", ok()).contains("Nummer"));
        // After a refusal the editor stays open with its input, so cancelling is still possible.
        assertTrue(wert(d::isShowing));
        klicke(d, "Abbrechen");
        warteZu(d);
        // Only the seeded guest remains: neither refused save nor the cancel wrote a row.
        assertEquals(1, app.getData().getTabelle(2430, 0).getZeilen().size());
    }

    @Test
    void openGuestZeigtDenGastImGaesteReiter() {
        zeile(2430, 4, "1", 6, "Erster");
        DataboxZeile zweiter = zeile(2430, 4, "2", 6, "Zweiter");
        MainFrame f = hauptfenster();
        edt(() -> f.openGuest(zweiter));
        JTabbedPane tabs = finde(f, JTabbedPane.class, null);
        GaestePanel gaeste = finde(f, GaestePanel.class, null);
        assertEquals(gaeste, wert(tabs::getSelectedComponent));
        JTable t = finde(gaeste, JTable.class, null);
        assertEquals(2, wert(t::getRowCount));
        // The column is found by its header, so a change in column order does not break the check.
        assertEquals("Zweiter", wert(() -> t.getValueAt(t.getSelectedRow(), t.getColumnModel().getColumnIndex("Name1"))));
    }
}
