/*
 * Builds and stores the default column layout and default sort order for data table 10000 in one
 * of three variants, 0, 1 or 2, through the controller's data object. Each part is read first from
 * the stored sets. A new definition is built and handed to set only when nothing is stored or the
 * stored version string differs from the one written here ("1.17" for columns, "1.04" for
 * sorting). All three variants list the same fields; they differ in which entries get a
 * non-negative third argument, in some widths and in the alignment of the two amount columns.
 */
package melvelia.tables;

import javax.swing.SwingConstants;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/**
 * Holds only a static entry point and no instance state, so each call works solely from its
 * arguments and the controller's stored data.
 */
public final class InvoiceTableSetup {

    /**
     * The table number is fixed at 10000 in the code and the tabellenNr argument plays no part, so
     * only tabellenVariante selects which stored definitions are checked. Once definitions
     * carrying "1.17" and "1.04" are found for that variant, both rebuild branches are skipped.
     */
    public static void initTable(Controller controller, int tabellenNr, int tabellenVariante) {
        //Vorbereitung Datenbox-Tabellen (Spalten)
        TabellenColumns tabColumns;
        // The lookup is by table number and variant, so each variant keeps its own stored layout.
        tabColumns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(10000, tabellenVariante);
        // The version string acts as the layout's revision mark, because a stored layout is kept
        // only when its version equals "1.17" exactly. After editing any addColumn entry below,
        // this string must change too, or stores already holding a "1.17" layout keep the old
        // columns. A null lookup result, as on a first start, also leads into the rebuild.
        if (tabColumns == null || (tabColumns.getVersion().equals("1.17") == false)) {
            // The new set starts empty and carries table 10000, the current variant and "1.17".
            // For a variant other than 0, 1 or 2, none of the branches below adds a column, so an
            // empty set is what gets stored.
            tabColumns = new TabellenColumns(10000, tabellenVariante, "1.17");
            // Variant 0 gives a non-negative third argument to thirteen entries, each value 0
            // through 12 once: createdt 0, rechnungsdatum 1, nummer 2, bezeichnung 3, gastnummer
            // 4, name1 5, netto 6, brutto 7, zahlungsmethode 8, geldkonto 9, bezahlt 10,
            // bezahlt_am 11 and zu_zahlen_bis 12. Every other entry passes -1.
            if (tabellenVariante == 0) {
                // createtime and createdt share first argument 0, and updatetime and updatedt
                // share 2. Within each pair the last argument is 2 for the time name and 1 for the
                // date name, so the same first argument appears under two names.
                tabColumns.addColumn( 0, "createtime", -1, 200, SwingConstants.LEFT, 2);
                tabColumns.addColumn( 0, "createdt", 0, 113, SwingConstants.LEFT, 1);
                tabColumns.addColumn( 2, "updatetime", -1, 200, SwingConstants.LEFT, 2);
                tabColumns.addColumn( 2, "updatedt", -1, 200, SwingConstants.LEFT, 1);
                // Width is 240 here against 200 in variants 1 and 2; the other widths match
                // between variants 0 and 1.
                tabColumns.addColumn( 4, "bezeichnung", 3, 240, SwingConstants.LEFT, 0);
                tabColumns.addColumn( 5, "adresse_kurz", -1, 100, SwingConstants.LEFT, 0);
                // rechnungsdatum, zu_zahlen_bis and bezahlt_am share last argument 3, while the
                // create and update date names use 1.
                tabColumns.addColumn( 6, "rechnungsdatum", 1, 100, SwingConstants.LEFT, 3);
                tabColumns.addColumn( 7, "externe_nummer", -1, 100, SwingConstants.LEFT, 6);
                tabColumns.addColumn( 8, "nummer", 2, 68, SwingConstants.LEFT, 6);
                // bezahlt is the only entry in this file with last argument 5, in every variant.
                tabColumns.addColumn( 9, "bezahlt", 10, 90, SwingConstants.LEFT, 5);
                tabColumns.addColumn(10, "zu_zahlen_bis", 12, 100, SwingConstants.LEFT, 3);
                tabColumns.addColumn(11, "bezahlt_am", 11, 100, SwingConstants.LEFT, 3);

                // First arguments skip some numbers, so no entry is added for them: 12 and 14
                // here, 39 and 40 before textvorlage, and 46, 48, 54, 61, 63 and 64 further down.
                tabColumns.addColumn(13, "logo", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(15, "adressbezeichnung", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(16, "zeile_1", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(17, "zeile_2", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(18, "zeile_3", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(19, "zeile_4", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(20, "zeile_5", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(21, "zeile_6", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(22, "zeile_7", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(23, "zeile_8", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(24, "zeile_9", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(25, "zeile_10", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(26, "interne_notiz", -1, 100, SwingConstants.LEFT, 0);

                // Last argument 6 is shared by externe_nummer, nummer, gastnummer, postleitzahl
                // and spaltenanzahl.
                tabColumns.addColumn(28, "gastnummer", 4, 131, SwingConstants.LEFT, 6);
                tabColumns.addColumn(29, "name1", 5, 293, SwingConstants.LEFT, 0);
                tabColumns.addColumn(30, "name2", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(31, "strasse,_hausnummer", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(32, "postleitzahl", -1, 100, SwingConstants.LEFT, 6);
                tabColumns.addColumn(33, "ort", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(34, "land", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(35, "anrede", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(36, "ansprechpartner", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(37, "e-mail", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(38, "telefon", -1, 100, SwingConstants.LEFT, 0);
                
                tabColumns.addColumn(41, "textvorlage", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(42, "textblock_1", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(43, "textblock_2", -1, 100, SwingConstants.LEFT, 0);
                // netto and brutto are the only entries with last argument 7. In variants 0 and 1
                // they are also the only ones aligned RIGHT, while variant 2 aligns them LEFT.
                tabColumns.addColumn(44, "netto", 6, 100, SwingConstants.RIGHT, 7);
                tabColumns.addColumn(45, "brutto", 7, 100, SwingConstants.RIGHT, 7);

                tabColumns.addColumn(47, "zahlungsmethode", 8, 170, SwingConstants.LEFT, 0);
                
                tabColumns.addColumn(49, "kontobezeichnung", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(50, "kontoinhaber", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(51, "iban", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(52, "bic", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(53, "bankname", -1, 100, SwingConstants.LEFT, 0);
                
                tabColumns.addColumn(55, "fusszeilenbezeichnung", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(56, "spaltenanzahl", -1, 100, SwingConstants.LEFT, 6);
                tabColumns.addColumn(57, "spalte_1", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(58, "spalte_2", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(59, "spalte_3", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(60, "spalte_4", -1, 100, SwingConstants.LEFT, 0);
                
                tabColumns.addColumn(62, "geldkonto", 9, 217, SwingConstants.LEFT, 0);
                tabColumns.addColumn(65, "verwendungszweck", -1, 100, SwingConstants.LEFT, 0);
                
                // status, with first argument 27, is added last in all three variants, after 65,
                // so the list is not in ascending first-argument order.
                tabColumns.addColumn(27, "status", -1, 100, SwingConstants.LEFT, 0);
            } else if (tabellenVariante == 1) {
                tabColumns.addColumn(0, "createtime", -1, 200, SwingConstants.LEFT, 2);
                tabColumns.addColumn(0, "createdt", -1, 113, SwingConstants.LEFT, 1);
                tabColumns.addColumn(2, "updatetime", -1, 200, SwingConstants.LEFT, 2);
                tabColumns.addColumn(2, "updatedt", -1, 200, SwingConstants.LEFT, 1);
                tabColumns.addColumn(4, "bezeichnung", 2, 200, SwingConstants.LEFT, 0);
                tabColumns.addColumn(5, "adresse_kurz", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(6, "rechnungsdatum", 0, 100, SwingConstants.LEFT, 3);
                tabColumns.addColumn(7, "externe_nummer", -1, 100, SwingConstants.LEFT, 6);
                tabColumns.addColumn(8, "nummer", 1, 68, SwingConstants.LEFT, 6);
                tabColumns.addColumn(9, "bezahlt", -1, 90, SwingConstants.LEFT, 5);
                tabColumns.addColumn(10, "zu_zahlen_bis", -1, 100, SwingConstants.LEFT, 3);
                tabColumns.addColumn(11, "bezahlt_am", -1, 100, SwingConstants.LEFT, 3);

                tabColumns.addColumn(13, "logo", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(15, "adressbezeichnung", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(16, "zeile_1", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(17, "zeile_2", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(18, "zeile_3", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(19, "zeile_4", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(20, "zeile_5", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(21, "zeile_6", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(22, "zeile_7", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(23, "zeile_8", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(24, "zeile_9", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(25, "zeile_10", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(26, "interne_notiz", -1, 100, SwingConstants.LEFT, 0);

                tabColumns.addColumn(28, "gastnummer", -1, 131, SwingConstants.LEFT, 6);
                tabColumns.addColumn(29, "name1", -1, 293, SwingConstants.LEFT, 0);
                tabColumns.addColumn(30, "name2", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(31, "strasse,_hausnummer", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(32, "postleitzahl", -1, 100, SwingConstants.LEFT, 6);
                tabColumns.addColumn(33, "ort", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(34, "land", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(35, "anrede", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(36, "ansprechpartner", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(37, "e-mail", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(38, "telefon", -1, 100, SwingConstants.LEFT, 0);

                tabColumns.addColumn(41, "textvorlage", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(42, "textblock_1", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(43, "textblock_2", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(44, "netto", -1, 100, SwingConstants.RIGHT, 7);
                tabColumns.addColumn(45, "brutto", -1, 100, SwingConstants.RIGHT, 7);

                tabColumns.addColumn(47, "zahlungsmethode", -1, 170, SwingConstants.LEFT, 0);

                tabColumns.addColumn(49, "kontobezeichnung", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(50, "kontoinhaber", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(51, "iban", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(52, "bic", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(53, "bankname", -1, 100, SwingConstants.LEFT, 0);

                tabColumns.addColumn(55, "fusszeilenbezeichnung", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(56, "spaltenanzahl", -1, 100, SwingConstants.LEFT, 6);
                tabColumns.addColumn(57, "spalte_1", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(58, "spalte_2", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(59, "spalte_3", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(60, "spalte_4", -1, 100, SwingConstants.LEFT, 0);

                tabColumns.addColumn(62, "geldkonto", -1, 217, SwingConstants.LEFT, 0);
                tabColumns.addColumn(65, "verwendungszweck", -1, 100, SwingConstants.LEFT, 0);

                tabColumns.addColumn(27, "status", -1, 100, SwingConstants.LEFT, 0);
            } else if (tabellenVariante == 2) {
                tabColumns.addColumn(0, "createtime", -1, 200, SwingConstants.LEFT, 2);
                tabColumns.addColumn(0, "createdt", -1, 113, SwingConstants.LEFT, 1);
                tabColumns.addColumn(2, "updatetime", -1, 200, SwingConstants.LEFT, 2);
                tabColumns.addColumn(2, "updatedt", -1, 200, SwingConstants.LEFT, 1);

                tabColumns.addColumn(4, "bezeichnung", 2, 200, SwingConstants.LEFT, 0);
                tabColumns.addColumn(5, "adresse_kurz", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(6, "rechnungsdatum", 0, 100, SwingConstants.LEFT, 3);
                tabColumns.addColumn(7, "externe_nummer", 9, 100, SwingConstants.LEFT, 6);
                tabColumns.addColumn(8, "nummer", 1, 68, SwingConstants.LEFT, 6);
                tabColumns.addColumn(9, "bezahlt", 12, 90, SwingConstants.LEFT, 5);
                tabColumns.addColumn(10, "zu_zahlen_bis", -1, 100, SwingConstants.LEFT, 3);
                tabColumns.addColumn(11, "bezahlt_am", -1, 100, SwingConstants.LEFT, 3);

                tabColumns.addColumn(13, "logo", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(15, "adressbezeichnung", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(16, "zeile_1", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(17, "zeile_2", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(18, "zeile_3", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(19, "zeile_4", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(20, "zeile_5", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(21, "zeile_6", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(22, "zeile_7", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(23, "zeile_8", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(24, "zeile_9", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(25, "zeile_10", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(26, "interne_notiz", -1, 100, SwingConstants.LEFT, 0);

                tabColumns.addColumn(28, "gastnummer", 3, 131, SwingConstants.LEFT, 6);
                tabColumns.addColumn(29, "name1", 4, 293, SwingConstants.LEFT, 0);
                tabColumns.addColumn(30, "name2", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(31, "strasse,_hausnummer", 5, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(32, "postleitzahl", 6, 100, SwingConstants.LEFT, 6);
                tabColumns.addColumn(33, "ort", 7, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(34, "land", 8, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(35, "anrede", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(36, "ansprechpartner", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(37, "e-mail", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(38, "telefon", -1, 100, SwingConstants.LEFT, 0);

                tabColumns.addColumn(41, "textvorlage", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(42, "textblock_1", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(43, "textblock_2", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(44, "netto", 10, 100, SwingConstants.LEFT, 7);
                tabColumns.addColumn(45, "brutto", 11, 100, SwingConstants.LEFT, 7);

                tabColumns.addColumn(47, "zahlungsmethode", -1, 170, SwingConstants.LEFT, 0);

                tabColumns.addColumn(49, "kontobezeichnung", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(50, "kontoinhaber", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(51, "iban", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(52, "bic", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(53, "bankname", -1, 186, SwingConstants.LEFT, 0);

                tabColumns.addColumn(55, "fusszeilenbezeichnung", -1, 198, SwingConstants.LEFT, 0);
                tabColumns.addColumn(56, "spaltenanzahl", -1, 150, SwingConstants.LEFT, 6);
                tabColumns.addColumn(57, "spalte_1", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(58, "spalte_2", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(59, "spalte_3", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(60, "spalte_4", -1, 100, SwingConstants.LEFT, 0);

                tabColumns.addColumn(62, "geldkonto", -1, 217, SwingConstants.LEFT, 0);
                tabColumns.addColumn(65, "verwendungszweck", -1, 100, SwingConstants.LEFT, 0);

                tabColumns.addColumn(27, "status", -1, 100, SwingConstants.LEFT, 0);
            }
            // Called only inside the rebuild branch, so a stored layout already at "1.17" is left
            // exactly as found.
            controller.getData().getTabellenSpalten().set(tabColumns);
        }

        //Vorbereitung Datenbox-Tabellen (Sortierung)
        TabellenSortierung tabellenSortierung;
        // The sort has its own lookup and its own version "1.04", checked apart from the columns.
        // For example, a store with a "1.17" layout but a "1.03" sort rebuilds only the sort.
        tabellenSortierung = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(10000, tabellenVariante);
        if (tabellenSortierung == null || (tabellenSortierung.getVersion().equals("1.04") == false)) {
            // All three variants build the same sort: one field with arguments 0 and 1, and false
            // as the fourth constructor argument. The branches differ only in the variant stored
            // with it.
            if (tabellenVariante == 0) {
                TabellenSortierungsFeld[] tabSortFelder = {
                    new TabellenSortierungsFeld(0, 1)};
                tabellenSortierung = new TabellenSortierung(10000, tabellenVariante, "1.04", false, tabSortFelder);
            } else if (tabellenVariante == 1) {
                TabellenSortierungsFeld[] tabSortFelder = {
                    new TabellenSortierungsFeld(0, 1)};
                tabellenSortierung = new TabellenSortierung(10000, tabellenVariante, "1.04", false, tabSortFelder);
            } else if (tabellenVariante == 2) {
                TabellenSortierungsFeld[] tabSortFelder = {
                    new TabellenSortierungsFeld(0, 1)};
                tabellenSortierung = new TabellenSortierung(10000, tabellenVariante, "1.04", false, tabSortFelder);
            }

            // For a variant outside 0 to 2 no branch assigns, so this call receives whatever the
            // lookup returned: null when nothing was stored, or the stored sort carrying another
            // version.
            controller.getData().getTabellenSortierungen().set(tabellenSortierung);
        }
    }
}
