/*
 * Builds the column layout and sort order for data table 10005 in variant 0 or 1, seeds a default
 * "rechnung" row, and translates the table on every call. The layout is rebuilt only when missing
 * or not at version "1.05", and the seed row is checked and added only inside that rebuild. The
 * sort is checked against "1.05" on its own, and translateDataboxTabelle runs last.
 */
package melvelia.tables;

import javax.swing.SwingConstants;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmTimestamp;

public final class TypTableSetup {

    public static void initTable(Controller controller, int tabellenNr, int tabellenVariante) {
        //Vorbereitung Datenbox-Tabellen (Spalten)
        TabellenColumns tabColumns;
        tabColumns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(10005, tabellenVariante);
        if (tabColumns == null || (tabColumns.getVersion().equals("1.05") == false)) {
            tabColumns = new TabellenColumns(10005, tabellenVariante, "1.05");
            if (tabellenVariante == 0) {
                tabColumns.addColumn(0, "createdt", 0, 110, SwingConstants.LEFT, 1);
                tabColumns.addColumn(0, "createtime", 1, 105, SwingConstants.LEFT, 2);
                tabColumns.addColumn(2, "updatetime", -1, 200, SwingConstants.LEFT, 2);
                tabColumns.addColumn(2, "updatedt", -1, 200, SwingConstants.LEFT, 1);
                tabColumns.addColumn(4, "standard", 2, 160, SwingConstants.LEFT, 5);
                // bezeichnung uses first argument 6, as does the sort below. The seed row writes
                // its text with set(5, ...), and no addColumn call here uses 5.
                tabColumns.addColumn(6, "bezeichnung", 3, 400, SwingConstants.LEFT, 0);
            } else if (tabellenVariante == 1) {
                tabColumns.addColumn(6, "bezeichnung", 0, 300, SwingConstants.LEFT, 0);
            }
            controller.getData().getTabellenSpalten().set(tabColumns);
            // Standard-Eintrag "rechnung" anlegen, falls er fehlt
            if (controller.getData().getTabelle(10005, tabellenVariante).suchen(5, "rechnung") == null) {
                DataboxZeile dto = controller.newDto();
                // Fields 0 and 2 come from two separate getCurTimeStamp calls, so they can differ
                // if the clock moves between them; field 4 is set to "J".
                dto.set(0, TmTimestamp.getCurTimeStamp());
                dto.set(2, TmTimestamp.getCurTimeStamp());
                dto.set(4, "J");
                dto.set(5, "rechnung");
                controller.getData().add(10005, dto);
            }
        }

        //Vorbereitung Datenbox-Tabellen (Sortierung)
        TabellenSortierung tabellenSortierung;
        tabellenSortierung = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(10005, tabellenVariante);
        if (tabellenSortierung == null || (tabellenSortierung.getVersion().equals("1.05") == false)) {
            if (tabellenVariante == 0) {
                TabellenSortierungsFeld[] tabSortFelder = {
                    new TabellenSortierungsFeld(6, 0)};
                tabellenSortierung = new TabellenSortierung(10005, tabellenVariante, "1.05", true, tabSortFelder);
            } else if (tabellenVariante == 1) {
                TabellenSortierungsFeld[] tabSortFelder = {
                    new TabellenSortierungsFeld(6, 0)};
                tabellenSortierung = new TabellenSortierung(10005, tabellenVariante, "1.05", true, tabSortFelder);
            }

            controller.getData().getTabellenSortierungen().set(tabellenSortierung);
        }

        //SPRACHE
        TmTemplate.translateDataboxTabelle(controller, 10005, tabellenVariante,
                5, 6);
    }
}
