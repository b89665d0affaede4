/*
 * Builds and stores the default column layout and sort order for data table 10007 in variant 0 or
 * 1. Each part is built only when its stored definition is missing or its version string differs
 * from "1.05". Variant 0 lists create and update entries, standard, bezeichnung, ten zeile entries
 * and adresse_kurz; variant 1 holds only the bezeichnung entry.
 */
package melvelia.tables;

import javax.swing.SwingConstants;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public final class TextBlockTableSetup {

    public static void initTable(Controller controller, int tabellenNr, int tabellenVariante) {
        //Vorbereitung Datenbox-Tabellen (Spalten)
        TabellenColumns tabColumns;
        tabColumns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(10007, tabellenVariante);
        // Columns and sort both use "1.05" but are checked independently, so changing one of the
        // two strings rebuilds only that part.
        if (tabColumns == null || (tabColumns.getVersion().equals("1.05") == false)) {
            tabColumns = new TabellenColumns(10007, tabellenVariante, "1.05");
            if (tabellenVariante == 0) {
                // createdt and createtime share first argument 0, and updatetime and updatedt
                // share 2, with last argument 1 for the date names and 2 for the time names. Only
                // createdt, createtime, standard and bezeichnung get non-negative third arguments,
                // 0 to 3.
                tabColumns.addColumn(0, "createdt", 0, 110, SwingConstants.LEFT, 1);
                tabColumns.addColumn(0, "createtime", 1, 105, SwingConstants.LEFT, 2);
                tabColumns.addColumn(2, "updatetime", -1, 200, SwingConstants.LEFT, 2);
                tabColumns.addColumn(2, "updatedt", -1, 200, SwingConstants.LEFT, 1);
                tabColumns.addColumn(4, "standard", 2, 160, SwingConstants.LEFT, 5);
                tabColumns.addColumn(5, "bezeichnung", 3, 400, SwingConstants.LEFT, 0);
                tabColumns.addColumn(6, "zeile_1", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(7, "zeile_2", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(8, "zeile_3", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(9, "zeile_4", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(10, "zeile_5", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(11, "zeile_6", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(12, "zeile_7", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(13, "zeile_8", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(14, "zeile_9", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(15, "zeile_10", -1, 100, SwingConstants.LEFT, 0);
                tabColumns.addColumn(16, "adresse_kurz", -1, 100, SwingConstants.LEFT, 0);
            } else if (tabellenVariante == 1) {
                // Variant 1 keeps a single entry, first argument 5, with third argument 0 and
                // width 300.
                tabColumns.addColumn(5, "bezeichnung", 0, 300, SwingConstants.LEFT, 0);
            }
            controller.getData().getTabellenSpalten().set(tabColumns);
        }

        //Vorbereitung Datenbox-Tabellen (Sortierung)
        TabellenSortierung tabellenSortierung;
        tabellenSortierung = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(10007, tabellenVariante);
        if (tabellenSortierung == null || (tabellenSortierung.getVersion().equals("1.05") == false)) {
            // Both variants sort on one field with arguments 5 and 0, matching the first argument
            // of the bezeichnung entry, and pass true. For any other variant, the lookup result
            // reaches set unchanged.
            if (tabellenVariante == 0) {
                TabellenSortierungsFeld[] tabSortFelder = {
                    new TabellenSortierungsFeld(5, 0)};
                tabellenSortierung = new TabellenSortierung(10007, tabellenVariante, "1.05", true, tabSortFelder);
            } else if (tabellenVariante == 1) {
                TabellenSortierungsFeld[] tabSortFelder = {
                    new TabellenSortierungsFeld(5, 0)};
                tabellenSortierung = new TabellenSortierung(10007, tabellenVariante, "1.05", true, tabSortFelder);
            }

            controller.getData().getTabellenSortierungen().set(tabellenSortierung);
        }
    }
}
