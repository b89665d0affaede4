package melvelia.detail;

import static melvelia.GuiTestHilfe.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import melvelia.RestController;
import melvelia.main.detail.DetailPanel;
import melvelia.tabelle.KundenTabellenInit;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

/** The guests tab (DetailPanel) on a fresh data folder, driven as a user would. */
class GastTest {

    @TempDir
    File dir;
    RestController app;
    DetailPanel panel;
    JFrame frame;

    @BeforeEach
    void start() {
        TmTemplate.ARGS_DATA = dir.getPath();
        app = new RestController("tm14_rest", "V2.01.10");
        Databox_Combobox.initTabelleCombo(app, 10015, 0, "1.02", Arrays.asList("herr", "frau"));
        KundenTabellenInit.ensureTableDefaults(app, 2430, 0);
        KundenTabellenInit.ensureTableDefaults(app, 2430, 1);
        Databox_Combobox.initTabelleCombo(app, 2431, 0, "1.11", null);
        edt(() -> {
            frame = new JFrame("MelveLia");
            panel = new DetailPanel(app);
            frame.add(panel);
            app.setGui(frame);
            frame.setSize(1100, 500);
            frame.setVisible(true);
        });
    }

    @AfterEach
    void ende() {
        edt(() -> frame.dispose());
    }

    private DataboxZeile gast(String nummer, String name) {
        DataboxZeile z = app.newDto();
        z.set(4, nummer);
        z.set(6, name);
        app.getData().add(2430, z);
        return z;
    }

    /** The editor's text fields: 0 name1, 1 name2, 2 name3, 3 birth date, 4 birth place, 6 number. */
    private List<JTextField> felder(JDialog d) {
        return wert(() -> alle(d, JTextField.class));
    }

    @Test
    void gastMitAdresseAnlegen() {
        gast("1", "Alt");
        klicke(panel, "Hinzufuegen");
        DialogEinstellung_Edit d = fenster(DialogEinstellung_Edit.class, "Anlegen");
        List<JTextField> f = felder(d);
        assertEquals("2", wert(() -> f.get(6).getText()));
        tippe(f.get(0), "Meier");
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
        assertEquals(2, wert(t::getRowCount));
        DataboxZeile g = new RestController("tm14_rest", "V2.01.10").getData().getTabelle(2430, 0).suchen(4, "2");
        assertEquals("Meier|1980.02.03", g.get(6) + "|" + g.get(9));
        assertEquals("2", app.getEinstellung(PersonDataPanel.numberCounterKey));
        DataboxZeile adr = app.getData().getTabelle(2434, 0).suchen(4, "" + g.getId());
        assertEquals("Privat|Hauptstr. 1|Berlin", adr.get(5) + "|" + adr.get(6) + "|" + adr.get(8));
        assertTrue(app.getData().getTabelle(2435, 0).suchen(2, "Privat") != null);
    }

    @Test
    void ohneNameUndMitVergebenerNummerAbgelehnt() {
        gast("7", "Alt");
        klicke(panel, "Hinzufuegen");
        DialogEinstellung_Edit d = fenster(DialogEinstellung_Edit.class, "Anlegen");
        List<JTextField> f = felder(d);
        klicke(d, "Speichern");
        assertTrue(antworte("Fehler", ok()).contains("Name1"));
        tippe(f.get(0), "Neu");
        tippe(f.get(6), "7");
        klicke(d, "Speichern");
        assertTrue(antworte("Fehler", ok()).contains("Nummer"));
        assertTrue(wert(d::isShowing));
        klicke(d, "Abbrechen");
        warteZu(d);
        assertEquals(1, app.getData().getTabelle(2430, 0).getZeilen().size());
    }

    @Test
    void showGuestWaehltDenGast() {
        gast("1", "Erster");
        DataboxZeile zweiter = gast("2", "Zweiter");
        edt(() -> panel.showGuest(zweiter));
        JTable t = finde(panel, JTable.class, null);
        assertEquals(2, wert(t::getRowCount));
        assertEquals("Zweiter", wert(() -> t.getValueAt(t.getSelectedRow(), t.getColumnModel().getColumnIndex("Name1"))));
    }
}
