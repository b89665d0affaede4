// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.databox.tabelle;

import java.util.ArrayList;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmZeit;

/** The column layout of one table variant: which cell, header key, view position (-1 hidden), width, alignment, type. */
public class TabellenColumns {

    /** One column. Types: 0 text, 1 date of a timestamp, 2 time of a timestamp, 3 DB date, 5 J/N, 6 number, 7 amount, 8 colour. */
    public static class Spalte {
        public int feld;
        public String name;
        public int position;
        public int breite;
        public int ausrichtung;
        public int typ;
        public boolean intern;

        public Spalte(int feld, String name, int position, int breite, int ausrichtung, int typ, boolean intern) {
            this.feld = feld;
            this.name = name;
            this.position = position;
            this.breite = breite;
            this.ausrichtung = ausrichtung;
            this.typ = typ;
            this.intern = intern;
        }

        /** The cell's text as the list shows it. */
        public String format(Controller c, String wert) {
            if (wert == null || wert.isEmpty()) {
                return "";
            }
            switch (typ) {
                case 1:
                    return TmDatum.getGuiDatumAusTS(c, wert);
                case 2:
                    return TmZeit.getGuiZeitAusTS(c.getFormatTmZeitLang(), wert);
                case 3:
                    return TmDatum.dbToGui(c, wert);
                case 5:
                    return wert.equals("J") ? c.s("ja") : c.s("nein");
                case 7:
                    return TmBetrag.parseDbToTmbetrag_OhneException(wert).getTmbetragToGui(c);
                default:
                    return wert;
            }
        }
    }

    private final int tabNr;
    private final int variante;
    private final String version;
    private final List<Spalte> spalten = new ArrayList<>();

    public TabellenColumns(int tabNr, int variante, String version) {
        this.tabNr = tabNr;
        this.variante = variante;
        this.version = version;
    }

    public void addColumn(int feld, String name, int position, int breite, int ausrichtung, int typ) {
        addColumn(feld, name, position, breite, ausrichtung, typ, false);
    }

    public void addColumn(int feld, String name, int position, int breite, int ausrichtung, int typ, boolean intern) {
        spalten.add(new Spalte(feld, name, position, breite, ausrichtung, typ, intern));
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

    /** All columns in the order they were added. */
    public List<Spalte> getSpalten() {
        return spalten;
    }

    /** The shown columns, by position. */
    public List<Spalte> getSichtbareSpalten() {
        List<Spalte> l = new ArrayList<>();
        for (Spalte s : spalten) {
            if (s.position >= 0) {
                l.add(s);
            }
        }
        l.sort((a, b) -> Integer.compare(a.position, b.position));
        return l;
    }
}
