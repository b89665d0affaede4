// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.tmUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormatSymbols;

import tmtemplate.Controller;

/**
 * An amount (also a quantity or a rate) in cents; immutable. DB form "12,50" (decimal comma, two places, no grouping),
 * GUI form the same digits with the locale's decimal mark.
 */
public class TmBetrag {

    private final long cents;

    public TmBetrag() {
        this(0);
    }

    private TmBetrag(long cents) {
        this.cents = cents;
    }

    /** Parses the DB form; throws NumberFormatException on empty or bad input. */
    public static TmBetrag getDbToTmbetrag(String wert) {
        return parse(wert, ',');
    }

    /** Parses the GUI form; throws NumberFormatException on empty or bad input. */
    public static TmBetrag getGuiToTmbetrag(Controller c, String wert) {
        return parse(wert, dezimalzeichen());
    }

    public static TmBetrag parseDbToTmbetrag_OhneException(String wert) {
        try {
            return getDbToTmbetrag(wert);
        } catch (NumberFormatException e) {
            return new TmBetrag();
        }
    }

    public static TmBetrag parseGuiToTmbetrag_OhneException(Controller c, String wert) {
        try {
            return getGuiToTmbetrag(c, wert);
        } catch (NumberFormatException e) {
            return new TmBetrag();
        }
    }

    /** The DB form as the GUI shows it; "" when empty or not readable. */
    public static String dbToGui(Controller c, String wert) {
        try {
            return getDbToTmbetrag(wert).getTmbetragToGui(c);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** The net part of a gross amount: gross x 100 / (100 + rate), rounded to cents. */
    public static TmBetrag getNetto(TmBetrag satz, TmBetrag brutto) {
        BigDecimal netto = BigDecimal.valueOf(brutto.cents).multiply(BigDecimal.valueOf(10000))
                .divide(BigDecimal.valueOf(10000 + satz.cents), 0, RoundingMode.HALF_UP);
        return new TmBetrag(netto.longValueExact());
    }

    /** The tax part: gross - net. */
    public static TmBetrag getUst(TmBetrag netto, TmBetrag brutto) {
        return brutto.minus(netto);
    }

    public TmBetrag plus(TmBetrag b) {
        return new TmBetrag(Math.addExact(cents, b.cents));
    }

    public TmBetrag minus(TmBetrag b) {
        return new TmBetrag(Math.subtractExact(cents, b.cents));
    }

    /** This amount times a quantity (itself in cents: 3,50 = three and a half), rounded to cents. */
    public TmBetrag multiplizieren(TmBetrag menge) {
        BigDecimal produkt = BigDecimal.valueOf(cents).multiply(BigDecimal.valueOf(menge.cents))
                .divide(BigDecimal.valueOf(100), 0, RoundingMode.HALF_UP);
        return new TmBetrag(produkt.longValueExact());
    }

    public boolean istGleich(TmBetrag b) {
        return cents == b.cents;
    }

    public boolean istGroesse(TmBetrag b) {
        return cents > b.cents;
    }

    /** The whole units (euros) of the amount. */
    public long getEuro() {
        return cents / 100;
    }

    /** The cents part of the amount (0..99, negative for negative amounts). */
    public long getCent() {
        return cents % 100;
    }

    public double toDouble() {
        return cents / 100.0;
    }

    public String getTmbetragToGui(Controller c) {
        return format(dezimalzeichen());
    }

    /** The DB form. */
    @Override
    public String toString() {
        return format(',');
    }

    private String format(char komma) {
        long betrag = Math.abs(cents);
        long rest = betrag % 100;
        return (cents < 0 ? "-" : "") + betrag / 100 + komma + (rest < 10 ? "0" : "") + rest;
    }

    private static char dezimalzeichen() {
        return DecimalFormatSymbols.getInstance().getDecimalSeparator();
    }

    /** Optional sign, digits, optionally the decimal mark and one or two digits. */
    private static TmBetrag parse(String wert, char komma) {
        if (wert == null) {
            throw new NumberFormatException("null");
        }
        String s = wert.trim();
        boolean negativ = s.startsWith("-");
        if (negativ || s.startsWith("+")) {
            s = s.substring(1);
        }
        int pos = s.indexOf(komma);
        String ganz = pos < 0 ? s : s.substring(0, pos);
        String dez = pos < 0 ? "" : s.substring(pos + 1);
        if ((ganz.isEmpty() && dez.isEmpty()) || ganz.length() > 15 || dez.length() > 2 || !ziffern(ganz) || !ziffern(dez)) {
            throw new NumberFormatException(wert);
        }
        if (dez.length() == 1) {
            dez += "0";
        }
        long c = (ganz.isEmpty() ? 0 : Long.parseLong(ganz)) * 100 + (dez.isEmpty() ? 0 : Long.parseLong(dez));
        return new TmBetrag(negativ ? -c : c);
    }

    private static boolean ziffern(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) < '0' || s.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }
}
