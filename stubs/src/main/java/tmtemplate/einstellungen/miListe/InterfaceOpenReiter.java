// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.einstellungen.miListe;

import java.awt.Component;

import tmtemplate.databox.DataboxZeile;

/** A window that shows rows in tabs (one edit panel per tab). */
public interface InterfaceOpenReiter {

    /** Opens the row in a tab (null: a new row), or selects its tab. */
    void openTab(DataboxZeile zeile);

    void refreshTabName(Component komponente, String name);

    /** Reloads the list and selects the row (or keeps the selection). */
    void refreshTabelle(DataboxZeile zeile);

    void tabClose(int index);

    /** Closes the tabs of a deleted row. */
    void deleteObjGui(DataboxZeile zeile);
}
