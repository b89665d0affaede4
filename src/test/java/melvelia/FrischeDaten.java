package melvelia;

import static melvelia.GuiTestHilfe.*;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.function.Supplier;
import java.util.stream.Stream;

import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import melvelia.booking.MainFrame;

import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;

/**
 * The fixture of the tests that build the program's panels: a fresh data folder as MelveLia.main leaves it after a
 * first start, a Controller on it, and every window closed after the test. The start runs once a test class, in a
 * folder that each test gets a copy of.
 */
public abstract class FrischeDaten {

    /**
     * Shared by the whole class: the template folder from the single first start.
     */
    @TempDir
    static File vorlage;
    @TempDir
    protected File dir;
    protected RestController app;

    @BeforeAll
    static void vorlageAnlegen() throws InterruptedException {
        // Closes the windows of that start, so each test begins with none showing.
        starte(vorlage, true);
        schliesseFenster();
    }

    /**
     * MelveLia.main on that base folder, on another thread (the first-start wizard is modal): answers the wizard on
     * a first start, waits until main has ended and returns its main window.
     */
    static MainFrame starte(File verz, boolean ersterStart) throws InterruptedException {
        // Runs main on its own thread, because the modal wizard would otherwise block the test
        // thread.
        Thread t = new Thread(() -> MelveLia.main(new String[] {"--data=" + verz.getPath()}));
        t.start();
        if (ersterStart) {
            antworte("Einrichtung", ok()); // language
            antworte("Einrichtung", ok()); // date and time formats
        }
        MainFrame f = fenster(MainFrame.class, null);
        // main must return within 20 s after showing its window, or the start fails.
        t.join(20000);
        assertFalse(t.isAlive());
        return f;
    }

    @BeforeEach
    void datenordner() throws IOException {
        Path von = vorlage.toPath();
        try (Stream<Path> dateien = Files.walk(von)) {
            // walk lists a folder before its contents, so each folder exists before its files are
            // copied. REPLACE_EXISTING is needed because the root itself already exists.
            for (Path p : (Iterable<Path>) dateien::iterator) {
                Files.copy(p, dir.toPath().resolve(von.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Points the program at the copy before the Controller reads it.
        TmTemplate.ARGS_DATA = dir.getPath();
        app = gespeichert();
    }

    @AfterEach
    void fensterSchliessen() {
        schliesseFenster();
    }

    /** A new Controller on the data folder: it reads what is stored there. */
    protected static RestController gespeichert() {
        return new RestController("tm14_rest", "V2.01.10");
    }

    /** A new row with these cells (column, value, column, value ...), added to the table. */
    protected DataboxZeile zeile(int tabelle, Object... spalteWert) {
        DataboxZeile z = app.newDto();
        // Arguments come in pairs of Integer column and String value. An odd count or other types
        // throw.
        for (int i = 0; i < spalteWert.length; i += 2) {
            z.set((Integer) spalteWert[i], (String) spalteWert[i + 1]);
        }
        app.getData().add(tabelle, z);
        return z;
    }

    /** Shows the panel (made on the event thread) in a frame that is the program's main window. */
    protected <T extends Component> T zeige(Supplier<T> panel) {
        return wert(() -> {
            JFrame frame = new JFrame("MelveLia");
            T p = panel.get();
            frame.add(p);
            app.setGui(frame);
            frame.setSize(1200, 700);
            frame.setVisible(true);
            return p;
        });
    }

    /** The main window as MelveLia builds it (the fixture's start answered the first-start wizard). */
    protected MainFrame hauptfenster() {
        return wert(() -> {
            MainFrame f = new MainFrame(app, null);
            f.setVisible(true);
            return f;
        });
    }
}
