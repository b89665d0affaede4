/*
 * Builds and stores the default column layout and sort order for table 10010 in the given variant.
 * Each part has its own version string, and the stored part is replaced only when it is missing or
 * carries a different version. Variant 0 gets the full bank account layout and variant 1 a single
 * bezeichnung column. Reads and writes all go through ctr.getData().
 */
package melvelia.tables;

import javax.swing.SwingConstants;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public final class BankkontoTabelleSetup {

    public static void apply(Controller ctr, int tabNr, int variante) {
        TabellenColumns columns;
        TabellenSortierung sort;

        // Any change to the addColumn calls below needs a new value here. While the stored version
        // equals this string, the stored layout is kept and the edits never take effect.
        String colVersion = "1.06";
        columns = ctr.getData().getTabellenSpalten().getTabellenColumnNachTabNr(10010, variante);
        if (columns == null || !columns.getVersion().equals(colVersion)) {
            columns = new TabellenColumns(10010, variante, colVersion);
            // A variant other than 0 or 1 gets a layout with no columns, and that layout is still
            // stored.
            if (variante == 0) {
                // Field 0 feeds two columns, createtime and createdt, which differ in their last
                // argument (2 and 1). The third argument numbers the columns 0 to 6, and
                // updatetime, updatedt and bankname get -1.
                columns.addColumn(0, "createtime", 1, 105, SwingConstants.LEFT, 2);
                columns.addColumn(0, "createdt", 0, 110, SwingConstants.LEFT, 1);
                columns.addColumn(2, "updatetime", -1, 200, SwingConstants.LEFT, 2);
                columns.addColumn(2, "updatedt", -1, 200, SwingConstants.LEFT, 1);
                columns.addColumn(4, "standard", 2, 160, SwingConstants.LEFT, 5);

                columns.addColumn(5, "bezeichnung", 3, 251, SwingConstants.LEFT, 0);
                columns.addColumn(6, "kontoinhaber", 4, 169, SwingConstants.LEFT, 0);
                columns.addColumn(7, "iban", 5, 175, SwingConstants.LEFT, 0);
                columns.addColumn(8, "bic", 6, 159, SwingConstants.LEFT, 0);
                columns.addColumn(9, "bankname", -1, 100, SwingConstants.LEFT, 0);
            } else if (variante == 1) {
                columns.addColumn(5, "bezeichnung", 0, 300, SwingConstants.LEFT, 0);
            }

            ctr.getData().getTabellenSpalten().set(columns);
        }

        // The sort order has its own version, so it can be reset without rebuilding the columns,
        // and the reverse.
        colVersion = "1.05";
        sort = ctr.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(10010, variante);
        if (sort == null || !sort.getVersion().equals(colVersion)) {
            if (variante == 0) {
                TabellenSortierungsFeld felder[] = {
                    new TabellenSortierungsFeld(5, 0)};
                sort = new TabellenSortierung(10010, variante, colVersion, true, felder);
            } else if (variante == 1) {
                TabellenSortierungsFeld felder[] = {
                    new TabellenSortierungsFeld(5, 0)};
                sort = new TabellenSortierung(10010, variante, colVersion, true, felder);
            }

            ctr.getData().getTabellenSortierungen().set(sort);

        }

    }

}
