// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.databox;

import java.util.ArrayList;
import java.util.List;

/** A view of one table over the rows that all its variants share. */
public class DataboxTabelle {

    private final List<DataboxZeile> zeilen;

    public DataboxTabelle(List<DataboxZeile> zeilen) {
        this.zeilen = zeilen;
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
