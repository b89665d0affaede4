// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.tmUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Times for the GUI. */
public class TmZeit {

    /** The time of a stored timestamp in the given format; "" when missing or bad. */
    public static String getGuiZeitAusTS(String format, String ts) {
        Date d = TmTimestamp.parse(ts, TmTimestamp.FORMAT);
        return d == null ? "" : new SimpleDateFormat(format).format(d);
    }
}
