// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.databox.tabelle;

import java.util.LinkedHashMap;
import java.util.Map;

import tmtemplate.Data;

/** The stored column layouts of all tables, by number and variant. */
public class TabellenSpalten {

    private final Data data;
    private final Map<String, TabellenColumns> layouts = new LinkedHashMap<>();

    public TabellenSpalten(Data data) {
        this.data = data;
    }

    public TabellenColumns getTabellenColumnNachTabNr(int tabNr, int variante) {
        return layouts.get(tabNr + "_" + variante);
    }

    /** Stores the layout (replacing one of the same number and variant) and writes it at once. */
    public void set(TabellenColumns tc) {
        layouts.put(tc.getTabNr() + "_" + tc.getVariante(), tc);
        data.speichernLayouts();
    }

    public Iterable<TabellenColumns> alle() {
        return layouts.values();
    }
}
