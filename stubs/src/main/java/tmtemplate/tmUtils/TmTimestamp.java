// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.tmUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Timestamps as the tables store them: "yyyy.MM.dd HH:mm:ss". */
public class TmTimestamp {

    static final String FORMAT = "yyyy.MM.dd HH:mm:ss";

    public static String getCurTimeStamp() {
        return new SimpleDateFormat(FORMAT).format(new Date());
    }

    /** The moment of a stored timestamp; never null: a missing or bad value gives new Date(0). */
    public static Date getDateFromTimeStamp(String ts) {
        return getDateFromTimeStamp(ts, FORMAT);
    }

    public static Date getDateFromTimeStamp(String ts, String format) {
        Date d = parse(ts, format);
        return d == null ? new Date(0) : d;
    }

    /** Strict parsing; null for a missing or bad value. */
    static Date parse(String wert, String format) {
        if (wert == null || wert.trim().isEmpty()) {
            return null;
        }
        SimpleDateFormat f = new SimpleDateFormat(format);
        f.setLenient(false);
        try {
            return f.parse(wert.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
