// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.tmUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A named running total. */
public class TmMapBetrag {

    private final String name;
    private TmBetrag betrag = new TmBetrag();

    public TmMapBetrag(String name) {
        this.name = name;
    }

    /** Adds to the total. */
    public void plus(TmBetrag b) {
        betrag = betrag.plus(b);
    }

    public String getName() {
        return name;
    }

    public TmBetrag getBetrag() {
        return betrag;
    }

    /** The totals of the map, largest first. */
    public static List<TmMapBetrag> getListeSortNachBetrDesc(Map<String, TmMapBetrag> map) {
        List<TmMapBetrag> liste = new ArrayList<>(map.values());
        liste.sort((a, b) -> Double.compare(b.betrag.toDouble(), a.betrag.toDouble()));
        return liste;
    }
}
