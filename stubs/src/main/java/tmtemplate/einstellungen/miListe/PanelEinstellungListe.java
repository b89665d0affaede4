// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.einstellungen.miListe;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmZahl;

/**
 * The list of PE_TAB: a toolbar (new, edit, duplicate, delete, refresh, print, CSV, PDF, two filter fields,
 * the row count, the column popup; the config hides some), the table of the detail's table variant.
 * The filter fields keep the rows whose shown cells contain their texts; a given filter applies as well.
 */
public class PanelEinstellungListe extends JPanel
        implements TabellenRefreshListener, InterfaceWaitCursor, TmListenersInterface {

    private final Controller controller;
    private final InterfacePanelEinstellungen_Detail detail;
    private final PanelEinstellungListeConfig config;
    private final int tabNr;
    private final int variante;
    private final JTable table = new JTable();
    private final TabellenModell model;
    private final JLabel anzahl = new JLabel();
    private final JTextField filter1 = new JTextField(10);
    private final JTextField filter2 = new JTextField(10);
    private boolean formInitialisiert;

    public PanelEinstellungListe(Controller controller, InterfacePanelEinstellungen_Detail detail,
            final PanelEinstellungListe_Filter_BenDef filter) {
        super(new BorderLayout());
        this.controller = controller;
        this.detail = detail;
        this.config = detail.getConfig();
        this.tabNr = config.getTabelleNummer();
        this.variante = config.getTabellenVariante();

        PanelEinstellungListe_Filter_BenDef felderFilter = new PanelEinstellungListe_Filter_BenDef(controller) {
            @Override
            public boolean passt(DataboxZeile z) {
                return (filter == null || filter.passt(z)) && enthaelt(z, filter1) && enthaelt(z, filter2);
            }
        };
        TmTabelle.setStyle(table);
        table.setSelectionMode(config.isMultiSelect() ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
                : ListSelectionModel.SINGLE_SELECTION);
        model = TmTabelle.setTabMod(controller, tabNr, variante, table, felderFilter);

        JButton neu = knopf(config.isButtonCreateHide(), "/add 24-24.png", "hinzufuegen", e -> neu());
        JButton aendern = knopf(config.isButtonEditHide(), "/Edit 24-24.png", "aendern", e -> aendern(false));
        JButton dubl = knopf(config.isButtonDublHide(), null, "duplizieren", e -> aendern(true));
        JButton loeschen = knopf(config.isButtonDeleteHide(), "/delete_24-24.png", "loeschen", e -> loeschen());
        JButton einst = knopf(false, "/einst24.png", "tabelleneinstellungen", null);
        JPanel leiste = new JPanel(new FlowLayout(FlowLayout.LEFT));
        for (JButton b : new JButton[] { neu, aendern, dubl, loeschen,
                knopf(config.isButtonRefreshHide(), null, "aktualisieren", e -> refreshTabelle(null)),
                knopf(config.isButtonPrintHide(), "/print 24-24.png", "tabelle_ausdrucken",
                        e -> new DialogPrintPdf(controller, table, config.getJtreeName(), this).drucken()),
                knopf(config.isButtonExportHide(), "/export_24.png", "tabelle_in_csv-format_exportieren",
                        e -> TmExportTabelle.export(controller, table, config.getJtreeName() + " " + TmDatum.getCurDatum(controller))),
                knopf(config.isButtonPDFHide(), "/pdf_24.png", "tabelle_als_pdf-datei_abspeichern",
                        e -> new DialogPrintPdf(controller, table, config.getJtreeName(), this).speichernAlsPdf()) }) {
            if (b != null) {
                leiste.add(b);
            }
        }
        JPanel filterLeiste = new JPanel(new FlowLayout(FlowLayout.LEFT));
        if (!config.isFilter1Hide() || !config.isFilter2Hide()) {
            filterLeiste.add(new JLabel(controller.s("filterbegriff") + ":"));
        }
        if (!config.isFilter1Hide()) {
            filterLeiste.add(filter1);
        }
        if (!config.isFilter2Hide()) {
            filterLeiste.add(filter2);
        }
        filterLeiste.add(anzahl);
        filterLeiste.add(einst);
        JPanel oben = new JPanel(new GridLayout(0, 1));
        oben.add(leiste);
        oben.add(filterLeiste);
        add(oben, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);

        TmTabelle.initEinstPopup(controller, einst, tabNr, variante, model, table);
        TmTabelle.setBE_und_DoppelClick(table, TmTabelle.initEinstPopup(controller, null, tabNr, variante, model, table),
                neu, controller.s("hinzufuegen"), loeschen, controller.s("loeschen"),
                aendern, controller.s("aendern"), einst, controller.s("einstellungen"));
        table.getSelectionModel().addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting()) {
                detail.showDataboxZeile(getSelectedZeilen());
            }
        });
        TmListeners.initListener(this, filter1, 1);
        TmListeners.initListener(this, filter2, 2);
        anzahlZeigen();
        detail.setPanelTabelle(this);
        formInitialisiert = true;
    }

    private JButton knopf(boolean versteckt, String icon, String text, ActionListener aktion) {
        if (versteckt) {
            return null;
        }
        URL u = icon == null ? null : PanelEinstellungListe.class.getResource(icon);
        JButton b = u == null ? new JButton(controller.s(text)) : new JButton(new ImageIcon(u));
        b.setToolTipText(controller.s(text));
        if (aktion != null) {
            b.addActionListener(aktion);
        }
        return b;
    }

    private boolean enthaelt(DataboxZeile z, JTextField feld) {
        String text = feld.getText().trim().toUpperCase();
        return text.isEmpty() || z.getAlleWerte(controller, tabNr, variante).toUpperCase().contains(text);
    }

    public JTable getTable() {
        return table;
    }

    /** The selected rows in the order shown. */
    public List<DataboxZeile> getSelectedZeilen() {
        List<DataboxZeile> l = new ArrayList<>();
        for (int i : table.getSelectedRows()) {
            DataboxZeile z = model.getObjNachIndex(i);
            if (z != null) {
                l.add(z);
            }
        }
        return l;
    }

    /** Reloads the list, selects the row (null: keeps the selection) and shows the count. */
    @Override
    public void refreshTabelle(DataboxZeile zeile) {
        TmTabelle.refreshTabelle(model, zeile, table);
        anzahlZeigen();
    }

    private void anzahlZeigen() {
        anzahl.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
    }

    private void neu() {
        new DialogEinstellung_Edit(controller, detail.getPanelEinstellung_Edit(), tabNr, variante, this, null, null);
    }

    /** Edits the selected row, or (kopie) a copy of it with a fresh id that is stored as a new row. */
    private void aendern(boolean kopie) {
        List<DataboxZeile> l = getSelectedZeilen();
        if (l.size() != 1) {
            return;
        }
        DataboxZeile z = l.get(0);
        if (kopie) {
            z = z.kopie();
            z.setId(controller.newDto().getId());
            z.set(0, TmTimestamp.getCurTimeStamp());
            z.set(2, z.get(0));
        }
        new DialogEinstellung_Edit(controller, detail.getPanelEinstellung_Edit(), tabNr, variante, this, z, null);
    }

    /** Asks, listing the cell feldNoDel of each selected row, and removes them. */
    private void loeschen() {
        List<DataboxZeile> l = getSelectedZeilen();
        if (l.isEmpty()) {
            return;
        }
        StringBuilder info = new StringBuilder();
        for (DataboxZeile z : l) {
            info.append("\n").append(config.getFeldNoDel() < 0 ? "" + z.getId() : z.get(config.getFeldNoDel()));
        }
        int n = JOptionPane.showConfirmDialog(this, controller.s("wollen_sie_wirklich_folgende_objekte_loeschen") + info,
                controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
        if (n != JOptionPane.YES_OPTION) {
            return;
        }
        for (DataboxZeile z : l) {
            controller.getData().remove(tabNr, z);
        }
        refreshTabelle(null);
    }

    @Override
    public void setCursorWait() {
        controller.setCursorWait();
        table.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    @Override
    public void setCursorDefault() {
        controller.setCursorDefault();
        table.setCursor(Cursor.getDefaultCursor());
    }

    @Override
    public boolean isFormInitialisiert() {
        return formInitialisiert;
    }

    /** A filter field changed: reload. */
    @Override
    public void feldeGeaendert(int feld) {
        refreshTabelle(null);
    }
}
