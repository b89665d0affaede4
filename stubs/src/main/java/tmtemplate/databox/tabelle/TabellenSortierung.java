// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.databox.tabelle;

import java.util.Comparator;

import tmtemplate.databox.DataboxZeile;

/** The stored sort of one table variant. */
public class TabellenSortierung {

    private final int tabNr;
    private final int variante;
    private final String version;
    private final boolean aufsteigend;
    private final TabellenSortierungsFeld[] felder;

    public TabellenSortierung(int tabNr, int variante, String version, boolean aufsteigend, TabellenSortierungsFeld[] felder) {
        this.tabNr = tabNr;
        this.variante = variante;
        this.version = version;
        this.aufsteigend = aufsteigend;
        this.felder = felder;
    }

    public int getTabNr() {
        return tabNr;
    }

    public int getVariante() {
        return variante;
    }

    public String getVersion() {
        return version;
    }

    public boolean isAufsteigend() {
        return aufsteigend;
    }

    public TabellenSortierungsFeld[] getFelder() {
        return felder;
    }

    public Comparator<DataboxZeile> getComparator() {
        return (a, b) -> {
            for (TabellenSortierungsFeld f : felder) {
                int r = f.compare(a.get(f.getFeld()), b.get(f.getFeld()));
                if (r != 0) {
                    return aufsteigend ? r : -r;
                }
            }
            return 0;
        };
    }
}
