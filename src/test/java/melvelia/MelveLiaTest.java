package melvelia;

import static melvelia.GuiTestHilfe.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;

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

import tmtemplate.TmTemplate;

/** MelveLia.main on a fresh data folder: first-start wizard, main window with its tabs, trial start stored, F5, the import of
 * articles; a second start. */
class MelveLiaTest {

    @TempDir
    File verz;

    @AfterEach
    void schliessen() {
        schliesseFenster();
    }

    /** Starts MelveLia.main on another thread (the wizard is modal) and returns when it has ended. */
    private Thread starten() {
        TmTemplate.ARGS_LANG = "de";
        Thread t = new Thread(() -> MelveLia.main(new String[] {"--data=" + verz.getPath()}));
        t.start();
        return t;
    }

    private MainFrame hauptfenster() {
        return fenster(MainFrame.class, null);
    }

    private Properties dbEinstellungen() throws IOException {
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(new File(verz, "tm14_rest/db_einstellungen.properties"))) {
            p.load(in);
        }
        return p;
    }

    @Test
    void ersterStartMitWizardDannF5UndZweiterStart() throws Exception {
        Thread t = starten();
        antworte("Einrichtung", ok()); // language
        antworte("Einrichtung", ok()); // date and time formats
        MainFrame f = hauptfenster();
        t.join(20000);
        assertFalse(t.isAlive());
        assertTrue(wert(() -> f.getTitle()).startsWith("MelveLia V2.01.10"));
        JTabbedPane tabs = finde(f, JTabbedPane.class, null);
        assertEquals(8, (int) wert(tabs::getTabCount));
        assertNotNull(dbEinstellungen().getProperty("es_dt"));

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
        BestellungenPanel bestellungen = (BestellungenPanel) wert(() -> tabs.getComponentAt(0));
        assertEquals(bestellungen, wert(tabs::getSelectedComponent));
        JTabbedPane reiter = finde(bestellungen, JTabbedPane.class, null);
        assertEquals(2, (int) wert(reiter::getTabCount));

        // Datei > Import > articles: a CSV file as the lists' export writes it, into table 10030
        File csv = new File(verz, "artikel.csv");
        Files.write(csv.toPath(), List.of("Bezeichnung;Preis", "Garderobe;3"));
        JMenuItem artikel = wert(() -> ((JMenu) f.getJMenuBar().getMenu(0).getMenuComponent(0)).getItem(0));
        SwingUtilities.invokeLater(artikel::doClick);
        dateiWaehlen(csv);
        antworte(UIManager.getString("OptionPane.messageDialogTitle"), ok());
        assertEquals("3,00", new RestController("tm14_rest", "V2.01.10").getData().getTabelle(10030, 0)
                .suchen(4, "Garderobe").get(6));

        // a second start on that folder, inside the month: no wizard, the trial start kept
        String esDt = dbEinstellungen().getProperty("es_dt");
        schliesseFenster();
        t = starten();
        MainFrame zweites = hauptfenster();
        t.join(20000);
        assertFalse(t.isAlive());
        assertTrue(wert(zweites::isShowing));
        assertEquals(esDt, dbEinstellungen().getProperty("es_dt"));
    }
}
