/*
 * Starts the desktop application. It reads the arguments, picks a language on macOS or UWP starts,
 * shows a splash window, then creates the RestController. Before any window is built, it writes
 * table column layouts, sort orders, color status lists, combobox entries and document templates
 * into the controller's data. Most inline table blocks follow one versioned pattern: look up the
 * stored definition for a table number and table type, and build a new one only when none exists
 * or its version string differs. Once the main frame is visible the splash is hidden, and in a
 * test version a stored first-start stamp ends the process once it is over a month old.
 */
package melvelia;

import java.awt.Image;
import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

import melvelia.booking.MainFrame;
import melvelia.tabelle.KontaktTabellenInit;
import melvelia.tables.ArticleUnitTable;
import melvelia.tables.CategoryTable;
import melvelia.tables.TypTableSetup;
import melvelia.tables.InvoiceTableSetup;
import melvelia.tables.LetterTemplateTable;
import melvelia.tables.LieferungStatusTabelleSetup;
import melvelia.tables.LieferungTabelleSetup;
import melvelia.tables.LieferungTextTabelleSetup;
import melvelia.tables.ProductTable;
import melvelia.tables.ValueTable;

import tmtemplate.Data;
import tmtemplate.TmTemplate;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.gui.standard.Databox_FarbStatus;
import tmtemplate.startfenster.ImagePanel;
import tmtemplate.startfenster.StartFenster;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmLog;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.vorlagen.VorlagenFactoryGlobal;

public class MelveLia {

    /**
     * Relative path built with the platform separator, so it reads Vendor/rest or Vendor\rest; it
     * is handed to parseArgs together with the command line arguments.
     */
    private static final String restDir = "Vendor" + File.separator + "rest";

