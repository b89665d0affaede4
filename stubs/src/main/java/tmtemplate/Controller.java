// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmLog;

/**
 * The program's controller: the data folder (base folder of TmTemplate.parseArgs plus the folder name),
 * translations, settings (einstellungen.properties) and DB settings (db_einstellungen.properties, which
 * also hold the id counter), the main window and the error dialogs.
 */
public class Controller {

    private static final String K_ID_ZAEHLER = "id.zaehler";

    private final String verzName;
    private final String versionNr;
    private final Data data;
    private final File einstellungenDatei;
    private final File dbEinstellungenDatei;
    private final Properties einstellungen = new Properties();
    private final Properties dbEinstellungen = new Properties();
    private final Properties texte = new Properties();
    private JFrame gui;

    public Controller(String verzName, String versionNr) {
        this.verzName = verzName;
        this.versionNr = versionNr;
        File verz = new File(TmTemplate.ARGS_DATA, verzName);
        verz.mkdirs();
        einstellungenDatei = new File(verz, "einstellungen.properties");
        dbEinstellungenDatei = new File(verz, "db_einstellungen.properties");
        laden(einstellungen, einstellungenDatei);
        laden(dbEinstellungen, dbEinstellungenDatei);
        if (getEinstellung("sprache") != null) {
            TmTemplate.ARGS_LANG = getEinstellung("sprache"); // chosen in the first-start wizard
        }
        ladenTexte();
        data = new Data(this, verz);
    }

    public String getVerzName() {
        return verzName;
    }

    public String getVersionNr() {
        return versionNr;
    }

    public Data getData() {
        return data;
    }

    /** The translation of the key for TmTemplate.ARGS_LANG, else the key made readable. */
    public String s(String key) {
        if (key == null) {
            return "";
        }
        String t = texte.getProperty(key);
        if (t != null) {
            return t;
        }
        String r = key.replace('_', ' ');
        return r.isEmpty() ? r : Character.toUpperCase(r.charAt(0)) + r.substring(1);
    }

    /** Reloads the translations after the language changed. */
    public void ladenTexte() {
        texte.clear();
        for (String name : new String[] {"texte", TmTemplate.ARGS_LANG}) {
            try (InputStream in = Controller.class.getResourceAsStream("/lang/" + name + ".properties")) {
                if (in != null) {
                    texte.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                TmLog.log("Keine Uebersetzung: " + e);
            }
        }
    }

    /** An empty row with a fresh id, unique across all tables; the counter is written at once. */
    public DataboxZeile newDto() {
        int id = parsInt(dbEinstellungen.getProperty(K_ID_ZAEHLER)) + 1;
        setDBEinstellung(K_ID_ZAEHLER, "" + id);
        return new DataboxZeile(id);
    }

    private static int parsInt(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getEinstellung(String key) {
        return einstellungen.getProperty(key);
    }

    public int getEinstellungInt(String key) {
        return parsInt(einstellungen.getProperty(key));
    }

    public void setEinstellung(String key, String wert) {
        einstellungen.setProperty(key, wert == null ? "" : wert);
        speichern(einstellungen, einstellungenDatei);
    }

    public String getDBEinstellung(String key) {
        return dbEinstellungen.getProperty(key);
    }

    public void setDBEinstellung(String key, String wert) {
        dbEinstellungen.setProperty(key, wert == null ? "" : wert);
        speichern(dbEinstellungen, dbEinstellungenDatei);
    }

    /** The GUI date format (set by the date-format wizard panel). */
    public String getFormatTmDatum() {
        String f = getEinstellung("format.datum");
        return f == null || f.isEmpty() ? "dd.MM.yyyy" : f;
    }

    /** The long GUI time format (set by the date-format wizard panel). */
    public String getFormatTmZeitLang() {
        String f = getEinstellung("format.zeit.lang");
        return f == null || f.isEmpty() ? "HH:mm:ss" : f;
    }

    public String getWaehrungszeichen() {
        String w = getDBEinstellung("bondrucker.waehrung");
        return w == null ? "\u20ac" : w;
    }

    public JFrame getGui() {
        return gui;
    }

    public void setGui(JFrame gui) {
        this.gui = gui;
    }

    public static boolean isMacOs() {
        return System.getProperty("os.name", "").toLowerCase().startsWith("mac");
    }

    /** The first-start wizard's panels; the program overrides this. */
    public List getWizardPanels(boolean nochKeineSpracheGeladen) {
        return new ArrayList<>();
    }

    /** No plug-ins exist for this program: nothing is loaded into the tabs. */
    public void loadPlugins(javax.swing.JTabbedPane tabs) {
    }

    public void showFehler(String text) {
        TmLog.log("Fehler: " + text);
        if (!GraphicsEnvironment.isHeadless()) {
            JOptionPane.showMessageDialog(gui, text, s("fehler"), JOptionPane.ERROR_MESSAGE);
        }
    }

    public void showFehler(Exception e) {
        e.printStackTrace();
        showFehler(String.valueOf(e));
    }

    public void showUnerwartetenFehler() {
        showFehler(s("unerwarteter_fehler"));
    }

    public void setCursorWait() {
        if (gui != null) {
            gui.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        }
    }

    public void setCursorDefault() {
        if (gui != null) {
            gui.setCursor(Cursor.getDefaultCursor());
        }
    }

    /** Whether the fonts of getOtherFont are used (for scripts the default font lacks). */
    public boolean showOtherFonts() {
        return "J".equals(getEinstellung("andere.schrift"));
    }

    public Font getOtherFont() {
        return new Font(Font.SANS_SERIF, Font.PLAIN, 12);
    }

    private static void laden(Properties p, File f) {
        if (f.exists()) {
            try (InputStream in = new FileInputStream(f)) {
                p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static void speichern(Properties p, File f) {
        try (OutputStream out = new FileOutputStream(f)) {
            p.store(new java.io.OutputStreamWriter(out, StandardCharsets.UTF_8), null);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
