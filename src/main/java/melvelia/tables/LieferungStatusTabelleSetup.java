/*
 * Sets up the status table 10021 in variant 0, whatever variante is passed. It creates one status
 * column, seeds two status rows, runs a translation and sorts on the status field. The rows are
 * seeded only when the column layout is rebuilt, and addInitialRows skips any key that is already
 * present.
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

public final class LieferungStatusTabelleSetup {

    public static void apply(Controller ctr, int tabNr, int variante) {

        TabellenColumns columns;
        TabellenSortierung sort;

        // Change this string whenever the status column changes. A matching stored version skips
        // both the layout and the seeding.
        String colVersion = "1.08";
        columns = ctr.getData().getTabellenSpalten().getTabellenColumnNachTabNr(10021, 0);
        if (columns == null || !columns.getVersion().equals(colVersion)) {
            columns = new TabellenColumns(10021, 0, colVersion);
            
            
            columns.addColumn(2, "status", 0, 200, SwingConstants.LEFT, 0);
           

            ctr.getData().getTabellenSpalten().set(columns);

            addInitialRows(ctr, 10021, 0);
        }

        // Runs before the sort step on every call. It pairs field 1, where each seeded row keeps
        // its key, with field 2, the status column.
        TmTemplate.translateDataboxTabelle(ctr, 10021, 0, 1, 2);
        
        colVersion = "1.04";
        sort = ctr.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(10021, 0);
        if (sort == null || !sort.getVersion().equals(colVersion)) {
            TabellenSortierungsFeld felder[] = {
                new TabellenSortierungsFeld(2, 0)};
            sort = new TabellenSortierung(10021, 0, colVersion, true, felder);

            ctr.getData().getTabellenSortierungen().set(sort);

        }

    }
    
    /**
     * Searches field 1 for each key in start. A missing key is added as a new row with "1" in
     * field 0 and the key in field 1. For example, a table that already holds "erstellt" gains
     * only a "versendet" row.
     */
    private static void addInitialRows(Controller ctr, int tabNr, int variante) {
        DataboxTabelle tabelle;
        DataboxZeile zeile;
        
        List<String> start = Arrays.asList("erstellt","versendet");
        
        tabelle = ctr.getData().getTabelle(tabNr, variante);
            
        for (String s : start) {
            zeile = tabelle.suchen(1, s);
            if (zeile == null) {
                zeile = ctr.newDto();
                zeile.set(0, "1");
                zeile.set(1, s);
                ctr.getData().add(tabNr, zeile);
            }
        }

        
       
    }

}
