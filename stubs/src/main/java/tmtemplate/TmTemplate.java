// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate;

import java.io.File;
import java.util.List;

import javax.swing.JOptionPane;

import tmtemplate.databox.DataboxZeile;

/** Start-up settings: the data folder and language from the command line, the edition, the trial flag. */
public class TmTemplate {

    /** The edition; "demo" is the trial version. */
    public static String DEMO_PRO = "";
    /** The language of the texts. */
    public static String ARGS_LANG = "de";
    /** The base folder of the data (the installation's folder lies below it). */
    public static String ARGS_DATA;

    /**
     * Reads the command line: {@code --data=FOLDER} (or a plain argument) names the data folder,
     * {@code --lang=xx} the language. Without a folder the data lie in user.home/restDir.
     */
    public static void parseArgs(String[] args, String restDir) {
        ARGS_DATA = System.getProperty("user.home") + File.separator + restDir;
        for (String a : args) {
            if (a.startsWith("--lang=")) {
                ARGS_LANG = a.substring(7);
            } else if (a.startsWith("--data=")) {
                ARGS_DATA = a.substring(7);
            } else if (!a.startsWith("-")) {
                ARGS_DATA = a;
            }
        }
    }

    /** Nothing of this program reads the short name it is given. */
    public static void initStandard(String programm) {
    }

    /** Asks for the language of the texts. */
    public static void selectLang(List<String> langs) {
        Object l = JOptionPane.showInputDialog(null, "Language / Sprache", "Language", JOptionPane.QUESTION_MESSAGE,
                null, langs.toArray(), langs.contains(ARGS_LANG) ? ARGS_LANG : langs.get(0));
        if (l != null) {
            ARGS_LANG = l.toString();
        }
    }

    /** Started as a Windows store app: never here. */
    public static boolean isUwpStart() {
        return false;
    }

    public static boolean istTestVersion(Controller c) {
        return "demo".equals(DEMO_PRO);
    }

    /** Writes the translation of each row's key (cell feldKey) into cell feldText. */
    public static void translateDataboxTabelle(Controller c, int tabNr, int variante, int feldKey, int feldText) {
        for (DataboxZeile z : c.getData().getTabelle(tabNr, variante).getZeilen()) {
            String key = z.get(feldKey);
            if (!key.isEmpty() && !c.s(key).equals(z.get(feldText))) {
                z.set(feldText, c.s(key));
                c.getData().updateTabelle(tabNr, z);
            }
        }
    }
}
