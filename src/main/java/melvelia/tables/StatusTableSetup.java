/*
 * Sets up data table 10006 in a single fixed variant 0: a one-entry column layout, two seeded
 * status rows, a translation pass and a one-field sort. The layout is rebuilt only when missing or
 * not at version "1.07", and the rows are seeded only during that rebuild. The sort is rebuilt on
 * its own when not at "1.04", while translateDataboxTabelle runs on every call.
 */
package melvelia.tables;

import java.util.Arrays;
import java.util.List;

import javax.swing.SwingConstants;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public final class StatusTableSetup {
    
    public static void initTable(Controller controller, int tabellenNr, int tabellenVariante) {
        // TABELLEN_VARIANTE takes the place of the tabellenVariante argument, so every caller
        // works on variant 0 whatever it passes.
        final int TAB_NR = 10006;
        final int TABELLEN_VARIANTE = 0;
        
        //Vorbereitung Datenbox-Tabellen (Spalten)
        TabellenColumns tabColumns;
        tabColumns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(TAB_NR, TABELLEN_VARIANTE);
        if (tabColumns == null || (tabColumns.getVersion().equals("1.07") == false)) {
            tabColumns = new TabellenColumns(TAB_NR, TABELLEN_VARIANTE, "1.07");
            
            tabColumns.addColumn(2, "status", 0, 200, SwingConstants.LEFT, 0);
            controller.getData().getTabellenSpalten().set(tabColumns);
            // Seeding runs after the layout is stored and only on rebuild, so a store already at
            // "1.07" gets no new rows from this method.
            addStatusRows(controller, TAB_NR, TABELLEN_VARIANTE);
        }
        
        //SPRACHE
        TmTemplate.translateDataboxTabelle(controller, TAB_NR, TABELLEN_VARIANTE,
                1, 2);
        
        //Vorbereitung Datenbox-Tabellen (Sortierung)
        TabellenSortierung tabellenSortierung;
        tabellenSortierung = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(TAB_NR, TABELLEN_VARIANTE);
        if (tabellenSortierung == null || (tabellenSortierung.getVersion().equals("1.04") == false)) {
            TabellenSortierungsFeld[] tabSortFelder = {
                new TabellenSortierungsFeld(2, 0)};
            tabellenSortierung = new TabellenSortierung(TAB_NR, TABELLEN_VARIANTE, "1.04", true, tabSortFelder);

            controller.getData().getTabellenSortierungen().set(tabellenSortierung);
        }
    }

    /**
     * Appends one row for each listed status whose text is not found in field 1 of the table, so
     * repeated calls never duplicate either status. For example, if "erstellt" exists and
     * "abgeschlossen" does not, only one row is added. Each new row carries "1" in field 0.
     */
    private static void addStatusRows(Controller controller, int tabNr, int variante) {
        List<String> checkedContent =
                Arrays.asList("erstellt", "abgeschlossen");
        DataboxTabelle tab = controller.getData().getTabelle(tabNr, variante);
        for (String element: checkedContent) {
            if (tab.suchen(1, element) == null) {
                DataboxZeile dto = controller.newDto();
                dto.set(0, "1");
                dto.set(1, element);
                controller.getData().add(tabNr, dto);
            }
        }
    }
}
