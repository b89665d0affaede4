// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.databox.tabelle;

import java.util.LinkedHashMap;
import java.util.Map;

import tmtemplate.Data;

/** The stored sorts of all tables, by number and variant. */
public class TabellenSortierungen {

    private final Data data;
    private final Map<String, TabellenSortierung> sortierungen = new LinkedHashMap<>();

    public TabellenSortierungen(Data data) {
        this.data = data;
    }

    public TabellenSortierung getTabellenSortierungNachTabNr(int tabNr, int variante) {
        return sortierungen.get(tabNr + "_" + variante);
    }

    public void set(TabellenSortierung ts) {
        sortierungen.put(ts.getTabNr() + "_" + ts.getVariante(), ts);
        data.speichernLayouts();
    }

    public Iterable<TabellenSortierung> alle() {
        return sortierungen.values();
    }
}
