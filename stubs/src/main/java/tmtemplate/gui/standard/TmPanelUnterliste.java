// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.gui.standard;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

/**
 * The rows of table t1 that belong to one owner (cell 4 = the owner's id; 0 created, 2 changed), as a list
 * with add, edit (also double-click) and delete. Each field is a cell from 5 on; a field with a lookup
 * table is an editable combo over that table's names (cell 2), and a typed new name is kept there.
 * Base of TmPanelAdressen, TmPanelKontaktdaten and TmPanelMerkmale.
 */
abstract class TmPanelUnterliste extends JPanel {

    private final Controller c;
    private final int ownerId;
    private final int tabNr;
    private final int variante;
    private final String[] namen;
    private final int[][] lookups;
    private final String titel;
    private final List<DataboxZeile> zeilen = new ArrayList<>();
    private final DefaultTableModel model = new DefaultTableModel() {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private final JTable table = new JTable(model);
    private final JLabel anzahl = new JLabel();

    /** namen: the fields' text keys (cells 5, 6, ...); lookups: per field {table, variant} or null. */
    TmPanelUnterliste(Controller c, int ownerId, int tabNr, int variante, String titel, String[] namen, int[][] lookups) {
        super(new BorderLayout());
        this.c = c;
        this.ownerId = ownerId;
        this.tabNr = tabNr;
        this.variante = variante;
        this.namen = namen;
        this.lookups = lookups;
        this.titel = c.s(titel);
        setBorder(BorderFactory.createTitledBorder(this.titel));
        for (String n : namen) {
            model.addColumn(c.s(n));
        }
        JPanel leiste = new JPanel(new FlowLayout(FlowLayout.LEFT));
        leiste.add(knopf("anlegen", e -> bearbeiten(null)));
        leiste.add(knopf("aendern", e -> bearbeitenAuswahl()));
        leiste.add(knopf("loeschen", e -> loeschen()));
        leiste.add(anzahl);
        add(leiste, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    bearbeitenAuswahl();
                }
            }
        });
        laden();
    }

    private JButton knopf(String key, java.awt.event.ActionListener l) {
        JButton b = new JButton(c.s(key));
        b.addActionListener(l);
        return b;
    }

    /** Replaces the target's content with this list. */
    public void integrateIn(JPanel ziel) {
        ziel.removeAll();
        ziel.setLayout(new BorderLayout());
        ziel.add(this, BorderLayout.CENTER);
        ziel.revalidate();
        ziel.repaint();
    }

    private void laden() {
        zeilen.clear();
        model.setRowCount(0);
        for (DataboxZeile z : c.getData().getTabelle(tabNr, variante).getZeilen()) {
            if (z.get(4).equals("" + ownerId)) {
                zeilen.add(z);
                Object[] werte = new Object[namen.length];
                for (int i = 0; i < namen.length; i++) {
                    werte[i] = z.get(5 + i);
                }
                model.addRow(werte);
            }
        }
        anzahl.setText("   " + c.s("anzahl") + ": " + zeilen.size());
    }

    private void bearbeitenAuswahl() {
        int i = table.getSelectedRow();
        if (i >= 0) {
            bearbeiten(zeilen.get(i));
        }
    }

    /** The form of one row in a modal OK/cancel dialog titled like the list; OK stores the row (a new one for null). */
    private void bearbeiten(DataboxZeile zeile) {
        JPanel form = new JPanel(new GridLayout(0, 2, 5, 5));
        JComponent[] felder = new JComponent[namen.length];
        for (int i = 0; i < namen.length; i++) {
            if (lookups[i] == null) {
                felder[i] = new JTextField(zeile == null ? "" : zeile.get(5 + i), 20);
            } else {
                JComboBox<String> combo = new JComboBox<>();
                combo.setEditable(true);
                Databox_Combobox.fillComboAusDatabox(c, combo, lookups[i][0], lookups[i][1], 2);
                if (zeile != null) {
                    TmUtils.setComboItem(zeile.get(5 + i), combo);
                }
                felder[i] = combo;
            }
            form.add(new JLabel(c.s(namen[i]) + ":"));
            form.add(felder[i]);
        }
        if (JOptionPane.showConfirmDialog(this, form, titel, JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
            return;
        }
        String jetzt = TmTimestamp.getCurTimeStamp();
        DataboxZeile z = zeile == null ? c.newDto() : zeile;
        if (zeile == null) {
            z.set(0, jetzt);
            z.set(4, "" + ownerId);
        }
        z.set(2, jetzt);
        for (int i = 0; i < namen.length; i++) {
            if (lookups[i] == null) {
                z.set(5 + i, ((JTextField) felder[i]).getText());
            } else {
                JComboBox<?> combo = (JComboBox<?>) felder[i];
                z.set(5 + i, TmUtils.getComboValue(combo));
                Databox_Combobox.saveComboToDataboxLookup(c, combo, lookups[i][0], lookups[i][1], 2);
            }
        }
        if (zeile == null) {
            c.getData().add(tabNr, z);
        } else {
            c.getData().updateTabelle(tabNr, z);
        }
        laden();
    }

    private void loeschen() {
        int[] auswahl = table.getSelectedRows();
        if (auswahl.length == 0 || JOptionPane.showConfirmDialog(this, c.s("loeschen") + "?", c.s("loeschen"),
                JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        for (int i : auswahl) {
            c.getData().remove(tabNr, zeilen.get(i));
        }
        laden();
    }
}
