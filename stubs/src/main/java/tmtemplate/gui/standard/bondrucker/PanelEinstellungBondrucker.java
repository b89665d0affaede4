// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.gui.standard.bondrucker;

/** The receipt printer's defaults for the DB settings "bondrucker.kopfzeile" / "bondrucker.fusszeile". */
public class PanelEinstellungBondrucker {

    public static final String K_KOPFZEILE_DEFAULT = "Restaurant";
    public static final String K_FUSSZEILE_DEFAULT = "Vielen Dank!";
}
