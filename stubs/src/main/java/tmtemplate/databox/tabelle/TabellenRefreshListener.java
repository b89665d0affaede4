// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.databox.tabelle;

import tmtemplate.databox.DataboxZeile;

/** Told after a row was saved (or null: the list changed) so that the list reloads and shows it. */
public interface TabellenRefreshListener {
    void refreshTabelle(DataboxZeile zeile);
}
