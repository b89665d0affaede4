// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.gui.standard;

import tmtemplate.Controller;

/** The owner's addresses (rows of t1): kind (lookup t2), street, postcode, town, country (lookup t3). */
public class TmPanelAdressen extends TmPanelUnterliste {

    public TmPanelAdressen(Controller c, int ownerId, int t1, int v1, int t2, int v2, int t3, int v3) {
        super(c, ownerId, t1, v1, "adressen", new String[] {"art", "strasse", "plz", "ort", "land"},
                new int[][] {{t2, v2}, null, null, null, {t3, v3}});
    }
}
