// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.tmUtils;

/** The program's log: lines on standard error. */
public class TmLog {

    public static void log(String text) {
        System.err.println("[tm] " + text);
    }
}
