// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.databox;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.tmUtils.TmBetrag;

/** One row of a table: an int id and String cells 0..65; unset cells read as "". */
public class DataboxZeile {

    public static final int ANZAHL_FELDER = 66;

    private int id;
    private final String[] felder = new String[ANZAHL_FELDER];

    public DataboxZeile(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String get(int feld) {
        String s = felder[feld];
        return s == null ? "" : s;
    }

    public void set(int feld, String wert) {
        felder[feld] = wert;
    }

    public void set(int feld, TmBetrag betrag) {
        felder[feld] = betrag == null ? "" : betrag.toString();
    }

    /** All cells shown in the layout of that table, separated by blanks (used for text filters). */
    public String getAlleWerte(Controller c, int tabNr, int variante) {
        TabellenColumns tc = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, variante);
        StringBuilder sb = new StringBuilder();
        if (tc == null) {
            for (int i = 0; i < ANZAHL_FELDER; i++) {
                sb.append(get(i)).append(' ');
            }
        } else {
            for (TabellenColumns.Spalte sp : tc.getSpalten()) {
                sb.append(sp.format(c, get(sp.feld))).append(' ');
            }
        }
        return sb.toString();
    }

    /** A copy with the same id and cells. */
    public DataboxZeile kopie() {
        DataboxZeile z = new DataboxZeile(id);
        System.arraycopy(felder, 0, z.felder, 0, ANZAHL_FELDER);
        return z;
    }
}
