// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.databox;

import java.util.ArrayList;
import java.util.List;

/** A view of one table: its number and variant over the rows that all variants share. */
public class DataboxTabelle {

    private final int tabNr;
    private final int variante;
    private final List<DataboxZeile> zeilen;

    public DataboxTabelle(int tabNr, int variante, List<DataboxZeile> zeilen) {
        this.tabNr = tabNr;
        this.variante = variante;
        this.zeilen = zeilen;
    }

    public int getTabNr() {
        return tabNr;
    }

    public int getVariante() {
        return variante;
    }

    /** A fresh list of the live rows, in insertion order. */
    public List<DataboxZeile> getZeilen() {
        return new ArrayList<>(zeilen);
    }

    public List<DataboxZeile> getZeilenForUpdate() {
        return getZeilen();
    }

    public DataboxZeile getObjById(String id) {
        for (DataboxZeile z : zeilen) {
            if (("" + z.getId()).equals(id)) {
                return z;
            }
        }
        return null;
    }

    /** The first row whose cell feld equals wert, or null. */
    public DataboxZeile suchen(int feld, String wert) {
        for (DataboxZeile z : zeilen) {
            if (z.get(feld).equals(wert)) {
                return z;
            }
        }
        return null;
    }
}
