/*
 * Drives the tables list panel on fresh data that holds tables 1 to 3, plus an area Terrasse added
 * before each test. The tests cover listing, adding, editing by double-click, deleting, filtering,
 * editor validation and CSV export. anzahl reads the count label, and each test compares it with
 * the list rows and the rows of table 2400.
 */
package melvelia.tische;

import static melvelia.GuiTestHilfe.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import melvelia.FrischeDaten;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

/** The tables tab (TischListePanel) on a fresh data folder, driven as a user would. */
class TischListePanelTest extends FrischeDaten {

    TischListePanel panel;

    @BeforeEach
    void start() {
        // Seeded in 2401 so that the editor's area combo offers Terrasse, with 7 in column 5.
        zeile(2401, 4, "Terrasse", 5, "7");
        panel = zeige(() -> new TischListePanel(app));
    }

    private String anzahl() {
        // The count shows as [n]; null when no label starts with a bracket.
        return wert(() -> alle(panel, JLabel.class).stream().map(JLabel::getText).filter(t -> t.startsWith("["))
                .findFirst().orElse(null));
    }

    /** The editor's text fields: number, name, persons. */
    private List<JTextField> felder(DialogEinstellung_Edit d) {
        return wert(() -> alle(d, JTextField.class));
    }

    @Test
    void listeZeigtTische() {
        assertEquals(3, wert(() -> panel.table.getRowCount()));
        assertEquals("[3]", anzahl());
        assertEquals("3", wert(() -> panel.table.getValueAt(0, 1)));    // column 1 number, sorted descending
    }

    @Test
    void tischHinzufuegen() {
        klicke(panel, "Tisch");
        DialogEinstellung_Edit d = fenster(DialogEinstellung_Edit.class, "Anlegen");
        List<JTextField> f = felder(d);
        // The editor proposes 4, the next number after tables 1 to 3.
        assertEquals("4", wert(() -> f.get(0).getText()));
        tippe(f.get(1), "Fenstertisch");
        tippe(f.get(2), "6");
        edt(() -> finde(d, JComboBox.class, null).setSelectedItem("Terrasse"));
        // The chosen area becomes column 8, and its value 7 becomes column 7; the unticked
        // checkbox becomes N in column 11.
        edt(() -> finde(d, JCheckBox.class, "Fuer bestellungen verfuegbar").setSelected(false));
        klicke(d, "Speichern");
        warteZu(d);

        assertEquals("[4]", anzahl());
        assertEquals("Fenstertisch", wert(() -> panel.table.getValueAt(panel.table.getSelectedRow(), 2)));
        DataboxZeile z = gespeichert().getData().getTabelle(2400, 0).suchen(5, "4");
        assertEquals("Fenstertisch|6|7|Terrasse|J|N",
                String.join("|", z.get(4), z.get(6), z.get(7), z.get(8), z.get(10), z.get(11)));
        // The area's column 7 becomes 1, and num.nummer.2400 records 4, the number just given.
        assertEquals("1", app.getData().getTabelle(2401, 0).suchen(4, "Terrasse").get(7));
        assertEquals("4", app.getEinstellung("num.nummer.2400"));
    }

    @Test
    void tischAendernPerDoppelklick() {
        // Row 1 holds table 2, since the list is sorted by number descending.
        doppelklick(panel.table, 1);
        DialogEinstellung_Edit d = fenster(DialogEinstellung_Edit.class, "Aendern");
        assertEquals("2", wert(() -> felder(d).get(0).getText()));
        tippe(felder(d).get(1), "Tisch am Fenster");
        klicke(d, "Speichern");
        warteZu(d);

        assertEquals("Tisch am Fenster", app.getData().getTabelle(2400, 0).suchen(5, "2").get(4));
        assertEquals("Tisch am Fenster", wert(() -> panel.table.getValueAt(panel.table.getSelectedRow(), 2)));
        assertEquals("[3]", anzahl());
    }

    @Test
    void tischeLoeschenNachRueckfrage() {
        // Rows 0 and 1 are tables 3 and 2; the confirmation names both, and one table remains.
        edt(() -> panel.table.setRowSelectionInterval(0, 1));
        klicke(panel, "Loeschen");
        String frage = antworte("Bestaetigung", ja());

        assertTrue(frage.contains("Tisch 3") && frage.contains("Tisch 2"), frage);
        assertEquals("[1]", anzahl());
        assertEquals(1, gespeichert().getData().getTabelle(2400, 0).getZeilen().size());
    }

    @Test
    void filterGrenztListeEin() {
        tippe(finde(panel, JTextField.class, null), "tisch 2");
        assertEquals("[1]", anzahl());
        assertEquals("2", wert(() -> panel.table.getValueAt(0, 1)));
        tippe(finde(panel, JTextField.class, null), "");
        assertEquals("[3]", anzahl());
    }

    @Test
    void editorLehntVergebeneNummerUndLeereBezeichnungAb() {
        klicke(panel, "Tisch");
        DialogEinstellung_Edit d = fenster(DialogEinstellung_Edit.class, "Anlegen");
        tippe(felder(d).get(0), "2");
        klicke(d, "Speichern");
        // A taken number is refused first; with the free number 9, the empty name is refused next.
        assertTrue(antworte("Fehler", ok()).contains("Nummer"));

        tippe(felder(d).get(0), "9");
        // Abbrechen then leaves the three tables untouched.
        tippe(felder(d).get(1), "");
        klicke(d, "Speichern");
        assertTrue(antworte("Fehler", ok()).contains("Bezeichnung"));

        klicke(d, "Abbrechen");
        warteZu(d);
        assertEquals(3, app.getData().getTabelle(2400, 0).getZeilen().size());
    }

    @Test
    void csvExportHaeltDieGezeigtenZeilen() throws Exception {
        File csv = new File(dir, "tische.csv");
        klicke(panel, "Tabelle in csv-format exportieren");
        dateiWaehlen(csv);
        // The file is written after the file chooser closes, so the test waits for it to exist.
        warteBis(csv::exists);
        List<String> zeilen = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
        // A header line plus the three rows shown, the first data row being Tisch 3 as in the
        // descending list.
        assertEquals(4, zeilen.size());
        assertTrue(zeilen.get(1).contains("Tisch 3"), zeilen.get(1));
    }
}
