/*
 * Sets up table 10016 with a versioned column layout, a seed row keyed "lieferung", a versioned
 * sort and a translation call on every apply. The seed row is added only while the layout is being
 * rebuilt. In this table bezeichnung lives on field 6 and the key on field 5, and every index
 * below follows that pairing.
 */
package melvelia.tables;

import javax.swing.SwingConstants;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmTimestamp;

public final class LieferungTabelleSetup {

    public static void apply(Controller ctr, int tabNr, int variante) {
        DataboxTabelle tabelle;
        DataboxZeile zeile;
        TabellenColumns columns;
        TabellenSortierung sort;

        // Variant 0 shows create date and time at positions 0 and 1 and bezeichnung at position 2.
        // There is no standard column, yet the seed row still writes field 4.
        String colVersion = "1.05";
        columns = ctr.getData().getTabellenSpalten().getTabellenColumnNachTabNr(10016, variante);
        if (columns == null || !columns.getVersion().equals(colVersion)) {
            columns = new TabellenColumns(10016, variante, colVersion);
            if (variante == 0) {
                columns.addColumn(0, "createdt", 0, 110, SwingConstants.LEFT, 1);
                columns.addColumn(0, "createtime", 1, 105, SwingConstants.LEFT, 2);
                columns.addColumn(2, "updatetime", -1, 200, SwingConstants.LEFT, 2);
                columns.addColumn(2, "updatedt", -1, 200, SwingConstants.LEFT, 1);

                columns.addColumn(6, "bezeichnung", 2, 400, SwingConstants.LEFT, 0);
            } else if (variante == 1) {
                columns.addColumn(6, "bezeichnung", 0, 300, SwingConstants.LEFT, 0);
            }

            ctr.getData().getTabellenSpalten().set(columns);

            {
                int tabellenNummer = 10016;

                tabelle = ctr.getData().getTabelle(tabellenNummer, variante);
                // Searching field 5 keeps a rebuild from adding a second "lieferung" row. A new
                // row gets the current timestamp in fields 0 and 2, "J" in field 4 and the key in
                // field 5.
                zeile = tabelle.suchen(5, "lieferung");
                if (zeile == null) {
                    zeile = ctr.newDto();

                    zeile.set(0, TmTimestamp.getCurTimeStamp());
                    zeile.set(2, TmTimestamp.getCurTimeStamp());

                    zeile.set(4, "J");

                    zeile.set(5, "lieferung");
                    ctr.getData().add(tabellenNummer, zeile);
                }
            }
        }

        colVersion = "1.05";
        // Both variants sort on field 6, the bezeichnung field of this table, under sort version
        // 1.05. That version is checked separately from the column version, even though both
        // strings are currently equal.
        sort = ctr.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(10016, variante);
        if (sort == null || !sort.getVersion().equals(colVersion)) {
            if (variante == 0) {
                TabellenSortierungsFeld felder[] = {
                    new TabellenSortierungsFeld(6, 0)};
                sort = new TabellenSortierung(10016, variante, colVersion, true, felder);
            } else if (variante == 1) {
                TabellenSortierungsFeld felder[] = {
                    new TabellenSortierungsFeld(6, 0)};
                sort = new TabellenSortierung(10016, variante, colVersion, true, felder);
            }

            ctr.getData().getTabellenSortierungen().set(sort);

        }

        // The arguments follow this table's layout, with key field 5 and bezeichnung field 6, not
        // the reverse order used elsewhere.
        TmTemplate.translateDataboxTabelle(ctr, 10016, variante, 5, 6);

    }

}
