/*
 * Builds the default column layout and default sort for table 1550 in subtable 0 or 1 and stores
 * them in the controller's data. Each part is looked up by table number and subtable. It is
 * rebuilt from scratch only when nothing is stored or the stored version string differs from the
 * constant in this method, and is then written back. Columns and sort carry separate version
 * strings, so either can be rebuilt without the other.
 */
package melvelia.tabelle;

import javax.swing.SwingConstants;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/**
 * Has no fields; its one static method works entirely through the controller it is given.
 */
public final class KontaktTabellenInit {

    /**
     * Table 1550 is written as a literal in every lookup and constructor call below, so
     * renumbering the table means changing each of them.
     */
    public static void ensureTableDefaults(Controller controller, int tabellennummer, int untertabelle) {
        // create default column layout and sort for table 1550
        {
            TabellenColumns tc = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(1550, untertabelle);
            // Raise this string whenever the column definitions below change. A stored layout
            // whose version equals it is kept as is, so edits made without a new version never
            // reach already stored layouts.
            final String currentVersion = "1.06";
            // The test is plain string equality, so any differing stored version, older or newer,
            // causes the stored layout to be replaced wholesale rather than merged. Null is
            // checked first so getVersion is not reached for a missing entry.
            if (tc == null || !tc.getVersion().equals(currentVersion)) {
                // Version hat sich geändert or tabelle noch nicht vorhanden
                tc = new TabellenColumns(1550, untertabelle, currentVersion);
                // For an untertabelle other than 0 or 1 neither branch runs, and a layout with no
                // columns is still stored under the current version.
                if(untertabelle == 0) {
                    // Here the third argument is -1 for name3, geburtsdatum, geburtsort and the
                    // time columns, while the rest carry the distinct values 0 to 9.
                    // createtime/createdt share first argument 0 and updatetime/updatedt share 2.
                    // The last argument is 2 for the time columns, 1 for the dt columns, 6 for
                    // nummer and 0 elsewhere.
                    tc.addColumn(0, "createtime", -1, 200, SwingConstants.LEFT, 2);
                    tc.addColumn(0, "createdt", 0, 113, SwingConstants.LEFT, 1);
                    tc.addColumn(2, "updatetime", -1, 200, SwingConstants.LEFT, 2);
                    tc.addColumn(2, "updatedt", -1, 200, SwingConstants.LEFT, 1);
                    tc.addColumn(4, "nummer", 1, 77, SwingConstants.LEFT, 6);
                    tc.addColumn(5, "anrede", 3, 110, SwingConstants.LEFT, 0);
                    tc.addColumn(6, "name1", 4, 194, SwingConstants.LEFT, 0);
                    tc.addColumn(7, "name2", 5, 182, SwingConstants.LEFT, 0);
                    tc.addColumn(8, "name3", -1, 100, SwingConstants.LEFT, 0);
                    tc.addColumn(9, "geburtsdatum", -1, 100, SwingConstants.LEFT, 0);
                    tc.addColumn(10, "geburtsort", -1, 100, SwingConstants.LEFT, 0);
                    tc.addColumn(11, "kommentar", 9, 631, SwingConstants.LEFT, 0);
                    tc.addColumn(12, "rolle", 2, 100, SwingConstants.LEFT, 0);
                    tc.addColumn(13, "zusatzfeld_1", 6, 100, SwingConstants.LEFT, 0);
                    tc.addColumn(14, "zusatzfeld_2", 7, 100, SwingConstants.LEFT, 0);
                    tc.addColumn(15, "zusatzfeld_3", 8, 100, SwingConstants.LEFT, 0);
                } else if(untertabelle == 1) {
                    // Same columns and first arguments as subtable 0, but only anrede, name1,
                    // name2 and rolle get non-negative third arguments, 0 to 3. The first three
                    // are also narrower: 90, 150 and 116 instead of 110, 194 and 182.
                    tc.addColumn(0, "createtime", -1, 200, SwingConstants.LEFT, 2);
                    tc.addColumn(0, "createdt", -1, 113, SwingConstants.LEFT, 1);
                    tc.addColumn(2, "updatetime", -1, 200, SwingConstants.LEFT, 2);
                    tc.addColumn(2, "updatedt", -1, 200, SwingConstants.LEFT, 1);
                    tc.addColumn(4, "nummer", -1, 77, SwingConstants.LEFT, 6);
                    tc.addColumn(5, "anrede", 0, 90, SwingConstants.LEFT, 0);
                    tc.addColumn(6, "name1", 1, 150, SwingConstants.LEFT, 0);
                    tc.addColumn(7, "name2", 2, 116, SwingConstants.LEFT, 0);
                    tc.addColumn(8, "name3", -1, 100, SwingConstants.LEFT, 0);
                    tc.addColumn(9, "geburtsdatum", -1, 100, SwingConstants.LEFT, 0);
                    tc.addColumn(10, "geburtsort", -1, 100, SwingConstants.LEFT, 0);
                    tc.addColumn(11, "kommentar", -1, 631, SwingConstants.LEFT, 0);
                    tc.addColumn(12, "rolle", 3, 100, SwingConstants.LEFT, 0);
                    tc.addColumn(13, "zusatzfeld_1", -1, 100, SwingConstants.LEFT, 0);
                    tc.addColumn(14, "zusatzfeld_2", -1, 100, SwingConstants.LEFT, 0);
                    tc.addColumn(15, "zusatzfeld_3", -1, 100, SwingConstants.LEFT, 0);
                }
                // Written back only inside the version branch, so an up-to-date layout is left
                // untouched.
                controller.getData().getTabellenSpalten().set(tc);
            }
            // Tabellensortierung
            TabellenSortierung sortierung = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(1550, untertabelle);
            // Separate from currentVersion above; raise it when the sort fields change, for the
            // same reason.
            final String currVersion = "1.04";
            if (sortierung == null || !sortierung.getVersion().equals(currVersion)) {
                // Version hat sich geändert or tabelle noch nicht vorhanden
                if(untertabelle == 0) {
                    // Both subtables get the same single sort field; its pair 4 and 6 equals the
                    // first and last arguments given to the nummer column.
                    TabellenSortierungsFeld[] sortFelder = new TabellenSortierungsFeld[1];
                    sortFelder[0] = new TabellenSortierungsFeld(4, 6);
                    sortierung = new TabellenSortierung(1550, untertabelle, currVersion, false, sortFelder);
                } else if(untertabelle == 1){
                    TabellenSortierungsFeld[] sortFelder = new TabellenSortierungsFeld[1];
                    sortFelder[0] = new TabellenSortierungsFeld(4, 6);
                    sortierung = new TabellenSortierung(1550, untertabelle, currVersion, false, sortFelder);
                }
            }
            // Unlike the column layout, the sort is stored on every call, so a sort that is
            // already current is written back just as it was read.
            controller.getData().getTabellenSortierungen().set(sortierung);
        }
    }
}
