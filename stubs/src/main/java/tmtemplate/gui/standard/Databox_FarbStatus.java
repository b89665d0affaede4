// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.gui.standard;

import java.util.List;

import javax.swing.SwingConstants;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmString;

/**
 * Colour-status tables: col 1 key, col 2 name (s(key)), col 3 colour "#RRGGBB", col 4 default "J"/"N",
 * col 5 order. Variant 0 shows all, variant 1 name and colour; both sorted by the order.
 */
public class Databox_FarbStatus {

    private static final String VERSION = "1.00";

    /** Stores the layout when none (or another version) is stored, and adds each status whose key is missing. */
    public static void init(Controller c, int tabNr, int variante, List<TmString> status) {
        TabellenColumns tc = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, variante);
        if (tc == null || !tc.getVersion().equals(VERSION)) {
            tc = new TabellenColumns(tabNr, variante, VERSION);
            tc.addColumn(2, "status", 0, 200, SwingConstants.LEFT, 0);
            tc.addColumn(3, "farbe", 1, 60, SwingConstants.LEFT, 8);
            tc.addColumn(4, "standard", variante == 0 ? 2 : -1, 80, SwingConstants.LEFT, 5);
            tc.addColumn(5, "reihenfolge", variante == 0 ? 3 : -1, 80, SwingConstants.RIGHT, 6);
            c.getData().getTabellenSpalten().set(tc);
        }
        TabellenSortierung ts = c.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, variante);
        if (ts == null || !ts.getVersion().equals(VERSION)) {
            TabellenSortierungsFeld[] felder = {new TabellenSortierungsFeld(5, 6)};
            c.getData().getTabellenSortierungen().set(new TabellenSortierung(tabNr, variante, VERSION, true, felder));
        }
        DataboxTabelle tabelle = c.getData().getTabelle(tabNr, variante);
        for (TmString s : status) {
            if (tabelle.suchen(1, s.getString1()) == null) {
                DataboxZeile z = c.newDto();
                z.set(1, s.getString1());
                z.set(2, c.s(s.getString1()));
                z.set(3, s.getString2());
                z.set(4, s.getString3());
                z.set(5, s.getString4());
                c.getData().add(tabNr, z);
            }
        }
    }
}
