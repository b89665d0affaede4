// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.databox;

import java.util.List;

import javax.swing.JComboBox;
import javax.swing.SwingConstants;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/** Lookup tables behind combo boxes (col 1 key, col 2 text) and combos filled from a table column. */
public class Databox_Combobox {

    /** Stores the lookup layout when none or another version is stored, then adds the keys not yet there. */
    public static void initTabelleCombo(Controller c, int tabNr, int variante, String version, List<String> keys) {
        TabellenColumns tc = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, variante);
        if (tc != null && tc.getVersion().equals(version)) {
            return;
        }
        tc = new TabellenColumns(tabNr, variante, version);
        tc.addColumn(2, "bezeichnung", 0, 300, SwingConstants.LEFT, 0);
        c.getData().getTabellenSpalten().set(tc);
        TabellenSortierungsFeld[] felder = {new TabellenSortierungsFeld(2, 0)};
        c.getData().getTabellenSortierungen().set(new TabellenSortierung(tabNr, variante, version, true, felder));
        if (keys != null) {
            DataboxTabelle tabelle = c.getData().getTabelle(tabNr, variante);
            for (String key : keys) {
                if (tabelle.suchen(1, key) == null) {
                    DataboxZeile z = c.newDto();
                    z.set(1, key);
                    z.set(2, c.s(key));
                    c.getData().add(tabNr, z);
                }
            }
        }
    }

    /** Fills the combo with an empty item, then the column's distinct values in the table's stored sort. */
    public static void fillComboAusDatabox(Controller c, JComboBox combo, int tabNr, int variante, int feld) {
        Object auswahl = combo.getSelectedItem();
        List<DataboxZeile> zeilen = c.getData().getTabelle(tabNr, variante).getZeilen();
        TabellenSortierung ts = c.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, variante);
        if (ts != null) {
            zeilen.sort(ts.getComparator());
        }
        combo.removeAllItems();
        combo.addItem("");
        for (DataboxZeile z : zeilen) {
            String wert = z.get(feld);
            if (!wert.isEmpty() && !enthaelt(combo, wert)) {
                combo.addItem(wert);
            }
        }
        if (auswahl != null && enthaelt(combo, auswahl.toString())) {
            combo.setSelectedItem(auswahl);
        }
    }

    private static boolean enthaelt(JComboBox combo, String wert) {
        for (int i = 0; i < combo.getItemCount(); i++) {
            if (wert.equals(combo.getItemAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** Adds the combo's typed value to the lookup table when it is not there yet. */
    public static void saveComboToDataboxLookup(Controller c, JComboBox combo, int tabNr, int variante, int feld) {
        Object wert = combo.getSelectedItem();
        if (wert != null && !wert.toString().trim().isEmpty()
                && c.getData().getTabelle(tabNr, variante).suchen(feld, wert.toString().trim()) == null) {
            DataboxZeile z = c.newDto();
            z.set(feld, wert.toString().trim());
            c.getData().add(tabNr, z);
        }
    }
}
