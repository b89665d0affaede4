/*
 * Builds the versioned column layout and sort order for table 10017, then runs three translations.
 * They pair fields 8, 9 and 10 with the bezeichnung, textblock_1 and textblock_2 fields 5, 6 and
 * 7. The column step rebuilds only when no layout is stored or its version differs from 1.07. The
 * sort step uses its own version 1.05, and the translations run on every call.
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

public final class LieferungTextTabelleSetup {

    public static void apply(Controller ctr, int tabNr, int variante) {
        DataboxTabelle tabelle;
        DataboxZeile zeile;
        TabellenColumns columns;
        TabellenSortierung sort;

        // Change this string whenever the columns change. Otherwise the stored layout stays as it
        // is.
        String colVersion = "1.07";
        columns = ctr.getData().getTabellenSpalten().getTabellenColumnNachTabNr(10017, variante);
        if (columns == null || !columns.getVersion().equals(colVersion)) {
            columns = new TabellenColumns(10017, variante, colVersion);
            if (variante == 0) {
                columns.addColumn(0, "createdt", 0, 110, SwingConstants.LEFT, 1);
                columns.addColumn(0, "createtime", 1, 105, SwingConstants.LEFT, 2);
                columns.addColumn(2, "updatetime", -1, 200, SwingConstants.LEFT, 2);
                columns.addColumn(2, "updatedt", -1, 200, SwingConstants.LEFT, 1);

                // After the time stamp columns, bezeichnung is the only variant-0 column with a
                // position. The text blocks on fields 6 and 7 get -1 and a width of 200.
                columns.addColumn(5, "bezeichnung", 2, 400, SwingConstants.LEFT, 0);

                columns.addColumn(6, "textblock_1", -1, 200, SwingConstants.LEFT, 0);
                columns.addColumn(7, "textblock_2", -1, 200, SwingConstants.LEFT, 0);

            } else if (variante == 1) {
                columns.addColumn(5, "bezeichnung", 0, 300, SwingConstants.LEFT, 0);
            }

            ctr.getData().getTabellenSpalten().set(columns);

            {
                int tabellenNummer = 10017;

                tabelle = ctr.getData().getTabelle(tabellenNummer, variante);
                zeile = tabelle.suchen(5, "lieferung");
                if (zeile == null) {
                    zeile = ctr.newDto();

                    zeile.set(0, TmTimestamp.getCurTimeStamp());
                    zeile.set(2, TmTimestamp.getCurTimeStamp());

                }
            }
        }

        // The sort version is separate from the column version, so either can be changed on its
        // own. Both variants sort on field 5.
        colVersion = "1.05";
        sort = ctr.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(10017, variante);
        if (sort == null || !sort.getVersion().equals(colVersion)) {
            if (variante == 0) {
                TabellenSortierungsFeld felder[] = {
                    new TabellenSortierungsFeld(5, 0)};
                sort = new TabellenSortierung(10017, variante, colVersion, true, felder);
            } else if (variante == 1) {
                TabellenSortierungsFeld felder[] = {
                    new TabellenSortierungsFeld(5, 0)};
                sort = new TabellenSortierung(10017, variante, colVersion, true, felder);
            }

            ctr.getData().getTabellenSortierungen().set(sort);

        }

        // Makes one call per text field (8 to 5, 9 to 6 and 10 to 7). Each call runs whether or
        // not anything above was rebuilt.
        TmTemplate.translateDataboxTabelle(ctr, 10017, variante, 8, 5);
        TmTemplate.translateDataboxTabelle(ctr, 10017, variante, 9, 6);
        TmTemplate.translateDataboxTabelle(ctr, 10017, variante, 10, 7);

    }

}
