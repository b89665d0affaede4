// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.tmUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import tmtemplate.Controller;

/** Dates: DB form "yyyy.MM.dd", GUI form Controller.getFormatTmDatum(); dates are at midnight. */
public class TmDatum {

    private static final String DB_FORMAT = "yyyy.MM.dd";

    private static final String[] MONATE = {"januar", "februar", "maerz", "april", "mai", "juni", "juli", "august",
            "september", "oktober", "november", "dezember"};
    private static final String[] WOCHENTAGE = {"montag", "dienstag", "mittwoch", "donnerstag", "freitag", "samstag",
            "sonntag"};
    private static final String[] WOCHENTAGE_KURZ = {"mo", "di", "mi", "do", "fr", "sa", "so"};

    /** Today at midnight. */
    public static Date getCurDatum() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /** Today in the GUI form. */
    public static String getCurDatum(Controller c) {
        return dateToGui(c, getCurDatum());
    }

    public static String dateToDb(Date d) {
        return d == null ? "" : new SimpleDateFormat(DB_FORMAT).format(d);
    }

    public static String dateToGui(Controller c, Date d) {
        return d == null ? "" : new SimpleDateFormat(c.getFormatTmDatum()).format(d);
    }

    /** The date of the DB form; null for "" or bad input. */
    public static Date dbToDate(String wert) {
        return TmTimestamp.parse(wert, DB_FORMAT);
    }

    /** The DB form as the GUI shows it; "" when empty or bad. */
    public static String dbToGui(Controller c, String wert) {
        return dateToGui(c, dbToDate(wert));
    }

    /** The GUI form in DB form; "" (never null) when empty or bad. */
    public static String guiToDb_onheNull(Controller c, String wert) {
        return dateToDb(TmTimestamp.parse(wert, c.getFormatTmDatum()));
    }

    /** The date part of a stored timestamp in the GUI form; "" when missing or bad. */
    public static String getGuiDatumAusTS(Controller c, String ts) {
        return dateToGui(c, TmTimestamp.parse(ts, TmTimestamp.FORMAT));
    }

    /** A new date moved by n units of the Calendar field (1 year, 2 month, 5 day). */
    public static Date getDatum_Plus(Date d, int feld, int n) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        cal.add(feld, n);
        return cal.getTime();
    }

    /** The date of day, month (1..12) and year; null when not a valid date. */
    public static Date getDateFrom_String(String dd, String mm, String yyyy) {
        return getDateFrom_String(dd, mm, yyyy, "0", "0");
    }

    /** The moment of day, month (1..12), year, hour and minute; null when not valid. */
    public static Date getDateFrom_String(String dd, String mm, String yyyy, String hh, String mi) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.setLenient(false);
        try {
            cal.set(Integer.parseInt(yyyy.trim()), Integer.parseInt(mm.trim()) - 1, Integer.parseInt(dd.trim()),
                    Integer.parseInt(hh.trim()), Integer.parseInt(mi.trim()), 0);
            return cal.getTime();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static int getDD_int_ausDate(Date d) {
        return feld(d, Calendar.DAY_OF_MONTH);
    }

    public static String getdd_ausDate(Date d) {
        return format(d, "dd");
    }

    /** The month, 1..12. */
    public static int getMM_int_ausDate(Date d) {
        return feld(d, Calendar.MONTH) + 1;
    }

    public static String getMM_ausDate(Date d) {
        return format(d, "MM");
    }

    public static int getYYYY_int_ausDate(Date d) {
        return feld(d, Calendar.YEAR);
    }

    public static String getYYYY_ausDate(Date d) {
        return format(d, "yyyy");
    }

    public static String getMMYYYY_ausDate(Date d) {
        return format(d, "MM.yyyy");
    }

    public static String getHH_ausDate(Date d) {
        return format(d, "HH");
    }

    public static String getMIN_ausDate(Date d) {
        return format(d, "mm");
    }

    /** The weekday, 1 = Monday .. 7 = Sunday. */
    public static int getWochentag_int_ausDate(Date d) {
        return (feld(d, Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
    }

    public static String getWochentagKurz_ausDate(Controller c, Date d) {
        return c.s(WOCHENTAGE_KURZ[getWochentag_int_ausDate(d) - 1]);
    }

    /** Month name and year, e.g. "Januar 2024". */
    public static String getMonat_Jahr_ausDate(Controller c, Date d) {
        return c.s(MONATE[getMM_int_ausDate(d) - 1]) + " " + getYYYY_ausDate(d);
    }

    /** The calendar week (ISO: weeks start on Monday, the first week holds January 4th), e.g. "Kw 12". */
    public static String getKw(Controller c, Date d) {
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setMinimalDaysInFirstWeek(4);
        cal.setTime(d);
        return c.s("kw") + " " + cal.get(Calendar.WEEK_OF_YEAR);
    }

    /** The date written out, e.g. "Montag, 12. Januar 2024". */
    public static String toDatumAusgeschrieben(Controller c, Date d) {
        return c.s(WOCHENTAGE[getWochentag_int_ausDate(d) - 1]) + ", " + getDD_int_ausDate(d) + ". "
                + getMonat_Jahr_ausDate(c, d);
    }

    /** The month names (keys for Controller.s), January first. */
    static String[] getMonate() {
        return MONATE;
    }

    private static int feld(Date d, int feld) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        return cal.get(feld);
    }

    private static String format(Date d, String format) {
        return new SimpleDateFormat(format).format(d);
    }
}
