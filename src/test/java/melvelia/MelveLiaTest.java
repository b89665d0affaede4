package melvelia;

import static melvelia.GuiTestHilfe.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import melvelia.bestellung.BestellungenPanel;
import melvelia.booking.MainFrame;

import tmtemplate.TmTemplate;

/** MelveLia.main on a fresh data folder: first-start wizard, main window with its tabs, trial start stored, F5. */
class MelveLiaTest {

    @TempDir
    File verz;

    @AfterEach
    void schliessen() {
        edt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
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
    void ersterStartMitWizardDannHauptfensterUndF5() throws Exception {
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
    }

    @Test
    void zweiterStartInnerhalbDesMonatsStartetOhneWizard() throws Exception {
        Thread t = starten();
        antworte("Einrichtung", ok());
        antworte("Einrichtung", ok());
        hauptfenster();
        t.join(20000);
        String esDt = dbEinstellungen().getProperty("es_dt");
        schliessen();

        t = starten();
        MainFrame f = hauptfenster();
        t.join(20000);
        assertFalse(t.isAlive());
        assertTrue(wert(f::isShowing));
        assertEquals(esDt, dbEinstellungen().getProperty("es_dt"));
    }
}
