// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.gui.standard;

import tmtemplate.Controller;

/** The owner's further features (rows of t1): feature (lookup t2) and value (lookup t3). */
public class TmPanelMerkmale extends TmPanelUnterliste {

    public TmPanelMerkmale(Controller c, int ownerId, int t1, int v1, int t2, int v2, int t3, int v3) {
        super(c, ownerId, t1, v1, "weitere_merkmale", new String[] {"merkmal", "wert"},
                new int[][] {{t2, v2}, {t3, v3}});
    }
}
