package melvelia.main.einheit;

import static melvelia.GuiTestHilfe.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import melvelia.ReservationGrid;
import melvelia.ReservationTableBuilder;
import melvelia.RestController;
import melvelia.tables.ArticleUnitTable;
import melvelia.tische.TischListePanel;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.InterfaceOpenEinstellungenTab;
import tmtemplate.einstellungen.miListe.PE_TAB;

/** The settings tab (EinstellungPanel): units, halls, the settings menu. */
class EinstellungPanelTest {

    @TempDir
    File dir;
    RestController app;
    EinstellungPanel panel;
    JFrame frame;

    @BeforeEach
    void start() {
        TmTemplate.ARGS_DATA = dir.getPath();
        app = new RestController("tm14_rest", "V2.01.10");
        ReservationTableBuilder.setupTables(app, 0, 2400);
        ReservationTableBuilder.setupTables(app, 1, 2400);
        ReservationGrid.ensureTableSetup(app, 2401, 0);
        ReservationGrid.ensureTableSetup(app, 2401, 1);
        ArticleUnitTable.upgradeTable(app, 10032, 0);
        DataboxZeile stueck = app.newDto();
        stueck.set(6, "Stueck");
        stueck.set(4, "J");
        app.getData().add(10032, stueck);
        edt(() -> {
            frame = new JFrame("MelveLia");
            // wie booking/SettingsTabOpener: den Reiter zeigen und den Knoten waehlen
            panel = new EinstellungPanel(app, new InterfaceOpenEinstellungenTab() {
                public void showEinstellungenTab(int node) {
                    panel.selectInJTree1(node);
                }
            }, null);
            frame.add(panel);
            app.setGui(frame);
            frame.setSize(1000, 500);
            frame.setVisible(true);
        });
    }

    @AfterEach
    void ende() {
        edt(() -> frame.dispose());
    }

    private int gezeigteTabelle() {
        return wert(() -> finde(panel, PE_TAB.class, null).getConfig().getTabelleNummer());
    }

    private JTextField feldMit(DialogEinstellung_Edit d, String text) {
        return wert(() -> alle(d, JTextField.class).stream().filter(f -> f.getText().equals(text)).findFirst().get());
    }

    private DataboxTabelle gespeichert(int tabNr) {
        return new RestController("tm14_rest", "V2.01.10").getData().getTabelle(tabNr, 0);
    }

    @Test
    void einheitAnlegenUndZumStandardMachen() {
        assertEquals(10032, gezeigteTabelle());
        klicke(panel, "Hinzufuegen");
        DialogEinstellung_Edit d = fenster(DialogEinstellung_Edit.class, "Anlegen");
        tippe(feldMit(d, ""), "kg");
        klicke(d, "Speichern");
        warteZu(d);

        assertEquals(2, wert(() -> finde(panel, JTable.class, null).getRowCount()));
        assertEquals("J", gespeichert(10032).suchen(6, "kg").get(4));
        assertEquals("N", gespeichert(10032).suchen(6, "Stueck").get(4));
    }

    @Test
    void raumUeberMenueAnlegenUndTischZaehlt() {
        JMenu menu = wert(() -> panel.getMenu());
        edt(() -> menu.getItem(1).doClick());
        assertEquals(2401, gezeigteTabelle());

        klicke(panel, "Hinzufuegen");
        DialogEinstellung_Edit d = fenster(DialogEinstellung_Edit.class, "Anlegen");
        feldMit(d, "1");                       // vorgeschlagene Nummer
        feldMit(d, "Raum 1");                  // vorgeschlagene Bezeichnung
        klicke(d, "Speichern");
        warteZu(d);
        assertEquals("Raum 1", gespeichert(2401).suchen(5, "1").get(4));
        assertEquals("1", app.getEinstellung("num.nummer.2401"));

        TischListePanel tische = wert(() -> new TischListePanel(app));
        edt(() -> frame.add(tische, java.awt.BorderLayout.SOUTH));
        klicke(tische, "Tisch");
        DialogEinstellung_Edit t = fenster(DialogEinstellung_Edit.class, "Anlegen");
        edt(() -> finde(t, JComboBox.class, null).setSelectedItem("Raum 1"));
        klicke(t, "Speichern");
        warteZu(t);

        edt(() -> panel.selectInJTree1(0));
        edt(() -> panel.selectInJTree1(1));
        JTable liste = finde(panel, JTable.class, null);
        assertEquals("1", wert(() -> liste.getValueAt(0, 3)));   // Anzahl der Tische
    }

    @Test
    void zweiterRaumMitVergebenerNummerWirdAbgelehnt() {
        DataboxZeile saal = app.newDto();
        saal.set(4, "Terrasse");
        saal.set(5, "5");
        app.getData().add(2401, saal);
        edt(() -> panel.selectInJTree1(1));
        klicke(panel, "Hinzufuegen");
        DialogEinstellung_Edit d = fenster(DialogEinstellung_Edit.class, "Anlegen");
        tippe(feldMit(d, "1"), "5");
        klicke(d, "Speichern");
        assertTrue(antworte("Fehler", ok()).contains("Nummer"));
        klicke(d, "Abbrechen");
        warteZu(d);
        assertEquals(1, gespeichert(2401).getZeilen().size());
    }
}
