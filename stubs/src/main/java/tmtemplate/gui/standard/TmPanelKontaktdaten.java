// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.gui.standard;

import tmtemplate.Controller;

/** The owner's contact data (rows of t1): kind (lookup t2), the number or address, use (lookup t3). */
public class TmPanelKontaktdaten extends TmPanelUnterliste {

    public TmPanelKontaktdaten(Controller c, int ownerId, int t1, int v1, int t2, int v2, int t3, int v3) {
        super(c, ownerId, t1, v1, "kontaktdaten", new String[] {"art", "kontakt", "zuordnung"},
                new int[][] {{t2, v2}, null, {t3, v3}});
    }
}
