// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.einstellungen.miListe;

import java.util.ArrayList;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;

/**
 * The user-defined filter of a list: conditions that are all to hold (none: every row passes). A
 * TabellenModell keeps the filter by reference: change it, then refresh the table.
 */
public class PanelEinstellungListe_Filter_BenDef {

    /** One condition: any of the cells (-1 = the id) equals one of the values, or (contains) holds the text. */
    private static final class Bedingung {
        final List<Integer> spalten;
        final List<String> werte;
        final boolean enthaelt;

        Bedingung(List<Integer> spalten, List<String> werte, boolean enthaelt) {
            this.spalten = spalten;
            this.werte = werte;
            this.enthaelt = enthaelt;
        }

        boolean passt(DataboxZeile z) {
            for (int spalte : spalten) {
                String zelle = spalte == -1 ? "" + z.getId() : z.get(spalte);
                for (String wert : werte) {
                    if (enthaelt ? zelle.toUpperCase().contains(wert.toUpperCase()) : zelle.equals(wert)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    private final List<Bedingung> bedingungen = new ArrayList<>();

    public PanelEinstellungListe_Filter_BenDef(Controller controller) {
    }

    /** The cell (-1: the row id) equals the value. */
    public void addBedingung(int spalte, String wert) {
        bedingungen.add(new Bedingung(List.of(spalte), List.of(wert), false));
    }

    /** The cell (-1: the row id) is one of the values; an empty list lets no row pass. */
    public void addBedingung(int spalte, List<String> werte) {
        bedingungen.add(new Bedingung(List.of(spalte), new ArrayList<>(werte), false));
    }

    /** Type 6: one of the cells contains the text (case-insensitive); other types: one equals it. */
    public void addBedingung(List<Integer> spalten, String text, int typ) {
        bedingungen.add(new Bedingung(new ArrayList<>(spalten), List.of(text), typ == 6));
    }

    public void removeAllBedingungen() {
        bedingungen.clear();
    }

    /** Whether the row passes every condition. */
    public boolean passt(DataboxZeile z) {
        for (Bedingung b : bedingungen) {
            if (!b.passt(z)) {
                return false;
            }
        }
        return true;
    }
}
