/*
 * Runs the program's real entry point twice on one temporary data folder and checks both what a
 * user sees and what is stored on disk. The single test starts with the two-step first-start
 * wizard answered and then works the main window: the F5 menu item, an F10 key press, and the
 * article import from a CSV file. Each check of stored data builds a new RestController on the
 * folder, so it reads the files rather than the running window's state. Before the second start
 * the test records the trial-start setting and the line count of each table file, and after a
 * start without the wizard both must be unchanged.
 */
package melvelia;

import static melvelia.GuiTestHilfe.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import melvelia.bestellung.BestellungenPanel;
import melvelia.booking.MainFrame;
import melvelia.reservation.ReservationDialog;

import tmtemplate.Data;

/** MelveLia.main on a fresh data folder: first-start wizard, main window with its tabs, trial start stored, F5, F10, the
 * import of articles; a second start. */
class MelveLiaTest {

    /**
     * JUnit gives each test a new empty folder, which is passed to MelveLia.main as --data; the
     * files the test reads lie in its tm14_rest subfolder.
     */
    @TempDir
    File verz;

    @AfterEach
    void schliessen() {
        schliesseFenster();
    }

    /** The number of rows in each table's file. */
    private Map<String, Integer> zeilen() throws IOException {
        Map<String, Integer> m = new TreeMap<>();
        // Only files named t, digits and .txt are counted, one map entry per table file; if
        // tm14_rest is missing, listFiles gives null and the loop throws. The TreeMap keeps names
        // sorted, so a failed comparison lists the tables in order.
        for (File t : new File(verz, "tm14_rest").listFiles((d, n) -> n.matches("t\\d+\\.txt"))) {
            m.put(t.getName(), Files.readAllLines(t.toPath()).size());
        }
        return m;
    }

    private Properties dbEinstellungen() throws IOException {
        Properties p = new Properties();
        // The properties are read from the file each time, so they show what the program wrote and
        // not a value held in memory.
        try (FileInputStream in = new FileInputStream(new File(verz, "tm14_rest/db_einstellungen.properties"))) {
            p.load(in);
        }
        return p;
    }

    @Test
    void ersterStartMitWizardDannF5F10UndZweiterStart() throws Exception {
        MainFrame f = FrischeDaten.starte(verz, true);
        assertTrue(wert(() -> f.getTitle()).startsWith("MelveLia V2.01.10"));
        JTabbedPane tabs = finde(f, JTabbedPane.class, null);
        assertEquals(8, (int) wert(tabs::getTabCount));
        assertNotNull(dbEinstellungen().getProperty("es_dt"));
        // the default rows of the category and unit tables and the delivery type
        Data daten = new RestController("tm14_rest", "V2.01.10").getData();
        assertNotNull(daten.getTabelle(10031, 0).suchen(6, "Zzz"));
        assertNotNull(daten.getTabelle(10032, 0).suchen(6, "Zzz"));
        assertNotNull(daten.getTabelle(10016, 0).suchen(5, "lieferung"));

        // The F5 item is found by its accelerator, not by its text, among the direct items of each
        // top menu; if no item has F5 the result is null and the doClick below throws.
        JMenuItem f5 = wert(() -> {
            for (int i = 0; i < f.getJMenuBar().getMenuCount(); i++) {
                for (java.awt.Component m : f.getJMenuBar().getMenu(i).getMenuComponents()) {
                    if (m instanceof JMenuItem && KeyStroke.getKeyStroke("F5").equals(((JMenuItem) m).getAccelerator())) {
                        return (JMenuItem) m;
                    }
                }
            }
            return null;
        });
        edt(f5::doClick);
        // Tab 0 must be the orders panel, or the cast fails; the next assertion then proves that
        // F5 selected it.
        BestellungenPanel bestellungen = (BestellungenPanel) wert(() -> tabs.getComponentAt(0));
        assertEquals(bestellungen, wert(tabs::getSelectedComponent));
        JTabbedPane reiter = finde(bestellungen, JTabbedPane.class, null);
        assertEquals(2, (int) wert(reiter::getTabCount));

        // F10 pressed in the main window: a new reservation
        SwingUtilities.invokeLater(() -> SwingUtilities.processKeyBindings(new KeyEvent(tabs, KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), 0, KeyEvent.VK_F10, KeyEvent.CHAR_UNDEFINED)));
        // The key event is posted with invokeLater so that the modal dialog it opens does not
        // block the test thread; fenster waits for the dialog and dispose closes it.
        edt(fenster(ReservationDialog.class, null)::dispose);

        // Datei > Import > articles: a CSV file as the lists' export writes it, into table 10030
        File csv = new File(verz, "artikel.csv");
        Files.write(csv.toPath(), List.of("Bezeichnung;Preis", "Garderobe;3"));
        // The first item of the File menu is a submenu whose first entry is the article import; it
        // is clicked later on the event thread so that its file dialog can be answered from here.
        JMenuItem artikel = wert(() -> ((JMenu) f.getJMenuBar().getMenu(0).getMenuComponent(0)).getItem(0));
        SwingUtilities.invokeLater(artikel::doClick);
        dateiWaehlen(csv);
        antworte(UIManager.getString("OptionPane.messageDialogTitle"), ok());
        // The number 3 from the CSV is stored formatted as 3,00 in column 6, read back through a
        // fresh controller.
        assertEquals("3,00", new RestController("tm14_rest", "V2.01.10").getData().getTabelle(10030, 0)
                .suchen(4, "Garderobe").get(6));

        // a second start on that folder, inside the month: no wizard, the trial start kept, no rows added
        String esDt = dbEinstellungen().getProperty("es_dt");
        Map<String, Integer> zeilen = zeilen();
        schliesseFenster();
        // With false no wizard is answered; starte still waits for main to end and returns the new
        // main window.
        MainFrame zweites = FrischeDaten.starte(verz, false);
        assertTrue(wert(zweites::isShowing));
        assertEquals(esDt, dbEinstellungen().getProperty("es_dt"));
        assertEquals(zeilen, zeilen());
    }
}
