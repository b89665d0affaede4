// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.databox.tabelle;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.standard.PE_TAB_Dict_FarbStatus_Edit;

/** The lists of the program: a JTable over a TabellenModell, its column popup, its mouse and key actions. */
public class TmTabelle {

    /** Client property of a table: an ActionListener that a double-click calls instead of the edit button. */
    public static final String DOPPELCLICK = "tmTabelle.doppelClick";

    /** The look of all lists. */
    public static void setStyle(JTable table) {
        table.setRowHeight(20);
        table.setFillsViewportHeight(true);
        table.setAutoCreateRowSorter(false);
        table.getTableHeader().setReorderingAllowed(false);
        table.setSelectionBackground(new Color(184, 207, 229));
        table.setSelectionForeground(Color.BLACK);
        table.setGridColor(new Color(220, 220, 220));
    }

    /** Installs the model of that table variant (filter may be null) in the table and loads it. */
    public static TabellenModell setTabMod(Controller c, int tabNr, int variante, JTable table,
            PanelEinstellungListe_Filter_BenDef filter) {
        TabellenModell m = new TabellenModell(c, tabNr, variante, filter);
        m.laden();
        table.setModel(m);
        spaltenEinrichten(m, table);
        return m;
    }

    /** Reloads the rows and selects the given row (null: keeps the selected rows). */
    public static void refreshTabelle(TabellenModell m, DataboxZeile zeile, JTable table) {
        List<Integer> ids = new ArrayList<>();
        if (zeile != null) {
            ids.add(zeile.getId());
        } else {
            for (int i : table.getSelectedRows()) {
                DataboxZeile z = m.getObjNachIndex(i);
                if (z != null) {
                    ids.add(z.getId());
                }
            }
        }
        int spalten = m.getColumnCount();
        m.laden();
        if (spalten != m.getColumnCount() || table.getColumnModel().getColumnCount() != spalten) {
            m.fireTableStructureChanged();
            spaltenEinrichten(m, table);
        } else {
            m.fireTableDataChanged();
        }
        table.clearSelection();
        for (int id : ids) {
            int i = m.getIndexNachId(id);
            if (i >= 0) {
                table.addRowSelectionInterval(i, i);
                table.scrollRectToVisible(table.getCellRect(i, 0, true));
            }
        }
    }

    /**
     * A popup with one check item per column that is not internal: shown or hidden, saved in the layout.
     * A given button opens it.
     */
    public static JPopupMenu initEinstPopup(final Controller c, final JButton button, final int tabNr,
            final int variante, final TabellenModell m, final JTable table) {
        final JPopupMenu popup = new JPopupMenu();
        final TabellenColumns tc = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, variante);
        final List<JCheckBoxMenuItem> items = new ArrayList<>();
        final List<TabellenColumns.Spalte> spalten = new ArrayList<>();
        for (final TabellenColumns.Spalte s : tc == null ? new ArrayList<TabellenColumns.Spalte>() : tc.getSpalten()) {
            if (s.intern) {
                continue;
            }
            final JCheckBoxMenuItem item = new JCheckBoxMenuItem(c.s(s.name));
            item.addActionListener(e -> {
                if (item.isSelected()) {
                    int max = -1;
                    for (TabellenColumns.Spalte a : tc.getSpalten()) {
                        max = Math.max(max, a.position);
                    }
                    s.position = max + 1;
                } else {
                    s.position = -1;
                }
                c.getData().getTabellenSpalten().set(tc);
                refreshTabelle(m, null, table);
            });
            items.add(item);
            spalten.add(s);
            popup.add(item);
        }
        // the check marks follow the layout, which the table's other popup may have changed
        popup.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSelected(spalten.get(i).position >= 0);
                }
            }

            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            }

            public void popupMenuCanceled(PopupMenuEvent e) {
            }
        });
        if (button != null) {
            button.addActionListener(e -> popup.show(button, 0, button.getHeight()));
        }
        return popup;
    }

    /**
     * Double-click clicks the edit button (or calls the table's DOPPELCLICK action); right-click selects the
     * row under the mouse and offers add, edit, delete and the column popup; F1 clicks add. Any may be null.
     */
    public static void setBE_und_DoppelClick(final JTable table, final JPopupMenu einstPopup,
            final JButton add, String addText, final JButton del, String delText,
            final JButton edit, String editText, JButton einst, String einstText) {
        final JPopupMenu kontext = new JPopupMenu();
        kontextEintrag(kontext, add, addText);
        kontextEintrag(kontext, edit, editText);
        kontextEintrag(kontext, del, delText);
        final int[] maus = new int[2];
        if (einstPopup != null) {
            JMenuItem item = new JMenuItem(einstText);
            item.addActionListener(e -> einstPopup.show(table, maus[0], maus[1]));
            kontext.add(item);
        }
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1) {
                    Object a = table.getClientProperty(DOPPELCLICK);
                    if (a instanceof ActionListener) {
                        ((ActionListener) a).actionPerformed(new ActionEvent(table, ActionEvent.ACTION_PERFORMED, DOPPELCLICK));
                    } else if (edit != null && edit.isEnabled()) {
                        edit.doClick();
                    }
                }
            }

            @Override
            public void mousePressed(MouseEvent e) {
                kontextZeigen(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                kontextZeigen(e);
            }

            private void kontextZeigen(MouseEvent e) {
                if (!e.isPopupTrigger() || kontext.getComponentCount() == 0) {
                    return;
                }
                int zeile = table.rowAtPoint(e.getPoint());
                if (zeile >= 0 && !table.isRowSelected(zeile)) {
                    table.setRowSelectionInterval(zeile, zeile);
                }
                maus[0] = e.getX();
                maus[1] = e.getY();
                kontext.show(table, e.getX(), e.getY());
            }
        });
        if (add != null) {
            table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), "tmAdd");
            table.getActionMap().put("tmAdd", new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    add.doClick();
                }
            });
        }
    }

    private static void kontextEintrag(JPopupMenu kontext, final JButton button, String text) {
        if (button != null) {
            JMenuItem item = new JMenuItem(text, button.getIcon());
            item.addActionListener(e -> button.doClick());
            kontext.add(item);
        }
    }

    /** Widths, alignment and the colour cells of the shown columns. */
    private static void spaltenEinrichten(TabellenModell m, JTable table) {
        for (int i = 0; i < m.getColumnCount() && i < table.getColumnModel().getColumnCount(); i++) {
            final TabellenColumns.Spalte s = m.getSpalte(i);
            TableColumn col = table.getColumnModel().getColumn(i);
            col.setPreferredWidth(s.breite);
            DefaultTableCellRenderer r = new DefaultTableCellRenderer() {
                @Override
                public Component getTableCellRendererComponent(JTable t, Object wert, boolean sel, boolean focus, int zeile, int spalte) {
                    Component comp = super.getTableCellRendererComponent(t, s.typ == 8 ? "" : wert, sel, focus, zeile, spalte);
                    if (s.typ == 8) {
                        Color farbe = PE_TAB_Dict_FarbStatus_Edit.hex2Rgb(String.valueOf(wert));
                        comp.setBackground(farbe != null ? farbe : sel ? t.getSelectionBackground() : t.getBackground());
                    }
                    return comp;
                }
            };
            r.setHorizontalAlignment(s.ausrichtung);
            col.setCellRenderer(r);
        }
    }
}
