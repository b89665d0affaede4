// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.databox.tabelle;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;

/**
 * The rows of one table variant as a JTable shows them: the rows passing the filter, sorted by the stored
 * sort, in the visible columns of the stored layout (by position), each cell formatted by its column type.
 */
public class TabellenModell extends AbstractTableModel {

    private final Controller controller;
    private final int tabNr;
    private final int variante;
    private final PanelEinstellungListe_Filter_BenDef filter;
    private List<DataboxZeile> zeilen = new ArrayList<>();
    private List<TabellenColumns.Spalte> spalten = new ArrayList<>();

    public TabellenModell(Controller controller, int tabNr, int variante, PanelEinstellungListe_Filter_BenDef filter) {
        this.controller = controller;
        this.tabNr = tabNr;
        this.variante = variante;
        this.filter = filter;
    }

    /** Reads the rows and the layout anew. */
    public void laden() {
        List<DataboxZeile> l = new ArrayList<>();
        for (DataboxZeile z : controller.getData().getTabelle(tabNr, variante).getZeilen()) {
            if (filter == null || filter.passt(z)) {
                l.add(z);
            }
        }
        TabellenSortierung ts = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, variante);
        if (ts != null) {
            l.sort(ts.getComparator());
        }
        zeilen = l;
        TabellenColumns tc = getTabellenColumns();
        spalten = tc == null ? new ArrayList<>() : tc.getSichtbareSpalten();
    }

    public TabellenColumns getTabellenColumns() {
        return controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, variante);
    }

    /** The row shown at index i, or null. */
    public DataboxZeile getObjNachIndex(int i) {
        return i >= 0 && i < zeilen.size() ? zeilen.get(i) : null;
    }

    /** The index of the row with that id, or -1. */
    public int getIndexNachId(int id) {
        for (int i = 0; i < zeilen.size(); i++) {
            if (zeilen.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /** The shown column at index i. */
    public TabellenColumns.Spalte getSpalte(int i) {
        return spalten.get(i);
    }

    @Override
    public int getRowCount() {
        return zeilen.size();
    }

    @Override
    public int getColumnCount() {
        return spalten.size();
    }

    @Override
    public String getColumnName(int spalte) {
        return controller.s(spalten.get(spalte).name);
    }

    @Override
    public Object getValueAt(int zeile, int spalte) {
        TabellenColumns.Spalte s = spalten.get(spalte);
        return s.format(controller, zeilen.get(zeile).get(s.feld));
    }
}