    public static void main(String[] args) {
        // Set before parseArgs and initStandard run.
        TmTemplate.DEMO_PRO = "demo";

        new Date().after(new Date(2014 - 1900, 9 - 1, 15));

        // The string passed to initStandard on the next line equals the last element of restDir.
        TmTemplate.parseArgs(args, restDir);
        TmTemplate.initStandard("rest");
        // The same list later goes to the MainFrame constructor; it is replaced by null on starts
        // where no language is selected here.
        List<String> langs = Arrays.asList("en", "de", "ru", "fr", "es", "it");
        // Both branches call selectLang with the same list, so only a macOS run or a UWP start
        // selects a language; every other start leaves langs null.
        if (RestController.isMacOs()) {
            TmTemplate.selectLang(langs);
        } else if (TmTemplate.isUwpStart()) {
            TmTemplate.selectLang(langs);
        } else {
            langs = null; 
        }

        // The resource name depends on ARGS_LANG as it stands after argument parsing and language
        // selection, e.g. "de" gives /start/start_logo_de.png.
        final URL url = MelveLia.class.getResource("/start/start_logo_" + TmTemplate.ARGS_LANG + ".png");
        final Image logo = new ImageIcon(url).getImage();
        ImagePanel logoPanel = new ImagePanel(logo);

        // The splash is created before the controller and all table setup and is hidden only after
        // the main frame is visible, so it stays up through the whole startup; the version string
        // here is the same one passed to RestController.
        final StartFenster startFenster = new StartFenster("V2.01.10", logoPanel);
        final RestController app = new RestController("tm14_rest", "V2.01.10");

        // ReservationTableBuilder takes the table type before the table number, unlike every other
        // setup helper in this method, which takes the number first; each of these tables is set
        // up for types 0 and 1.
        ReservationTableBuilder.setupTables(app, 0, 2400);
        ReservationTableBuilder.setupTables(app, 1, 2400);
        ReservationGrid.ensureTableSetup(app, 2401, 0);
        ReservationGrid.ensureTableSetup(app, 2401, 1);
        OrderTimeGrid.ensureTableSetup(app, 2410, 0);
        OrderTimeGrid.ensureTableSetup(app, 2410, 1);
        CalendarRowBuilder.ensureTables(app, 2411, 0);
        CalendarRowBuilder.ensureTables(app, 2411, 1);

        //2412, bestellungs-status

        List<TmString> tabellenStatus;
        // Each TmString carries a status key, a hex RGB color, a J or N flag and a numeric string
        // (10, 20); the same list is registered for table types 0 and 1 of table 2412.
        tabellenStatus = new ArrayList<>();
        tabellenStatus.add(new TmString("bestellung_nicht_aufgenommen", "#FFFF00", "J", "10"));
        tabellenStatus.add(new TmString("bestellung_aufgenommen", "#66ff66", "N", "20"));
        Databox_FarbStatus.init(app, 2412, 0, tabellenStatus);
        Databox_FarbStatus.init(app, 2412, 1, tabellenStatus);

        //2413, lieferungs-status
        List<TmString> liefStat = new ArrayList<>();
        // Same status-list pattern for table 2413, again with yellow for the first key and green
        // for the second.
        liefStat.add(new TmString("bestellt", "#FFFF00", "J", "10"));
        liefStat.add(new TmString("gebracht", "#66ff66", "N", "20"));
        Databox_FarbStatus.init(app, 2413, 0, liefStat);
        Databox_FarbStatus.init(app, 2413, 1, liefStat);

        // TABELLE, 2420, tabelle_reservierungs_grid -----------------------------------------------------------------
        { //tabelle_reservierungs_grid
            // Table number and table type form the key under which the column layout is stored;
            // version is compared with the stored layout's version by string equality.
            final int _tableNr = 2420; //diese Konstante in allen Tabellen...Columns() verwenden.
            final int _tabellenTypNr = 0;
            final String version = "1.04";
            TabellenColumns neu;
            // Null here means no layout has been stored yet for this key, which leads straight to
            // the rebuild below.
            TabellenColumns tc = app.getData().getTabellenSpalten().getTabellenColumnNachTabNr(_tableNr, _tabellenTypNr);
            boolean erneuern = false;
            // Any difference counts, not only a higher number: a stored 1.05 is replaced by 1.04
            // just as a stored 1.03 is. A column change made here without a new version string has
            // no effect where 1.04 is already stored.
            if (tc != null && !tc.getVersion().equals(version)) {
                erneuern = true;
            }


            // The layout built in this block is handed to set as a whole; nothing from the stored
            // one is carried over by this code.
            if (tc == null || erneuern) { // tabellen-spalten setzen, wenn noch keine oder eine andere Version gespeichert ist.
                neu = new TabellenColumns(_tableNr, _tabellenTypNr, version);
                // The first argument is shared by pairs of columns: 0 for createdt and createtime,
                // 2 for updatetime and updatedt.
                neu.addColumn(0, "createdt", 1, 112, SwingConstants.LEFT, 1);
                neu.addColumn(0, "createtime", -1, 100, SwingConstants.LEFT, 2);
                neu.addColumn(2, "updatetime", -1, 100, SwingConstants.LEFT, 2);
                neu.addColumn(2, "updatedt", -1, 100, SwingConstants.LEFT, 1);

                // Across this table the third arguments other than -1 cover 0 through 13, each
                // exactly once; status holds 0 and kommentar 13.
                neu.addColumn(4, "nummer", 2, 82, SwingConstants.LEFT, 6);
                neu.addColumn(5, "datum", -1, 200, SwingConstants.LEFT, 3);
                neu.addColumn(6, "beginn", 3, 100, SwingConstants.LEFT, 3);
                neu.addColumn(7, "stunden_(ab)", 4, 100, SwingConstants.LEFT, 0);
                neu.addColumn(8, "minuten_(ab)", 5, 100, SwingConstants.LEFT, 0);

                // These four calls use the overload with a trailing true, which no other column of
                // this table passes.
                neu.addColumn(9, "ab15", -1, 100, SwingConstants.LEFT, 0, true);
                neu.addColumn(10, "BisDatum", -1, 100, SwingConstants.LEFT, 0, true);
                neu.addColumn(11, "BisHH", -1, 100, SwingConstants.LEFT, 0, true);
                neu.addColumn(12, "BisMM15", -1, 100, SwingConstants.LEFT, 0, true);

                neu.addColumn(14, "gast", 6, 88, SwingConstants.LEFT, 0);
                neu.addColumn(15, "anrede", 7, 104, SwingConstants.LEFT, 0);
                neu.addColumn(16, "name1", 8, 116, SwingConstants.LEFT, 0);
                neu.addColumn(17, "name2", 9, 113, SwingConstants.LEFT, 0);
                neu.addColumn(18, "telefon", 10, 132, SwingConstants.LEFT, 0);
                neu.addColumn(22, "status", 0, 101, SwingConstants.LEFT, 8);

                neu.addColumn(23, "personenanzahl", 11, 131, SwingConstants.LEFT, 0);
                neu.addColumn(24, "kommentar", 13, 200, SwingConstants.LEFT, 0);

                neu.addColumn(27, "dauer_(stunden)", -1, 138, SwingConstants.LEFT, 0);
                neu.addColumn(28, "dauer_(minuten)", -1, 138, SwingConstants.LEFT, 0);
                neu.addColumn(29, "tisch", 12, 111, SwingConstants.LEFT, 0);
                neu.addColumn(30, "tisch", -1, 200, SwingConstants.LEFT, 0);
                neu.addColumn(31, "tischgroesse", -1, 200, SwingConstants.LEFT, 0);

                app.getData().getTabellenSpalten().set(neu);
            }
        }

        { //tabelle_reservierungs_grid, zweiter teil fuer sortierung
            final int _tableNr = 2420; //diese Konstante in allen Tabellen...Columns() verwenden.
            final int _tabellenTypNr = 0;
            // The sort order carries its own version, independent of the column layout's 1.04, so
            // bumping one leaves the other stored as it is.
            final String version = "1.01";
            TabellenSortierung neu;
            // Sort orders live in a separate store, reached through getTabellenSortierungen, keyed
            // by the same table number and type as the columns.
            TabellenSortierung ts = app.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(_tableNr, _tabellenTypNr);
            boolean erneuern = false;
            if (ts != null && !ts.getVersion().equals(version)) {
                erneuern = true;
            }

            if (ts == null || erneuern) {
                // The single field (4, 6) matches the nummer column, whose first argument is 4 and
                // last argument is 6.
                TabellenSortierungsFeld[] felder = {
                    new TabellenSortierungsFeld(4, 6),
                    };
                // The fourth argument is false here, as in every sort setup of this method except
                // table 10001.
                neu = new TabellenSortierung(_tableNr, _tabellenTypNr, version, false, felder);
                app.getData().getTabellenSortierungen().set(neu);
            }
        }

        // TABELLE, 2421, reservierungs_action_status -----------------------------------------------------------------
        List<TmString> statusDBAction = new ArrayList<>();
        // Same status-list pattern for table 2421, with a gray color for the second key,
        // storniert.
        statusDBAction.add(new TmString("reserviert", "#FFFF00", "J", "10"));
        statusDBAction.add(new TmString("storniert", "#999999", "N", "20"));
        Databox_FarbStatus.init(app, 2421, 0, statusDBAction);
        Databox_FarbStatus.init(app, 2421, 1, statusDBAction);

        // TABELLE 2450 -----------------------------------------------------------------
        ProductTableSetup.ensureTables(app, 2450, 0);
        // Each helper call handles one table type, so the same table number appears once for type
        // 0 and once for type 1.
        ProductTableSetup.ensureTables(app, 2450, 1);

        // TABELLE 2451 -----------------------------------------------------------------
        ItemTableSetup.ensureTables(app, 2451, 0);
        ItemTableSetup.ensureTables(app, 2451, 1);

        { //preise.
            final int _tableNr = 2452; //diese Konstante in allen Tabellen...Columns() verwenden.
            final int _tabellenTypNr = 0;
            final String version = "1.04";
            TabellenColumns neu;
            // Same versioned lookup as for 2420: a missing layout or a differing version string
            // triggers the rebuild.
            TabellenColumns tc = app.getData().getTabellenSpalten().getTabellenColumnNachTabNr(_tableNr, _tabellenTypNr);
            boolean erneuern = false;
            if (tc != null && !tc.getVersion().equals(version)) {
                erneuern = true;
            }

            if (tc == null || erneuern) { // tabellen-spalten setzen, wenn noch keine oder eine andere Version gespeichert ist.
                neu = new TabellenColumns(_tableNr, _tabellenTypNr, version);
                neu.addColumn(2, "preiskategorie", 0, 200, SwingConstants.LEFT, 0);
                // preis is right-aligned with last argument 7, the same combination used for the
                // amount columns of table 10001.
                neu.addColumn(3, "preis", 1, 100, SwingConstants.RIGHT, 7);

                app.getData().getTabellenSpalten().set(neu);
            }
        }

        { //preise, zweiter teil fuer sortierung
            final int _tableNr = 2452; //diese Konstante in allen Tabellen...Columns() verwenden.
            final int _tabellenTypNr = 0;
            // The sort version 1.05 differs from this table's column version 1.04; the two are
            // compared separately.
            final String version = "1.05";
            TabellenSortierung neu;
            TabellenSortierung ts = app.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(_tableNr, _tabellenTypNr);
            boolean erneuern = false;
            if (ts != null && !ts.getVersion().equals(version)) {
                erneuern = true;
            }

            if (ts == null || erneuern) {
                TabellenSortierungsFeld[] felder = {
                    new TabellenSortierungsFeld(3, 7),
                    };
                neu = new TabellenSortierung(_tableNr, _tabellenTypNr, version, false, felder);
                app.getData().getTabellenSortierungen().set(neu);
            }
        }

        // TABELLE 2455 -----------------------------------------------------------------
        PriceRuleTableSetup.ensureTables(app, 2455, 0);
        PriceRuleTableSetup.ensureTables(app, 2455, 1);

        { //regeln.
            final int _tableNr = 2456; //diese Konstante in allen Tabellen...Columns() verwenden.
            final int _tabellenTypNr = 0;
            final String version = "1.04";
            TabellenColumns neu;
            TabellenColumns tc = app.getData().getTabellenSpalten().getTabellenColumnNachTabNr(_tableNr, _tabellenTypNr);
            boolean erneuern = false;
            if (tc != null && !tc.getVersion().equals(version)) {
                erneuern = true;
            }

            if (tc == null || erneuern) { // tabellen-spalten setzen, wenn noch keine oder eine andere Version gespeichert ist.
                neu = new TabellenColumns(_tableNr, _tabellenTypNr, version);
                // Rule table 2456 defines only two columns, at first arguments 8 and 9.
                neu.addColumn(8, "typ", 0, 200, SwingConstants.LEFT, 0);
                neu.addColumn(9, "zeitraum", 1, 120, SwingConstants.LEFT, 0);
                app.getData().getTabellenSpalten().set(neu);
            }
        }

        { //regeln, zweiter teil fuer sortierung
            final int _tableNr = 2456; //diese Konstante in allen Tabellen...Columns() verwenden.
            final int _tabellenTypNr = 0;
            final String version = "1.02";
            TabellenSortierung neu;
            TabellenSortierung ts = app.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(_tableNr, _tabellenTypNr);
            boolean erneuern = false;
            if (ts != null && !ts.getVersion().equals(version)) {
                erneuern = true;
            }

            if (ts == null || erneuern) {
                TabellenSortierungsFeld[] felder = {
                    new TabellenSortierungsFeld(1, 6),
                    };
                neu = new TabellenSortierung(_tableNr, _tabellenTypNr, version, false, felder);
                app.getData().getTabellenSortierungen().set(neu);
            }
        }

        // Combobox 1014, Internet Sites -----------------------------------------------------------------
        Databox_Combobox.initTabelleCombo(app, 1014, 0, "1.02", Arrays.asList("internet", "internetseite", "telefon"));

        // Combobox sprachen und laender -----------------------------------------------------------------
        Databox_Combobox.initTabelleCombo(app, 1040, 0, "1.02",
                Arrays.asList("arabisch", "deutsch", "englisch", "spanisch", "franzoesisch", "italienisch", "indisch",
                "japanisch", "koreanisch", "polnisch", "portugiesisch", "russisch", "chinesisch"));
        // Country list for combobox 10014; like 1014 and 1040 it is set up for type 0 only with
        // version 1.02.
        Databox_Combobox.initTabelleCombo(app, 10014, 0, "1.02",
                Arrays.asList("deutschland", "oesterreich", "schweiz", "russland", "frankreich", "polen", "china", "england", "spanien"));

        // Combobox anrede -----------------------------------------------------------------
        Databox_Combobox.initTabelleCombo(app, 10015, 0, "1.02",
                Arrays.asList("herr", "frau"));

        // Tables 10000ff -----------------------------------------------------------------
        InvoiceTableSetup.initTable(app, 10000, 0);
        // Table 10000 is the only table in this method initialized for three types, 0, 1 and 2.
        InvoiceTableSetup.initTable(app, 10000, 1);
        InvoiceTableSetup.initTable(app, 10000, 2);

        { //tabelle 10001
            final int _tableNr = 10001; //diese Konstante in allen Tabellen...Columns() verwenden.
            final int _tabellenTypNr = 0;
            final String version = "1.16";
            TabellenColumns neu;
            // Same versioned pattern; the stored layout is rebuilt when its version is anything
            // other than 1.16.
            TabellenColumns tc = app.getData().getTabellenSpalten().getTabellenColumnNachTabNr(_tableNr, _tabellenTypNr);
            boolean erneuern = false;
            if (tc != null && !tc.getVersion().equals(version)) {
                erneuern = true;
            }

            if (tc == null || erneuern) { // tabellen-spalten setzen, wenn noch keine oder eine andere Version gespeichert ist.
                neu = new TabellenColumns(_tableNr, _tabellenTypNr, version);
                neu.addColumn(0, "createdt", -1, 113, SwingConstants.LEFT, 1);
                neu.addColumn(0, "createtime", -1, 200, SwingConstants.LEFT, 2);
                neu.addColumn(2, "updatedt", -1, 200, SwingConstants.LEFT, 1);
                neu.addColumn(2, "updatetime", -1, 200, SwingConstants.LEFT, 2);

                // The third arguments other than -1 run 0 to 5 here: buchungsnummer 0, bezeichnung
                // 1, anzahl 2, einheit 3, netto 4, brutto 5.
                neu.addColumn(5, "bezeichnung", 1, 380, SwingConstants.LEFT, 0);
                neu.addColumn(6, "buchungsnummer", 0, 150, SwingConstants.LEFT, 6);

                neu.addColumn(7, "typ", -1, 200, SwingConstants.LEFT, 6);
                neu.addColumn(8, "preis", -1, 200, SwingConstants.LEFT, 7);
                neu.addColumn(9, "anzahl", 2, 80, SwingConstants.LEFT, 7);
                neu.addColumn(10, "einheit", 3, 136, SwingConstants.LEFT, 0);
                // netto, umsatzsteuersatz, umsatzsteuer and brutto are right-aligned with last
                // argument 7, while preis and anzahl also have last argument 7 but stay
                // left-aligned.
                neu.addColumn(11, "netto", 4, 145, SwingConstants.RIGHT, 7);
                neu.addColumn(12, "umsatzsteuersatz", -1, 200, SwingConstants.RIGHT, 7);
                neu.addColumn(13, "umsatzsteuer", -1, 200, SwingConstants.RIGHT, 7);
                neu.addColumn(14, "brutto", 5, 145, SwingConstants.RIGHT, 7);

                app.getData().getTabellenSpalten().set(neu);
            }
        }

        { //tabelle 10001, zweiter teil fuer sortierung
            final int _tableNr = 10001; //diese Konstante in allen Tabellen...Columns() verwenden.
            final int _tabellenTypNr = 0;
            final String version = "1.03";
            TabellenSortierung neu;
            TabellenSortierung ts = app.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(_tableNr, _tabellenTypNr);
            boolean erneuern = false;
            if (ts != null && !ts.getVersion().equals(version)) {
                erneuern = true;
            }

            if (ts == null || erneuern) {
                TabellenSortierungsFeld[] felder = {
                    new TabellenSortierungsFeld(5, 0),
                    };
                // The only sort setup here passing true as the fourth argument; its field (5, 0)
                // matches bezeichnung, first argument 5 and last argument 0.
                neu = new TabellenSortierung(_tableNr, _tabellenTypNr, version, true, felder);
                app.getData().getTabellenSortierungen().set(neu);
            }
        }

        // Tables 10005ff -----------------------------------------------------------------
        TypTableSetup.initTable(app, 10005, 0);
        TypTableSetup.initTable(app, 10005, 1);

        // Set up for type 0 only, as are tables 10021 and 10032 further down.
        melvelia.tables.StatusTableSetup.initTable(app, 10006, 0);

        melvelia.tables.TextBlockTableSetup.initTable(app, 10007, 0);
        melvelia.tables.TextBlockTableSetup.initTable(app, 10007, 1);

        // The helpers from here on are named apply, initTable or upgradeTable; each takes the
        // table number before the type.
        melvelia.tables.RechnungTabelleSetup.apply(app, 10008, 0);
        melvelia.tables.RechnungTabelleSetup.apply(app, 10008, 1);

        melvelia.tables.BarTabelleSetup.apply(app, 10009, 0);
        melvelia.tables.BarTabelleSetup.apply(app, 10009, 1);

        melvelia.tables.BankkontoTabelleSetup.apply(app, 10010, 0);
        melvelia.tables.BankkontoTabelleSetup.apply(app, 10010, 1);

        melvelia.tables.SpaltenTabelleSetup.apply(app, 10011, 0);
        melvelia.tables.SpaltenTabelleSetup.apply(app, 10011, 1);

        melvelia.tables.KasseTabelleSetup.apply(app, 10012, 0);
        melvelia.tables.KasseTabelleSetup.apply(app, 10012, 1);

        LieferungTabelleSetup.apply(app, 10016, 0);
        LieferungTabelleSetup.apply(app, 10016, 1);

        LieferungTextTabelleSetup.apply(app, 10017, 0);
        LieferungTextTabelleSetup.apply(app, 10017, 1);
        
        { //tabelle 10020
            final int _tableNr = 10020; //diese Konstante in allen Tabellen...Columns() verwenden.
            final int _tabellenTypNr = 0;
            final String version = "1.08";
            TabellenColumns neu;
            TabellenColumns tc = app.getData().getTabellenSpalten().getTabellenColumnNachTabNr(_tableNr, _tabellenTypNr);
            boolean erneuern = false;
            if (tc != null && !tc.getVersion().equals(version)) {
                erneuern = true;
            }

            if (tc == null || erneuern) { // tabellen-spalten setzen, wenn noch keine oder eine andere Version gespeichert ist.
                neu = new TabellenColumns(_tableNr, _tabellenTypNr, version);

                // In this table createtime is added before createdt; the first arguments still
                // pair them at 0, and the update columns at 2.
                neu.addColumn(0, "createtime", -1, 200, SwingConstants.LEFT, 2);
                neu.addColumn(0, "createdt", -1, 113, SwingConstants.LEFT, 1);
                neu.addColumn(2, "updatetime", -1, 200, SwingConstants.LEFT, 2);
                neu.addColumn(2, "updatedt", -1, 200, SwingConstants.LEFT, 1);

                // The third arguments other than -1 here are datum 0, document 1, nummer 2 and
                // status 3.
                neu.addColumn(4, "datum", 0, 118, SwingConstants.LEFT, 3);
                neu.addColumn(5, "status", 3, 259, SwingConstants.LEFT, 0);
                neu.addColumn(6, "nummer", 2, 144, SwingConstants.LEFT, 6);
                // tabelle_anzeigen is the only column in this method with last argument 5.
                neu.addColumn(7, "tabelle_anzeigen", -1, 266, SwingConstants.LEFT, 5);

                neu.addColumn(8, "document", 1, 261, SwingConstants.LEFT, 0);
                neu.addColumn(9, "textblock_1", -1, 90, SwingConstants.LEFT, 0);
                neu.addColumn(10, "textblock_2", -1, 100, SwingConstants.LEFT, 0);


                app.getData().getTabellenSpalten().set(neu);
            }
        }

        { //sortierung
            final int _tableNr = 10020; //diese Konstante in allen Tabellen...Columns() verwenden.
            final int _tabellenTypNr = 0;
            final String version = "1.04";
            TabellenSortierung neu;
            TabellenSortierung ts = app.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(_tableNr, _tabellenTypNr);
            boolean erneuern = false;
            if (ts != null && !ts.getVersion().equals(version)) {
                erneuern = true;
            }

            if (ts == null || erneuern) {
                TabellenSortierungsFeld[] felder = {
                    new TabellenSortierungsFeld(0, 1),
                    };
                neu = new TabellenSortierung(_tableNr, _tabellenTypNr, version, false, felder);
                app.getData().getTabellenSortierungen().set(neu);
            }
        }

        LieferungStatusTabelleSetup.apply(app, 10021, 0);


        // From here on the helpers are called upgradeTable; table 10032 is done for type 0 only.
        LetterTemplateTable.upgradeTable(app, 10022, 0);
        LetterTemplateTable.upgradeTable(app, 10022, 1);

        ProductTable.upgradeTable(app, 10030, 0);
        ProductTable.upgradeTable(app, 10030, 1);

        CategoryTable.upgradeTable(app, 10031, 0);
        CategoryTable.upgradeTable(app, 10031, 1);

        ArticleUnitTable.upgradeTable(app, 10032, 0);

        ValueTable.upgradeTable(app, 10033, 0);
        ValueTable.upgradeTable(app, 10033, 1);

        // TABELLE, 2430 -----------------------------------------------------------------
        melvelia.tabelle.KundenTabellenInit.ensureTableDefaults(app, 2430, 0);
        
        // TABELLE, 2430 -----------------------------------------------------------------
        melvelia.tabelle.KundenTabellenInit.ensureTableDefaults(app, 2430, 1);

        // TABELLE, 2431 -----------------------------------------------------------------
        Databox_Combobox.initTabelleCombo(app, 2431, 0, "1.11", null);

        // TABELLE, 2460 -----------------------------------------------------------------
        melvelia.tabelle.RollenTabellenInit.ensureTableDefaults(app, 2460, 0);
        
        // TABELLE, 2460 -----------------------------------------------------------------
        melvelia.tabelle.RollenTabellenInit.ensureTableDefaults(app, 2460, 1);
        
        // TABELLE, 2461 -----------------------------------------------------------------
        Databox_Combobox.initTabelleCombo(app, 2461, 0, "1.11", null);
        
        // Zusatzdaten -----------------------------------------------------------------
        Databox_Combobox.initTabelleCombo(app, 1551, 0, "1.11",
                Arrays.asList("kaeufer", "verkaeufer"));
        
        // Kontakten -----------------------------------------------------------------
        KontaktTabellenInit.ensureTableDefaults(app, 1550, 0);
        // Contact table 1550 is set up for types 0 and 1 like the customer table 2430 and the role
        // table 2460 above, whose comboboxes 2431 and 2461 pass a null list with version 1.11.
        KontaktTabellenInit.ensureTableDefaults(app, 1550, 1);

        // The log lines bracket the font step, so an exception thrown there leaves only the first
        // line in the log.
        TmLog.log("setDataVorlagen");
        // Hands the class, the resource folder /start/nach_data/ and the font file name to
        // Data.kopieDatei_nach_DataVerz, before the templates are registered.
        Data.kopieDatei_nach_DataVerz(MelveLia.class, "/start/nach_data/", "ARIALUNI.TTF");
        TmLog.log("setDataVorlagen updated.");
        // Three templates keyed delivery, delivery_screen and delivery_file, each paired with
        // content from VorlagenFactoryGlobal, are passed to initVorlagen in one call.
        List<TmString> vorlagen = new ArrayList<TmString>();
        vorlagen.add(new TmString("delivery", VorlagenFactoryGlobal.getVorlage_delivery_xhtml()));
        vorlagen.add(new TmString("delivery_screen", VorlagenFactoryGlobal.getVorlage_delivery_screen_css()));
        vorlagen.add(new TmString("delivery_file", VorlagenFactoryGlobal.getVorlage_delivery_file_css()));
        app.getData().getDataVorlagen().initVorlagen(app, vorlagen);

        //start des Hauptfensters.
        MainFrame mainFrame = null;
        // An exception from the MainFrame constructor is reported through showFehler, the log and
        // standard output.
        try {
            // langs is the six-code list on macOS or UWP starts and null on all others.
            mainFrame = new MainFrame(app, langs);
        } catch (Exception e) {
            app.showFehler(e);
            TmLog.log("MainFrame Exception!!! " + e);
            System.out.println(e.toString());
        }

        mainFrame.setVisible(true);
        // Hidden only after setVisible, so the splash stays up until the main frame is shown.
        startFenster.hideStartFenster();

        TmLog.log("Start created.");

        // In a test version the first start records a timestamp under the database setting es_dt,
        // and each later start compares that stamp with the current time.
        if (TmTemplate.istTestVersion(app)) {
            final RestController _app = app;
            final String _es_dt = "es_dt";
            String es_dt = _app.getDBEinstellung(_es_dt);

            // No stored stamp means a first start: the current time is stored and main returns,
            // skipping the age check for this run while the main frame is already visible.
            if (es_dt == null) {
                Calendar cal = Calendar.getInstance();
                // This pattern must match the one passed to getDateFromTimeStamp below, or the
                // stored stamp cannot be read back.
                SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
                _app.setDBEinstellung(_es_dt, timeFormat.format(cal.getTime()));
                return;
            }

            Date erstelltAm = TmTimestamp.getDateFromTimeStamp(es_dt, "yyyy.MM.dd HH:mm:ss");
            // Holds the date one month before now, from the offset -1 on Calendar.MONTH.
            Date monatSpaeter = TmDatum.getDatum_Plus(new Date(), Calendar.MONTH, -1);

            // Example: with a stamp five weeks old, the point one month back lies after it, so the
            // dialog shows and the process exits; with a stamp two weeks old the check fails and
            // startup ends normally.
            if (monatSpaeter.after(erstelltAm)) {
                // The message joins the localized demo_v text with a fixed suffix, uses the
                // localized fehler text as title and is parented to the controller's GUI.
                JOptionPane.showMessageDialog(_app.getGui(), _app.s("demo_v")
                        + ":\n\nhttp://vendor.example", _app.s("fehler"), JOptionPane.ERROR_MESSAGE);
                // System.exit ends the whole JVM, closing the main frame that is already visible.
                System.exit(0);
            }
        }
    }
}
