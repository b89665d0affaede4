package melvelia;

import static melvelia.GuiTestHilfe.*;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import java.util.stream.Stream;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import melvelia.booking.MainFrame;
import melvelia.tabelle.KontaktTabellenInit;
import melvelia.tabelle.KundenTabellenInit;
import melvelia.tabelle.RollenTabellenInit;
import melvelia.tables.*;

import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.gui.standard.Databox_FarbStatus;
import tmtemplate.tmUtils.TmString;

/**
 * The fixture of the tests that build the program's panels: a fresh data folder with the tables MelveLia.main sets
 * up, a Controller on it, and every window closed after the test. The setups run once a test class, in a folder
 * that each test gets a copy of.
 */
public abstract class FrischeDaten {

    @TempDir
    static File vorlage;
    @TempDir
    protected File dir;
    protected RestController app;

    @BeforeAll
    static void vorlageAnlegen() {
        TmTemplate.ARGS_DATA = vorlage.getPath();
        tabellen(gespeichert());
    }

    @BeforeEach
    void datenordner() throws IOException {
        Path von = vorlage.toPath();
        try (Stream<Path> dateien = Files.walk(von)) {
            for (Path p : (Iterable<Path>) dateien::iterator) {
                Files.copy(p, dir.toPath().resolve(von.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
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

    /**
     * The table setups of MelveLia.main, in its order; of its inline blocks only the layouts of 2452 and 2456,
     * which the menu tab reads.
     */
    static void tabellen(RestController app) {
        ReservationTableBuilder.setupTables(app, 0, 2400);
        ReservationTableBuilder.setupTables(app, 1, 2400);
        ReservationGrid.ensureTableSetup(app, 2401, 0);
        ReservationGrid.ensureTableSetup(app, 2401, 1);
        OrderTimeGrid.ensureTableSetup(app, 2410, 0);
        OrderTimeGrid.ensureTableSetup(app, 2410, 1);
        CalendarRowBuilder.ensureTables(app, 2411, 0);
        CalendarRowBuilder.ensureTables(app, 2411, 1);
        farbStatus(app, 2412, "bestellung_nicht_aufgenommen", "bestellung_aufgenommen");
        farbStatus(app, 2413, "bestellt", "gebracht");
        Databox_FarbStatus.init(app, 2421, 0, status("reserviert", "storniert", "#999999"));
        Databox_FarbStatus.init(app, 2421, 1, status("reserviert", "storniert", "#999999"));
        ProductTableSetup.ensureTables(app, 2450, 0);
        ProductTableSetup.ensureTables(app, 2450, 1);
        ItemTableSetup.ensureTables(app, 2451, 0);
        ItemTableSetup.ensureTables(app, 2451, 1);
        TabellenColumns preise = new TabellenColumns(2452, 0, "1.04");
        preise.addColumn(2, "preiskategorie", 0, 200, 2, 0);
        preise.addColumn(3, "preis", 1, 100, 4, 7);
        app.getData().getTabellenSpalten().set(preise);
        PriceRuleTableSetup.ensureTables(app, 2455, 0);
        PriceRuleTableSetup.ensureTables(app, 2455, 1);
        TabellenColumns regeln = new TabellenColumns(2456, 0, "1.04");
        regeln.addColumn(8, "typ", 0, 200, 2, 0);
        regeln.addColumn(9, "zeitraum", 1, 120, 2, 0);
        app.getData().getTabellenSpalten().set(regeln);
        Databox_Combobox.initTabelleCombo(app, 1014, 0, "1.02", Arrays.asList("internet", "internetseite", "telefon"));
        Databox_Combobox.initTabelleCombo(app, 1040, 0, "1.02", Arrays.asList("arabisch", "deutsch", "englisch",
                "spanisch", "franzoesisch", "italienisch", "indisch", "japanisch", "koreanisch", "polnisch",
                "portugiesisch", "russisch", "chinesisch"));
        Databox_Combobox.initTabelleCombo(app, 10014, 0, "1.02", Arrays.asList("deutschland", "oesterreich",
                "schweiz", "russland", "frankreich", "polen", "china", "england", "spanien"));
        Databox_Combobox.initTabelleCombo(app, 10015, 0, "1.02", Arrays.asList("herr", "frau"));
        InvoiceTableSetup.initTable(app, 10000, 0);
        InvoiceTableSetup.initTable(app, 10000, 1);
        InvoiceTableSetup.initTable(app, 10000, 2);
        TypTableSetup.initTable(app, 10005, 0);
        TypTableSetup.initTable(app, 10005, 1);
        StatusTableSetup.initTable(app, 10006, 0);
        TextBlockTableSetup.initTable(app, 10007, 0);
        TextBlockTableSetup.initTable(app, 10007, 1);
        RechnungTabelleSetup.apply(app, 10008, 0);
        RechnungTabelleSetup.apply(app, 10008, 1);
        BarTabelleSetup.apply(app, 10009, 0);
        BarTabelleSetup.apply(app, 10009, 1);
        BankkontoTabelleSetup.apply(app, 10010, 0);
        BankkontoTabelleSetup.apply(app, 10010, 1);
        SpaltenTabelleSetup.apply(app, 10011, 0);
        SpaltenTabelleSetup.apply(app, 10011, 1);
        KasseTabelleSetup.apply(app, 10012, 0);
        KasseTabelleSetup.apply(app, 10012, 1);
        LieferungTabelleSetup.apply(app, 10016, 0);
        LieferungTabelleSetup.apply(app, 10016, 1);
        LieferungTextTabelleSetup.apply(app, 10017, 0);
        LieferungTextTabelleSetup.apply(app, 10017, 1);
        StatusTabelleSetup.apply(app, 10021, 0);
        LetterTemplateTable.upgradeTable(app, 10022, 0);
        LetterTemplateTable.upgradeTable(app, 10022, 1);
        ProductTable.upgradeTable(app, 10030, 0);
        ProductTable.upgradeTable(app, 10030, 1);
        CategoryTable.upgradeTable(app, 10031, 0);
        CategoryTable.upgradeTable(app, 10031, 1);
        ArticleUnitTable.upgradeTable(app, 10032, 0);
        ValueTable.upgradeTable(app, 10033, 0);
        ValueTable.upgradeTable(app, 10033, 1);
        KundenTabellenInit.ensureTableDefaults(app, 2430, 0);
        KundenTabellenInit.ensureTableDefaults(app, 2430, 1);
        Databox_Combobox.initTabelleCombo(app, 2431, 0, "1.11", null);
        RollenTabellenInit.ensureTableDefaults(app, 2460, 0);
        RollenTabellenInit.ensureTableDefaults(app, 2460, 1);
        Databox_Combobox.initTabelleCombo(app, 2461, 0, "1.11", null);
        Databox_Combobox.initTabelleCombo(app, 1551, 0, "1.11", Arrays.asList("kaeufer", "verkaeufer"));
        KontaktTabellenInit.ensureTableDefaults(app, 1550, 0);
        KontaktTabellenInit.ensureTableDefaults(app, 1550, 1);
    }

    private static void farbStatus(RestController app, int tabNr, String erster, String zweiter) {
        Databox_FarbStatus.init(app, tabNr, 0, status(erster, zweiter, "#66ff66"));
        Databox_FarbStatus.init(app, tabNr, 1, status(erster, zweiter, "#66ff66"));
    }

    private static List<TmString> status(String erster, String zweiter, String farbe) {
        return Arrays.asList(new TmString(erster, "#FFFF00", "J", "10"), new TmString(zweiter, farbe, "N", "20"));
    }

    /** A new row with these cells (column, value, column, value ...), added to the table. */
    protected DataboxZeile zeile(int tabelle, Object... spalteWert) {
        DataboxZeile z = app.newDto();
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

    /** The main window as MelveLia builds it, the first-start wizard answered. */
    protected MainFrame hauptfenster() {
        AtomicReference<MainFrame> f = new AtomicReference<>();
        SwingUtilities.invokeLater(() -> f.set(new MainFrame(app, null)));
        antworte(app.s("einrichtung"), ok()); // language
        antworte(app.s("einrichtung"), ok()); // date and time formats
        warteBis(() -> f.get() != null);
        edt(() -> f.get().setVisible(true));
        return f.get();
    }
}
