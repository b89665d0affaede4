// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.databox.tabelle;

import java.util.Date;

import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmTimestamp;

/** One sort key: a cell and the type it is compared by (the column types of TabellenColumns). */
public class TabellenSortierungsFeld {

    private final int feld;
    private final int typ;

    public TabellenSortierungsFeld(int feld, int typ) {
        this.feld = feld;
        this.typ = typ;
    }

    public int getFeld() {
        return feld;
    }

    public int getTyp() {
        return typ;
    }

    public int compare(String a, String b) {
        switch (typ) {
            case 1:
            case 2:
                Date da = TmTimestamp.getDateFromTimeStamp(a);
                Date db = TmTimestamp.getDateFromTimeStamp(b);
                return typ == 1 ? da.compareTo(db) : (a.length() > 11 ? a.substring(11) : a).compareTo(b.length() > 11 ? b.substring(11) : b);
            case 6:
                return Double.compare(zahl(a), zahl(b));
            case 7:
                return Double.compare(TmBetrag.parseDbToTmbetrag_OhneException(a).toDouble(),
                        TmBetrag.parseDbToTmbetrag_OhneException(b).toDouble());
            default:
                return a.compareToIgnoreCase(b);
        }
    }

    private static double zahl(String s) {
        try {
            return Double.parseDouble(s.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }
}
