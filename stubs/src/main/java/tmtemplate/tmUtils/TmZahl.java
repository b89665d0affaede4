// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.tmUtils;

import java.text.NumberFormat;

import tmtemplate.Controller;

/** Numbers for the GUI. */
public class TmZahl {

    /** A whole number with the locale's grouping. */
    public static String getZahlToString(Controller c, int zahl) {
        return NumberFormat.getIntegerInstance().format(zahl);
    }
}
