/*
 * Shows orders and their items in two tabs, filtered by a date range, an order status and a
 * payment state, together with a per-tax-rate sum table over the matching items. The date range
 * arrives through setDateRange, and combo changes arrive through feldeGeaendert. Both paths end in
 * refreshTables. refreshTables scans the data rows of tables 2410 and 2411, puts the ids of
 * matching rows into the two filter objects, refreshes both table models and their row-count
 * labels, and then rebuilds the sum table in updateSummary. Item rows are checked in
 * matchesFilters by looking up their parent order row by id, so the status and payment filters
 * reach the items through their order. The FilterSource supplies the range texts used in print and
 * export titles, and it is asked to refresh while no range is set.
 */
package melvelia.orders;

import java.awt.Cursor;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.gui.standard.PE_TAB_Dict_FarbStatus_Detail;
import tmtemplate.gui.standard.bondrucker.BetragSum;
import tmtemplate.gui.standard.bondrucker.BetragSumDto;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZahl;

/**
 * Implements InterfaceWaitCursor through setCursorWait and setCursorDefault. It also implements
 * TmListenersInterface through feldeGeaendert and isFormInitialisiert, which receive the combo
 * change events registered in the constructor.
 */
public final class OrderSummaryPanel extends javax.swing.JPanel implements InterfaceWaitCursor,
        TmListenersInterface {

    /**
     * Static, so each constructed panel overwrites it with the translated text, and the panel
     * built last determines its value.
     */
    public static String title;
    /**
     * Supplies the translated texts through s(key) and the data rows through getData(). It is also
     * passed to every TmTabelle, TmZahl and dialog helper call.
     */
    Controller controller;
    /**
     * Provides the start and end texts for getTitleSuffix. It receives requestRefresh when a combo
     * changes before both date bounds are known.
     */
    private FilterSource filterSource;
    /**
     * Ist true, wenn das Formular initialisiert wurde.
     */
    private boolean formInitialised = false;

    /**
     * Row filter of the orders table. The constructor gives it a starting condition, and
     * refreshTables replaces that condition with the list of matching order ids.
     */
    private PanelEinstellungListe_Filter_BenDef ordersFilter;
    /**
     * Model that setTabMod builds from data table 2410 for ordersTable with ordersFilter.
     * refreshTables reloads it after the filter changes.
     */
    private TabellenModell ordersModel;

    /**
     * Row filter of the items table. It is kept in the same way as ordersFilter, but holds item
     * ids.
     */
    private PanelEinstellungListe_Filter_BenDef itemsFilter;
    /**
     * Model built from data table 2411 for itemsTable with itemsFilter.
     */
    private TabellenModell itemsModel;

    /**
     * Both are null until setDateRange runs, and feldeGeaendert checks them for that reason. The
     * bounds are inclusive: a row is dropped only when it is strictly before dateFrom or strictly
     * after dateTo, compared to the millisecond.
     */
    private Date dateFrom, dateTo;

    /**
     * Creates new form OrderSummaryPanel
     */
    public OrderSummaryPanel(Controller controller, FilterSource filterSource) {
        // Must run first, because every line after it uses the components that initComponents
        // creates.
        initComponents();

        // Assigned before any other use, since the texts, combos and tables set up below all read
        // this.controller.
        this.controller = controller;
        this.filterSource = filterSource;

        /* Überschriften */
        title = this.controller.s("tabellarische_darstellung");
        // Replaces the German default texts that initComponents sets with the translations from
        // the controller.
        statusLabel.setText(this.controller.s("status") + ":");
        paymentLabel.setText(this.controller.s("zahlungsstatus") + ":");
        statusSelectButton.setText(this.controller.s("auswaehlen..."));
        ((javax.swing.border.TitledBorder) summaryPanel.getBorder()).
                setTitle(this.controller.s("summe"));
        // Tab index 0 is the orders tab and index 1 is the items tab, in the order initComponents
        // adds them.
        tabs.setTitleAt(0, this.controller.s("bestellungen"));
        tabs.setTitleAt(1, this.controller.s("bestellpositionen"));
        summaryPrintButton.setToolTipText(this.controller.s("tabelle_ausdrucken"));
        summaryExportButton.setToolTipText(this.controller.s("tabelle_in_csv-format_exportieren"));
        summaryPdfButton.setToolTipText(this.controller.s("tabelle_als_pdf-datei_abspeichern"));
        itemsPrintButton.setToolTipText(this.controller.s("tabelle_ausdrucken"));
        itemsExportButton.setToolTipText(this.controller.s("tabelle_in_csv-format_exportieren"));
        itemsPdfButton.setToolTipText(this.controller.s("tabelle_als_pdf-datei_abspeichern"));
        ordersPrintButton.setToolTipText(this.controller.s("tabelle_ausdrucken"));
        ordersExportButton.setToolTipText(this.controller.s("tabelle_in_csv-format_exportieren"));
        ordersPdfButton.setToolTipText(this.controller.s("tabelle_als_pdf-datei_abspeichern"));

        /* Combos füllen */
        Databox_Combobox.fillComboAusDatabox(this.controller, ordersStatusCombo,
                2412, 1,
                2);
        // The payment combo is built by hand. Index 0 is empty and means no payment filter, index
        // 1 is "not paid" and index 2 is "paid". refreshTables and matchesFilters test these
        // indices, so the order of these additions must stay.
        paymentCombo.removeAllItems();
        paymentCombo.addItem("");
        paymentCombo.addItem(this.controller.s("nicht_bezahlt"));
        paymentCombo.addItem(this.controller.s("bezahlt"));

        /* Spaltenbezeichnungen und Ausrichtung der Summentabelle. */
        summaryTable.getColumnModel().getColumn(0).setHeaderValue(this.controller.s("ust"));
        // The four headers match the four-entry rows that updateSummary adds: rate, net sum, tax
        // sum and gross sum.
        summaryTable.getColumnModel().getColumn(1).setHeaderValue(this.controller.s("summe_netto"));
        summaryTable.getColumnModel().getColumn(2).setHeaderValue(this.controller.s("summe_ust"));
        summaryTable.getColumnModel().getColumn(3).setHeaderValue(this.controller.s("summe_brutto"));
        // One right-aligned renderer is shared by all four sum columns. Together with the trailing
        // space that updateSummary appends to each value, this keeps the numbers off the right
        // cell edge.
        TableColumnModel tabMod = summaryTable.getColumnModel();
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setHorizontalAlignment(SwingConstants.RIGHT);
        tabMod.getColumn(0).setCellRenderer(renderer);
        tabMod.getColumn(1).setCellRenderer(renderer);
        tabMod.getColumn(2).setCellRenderer(renderer);
        tabMod.getColumn(3).setCellRenderer(renderer);

        /* Listener setzen, die bei Änderung der Combos feldeGeaendert auslösen. */
        TmListeners.initListener(this, ordersStatusCombo, 0);
        // Both combos register with field number 0, the only value feldeGeaendert reacts to. Any
        // change in either combo therefore runs the same refresh path.
        TmListeners.initListener(this, paymentCombo, 0);
        /*
         * Tabelle initialisieren: Filter-Objekt anlegen, TabellenModell,
         * IconEinstellungsButton und Doppelklick-Verhalten zuweisen.
         */
        JTable tab = ordersTable;
        // These locals collect the per-table arguments so that the setup block can be repeated for
        // the items table below with only reassignments.
        String hinzufuegenBezeichnung = this.controller.s("hinzufuegen");
        String loeschenBezeichnung = this.controller.s("loeschen");
        String aendernBezeichnung = this.controller.s("aendern");
        JButton einstButton = ordersSettingsButton;
        String einstellungenBezeichnung = this.controller.s("einstellungen");
        /* Label, das die Anzahl der Zeilen anzeigt, oder null. */
        JLabel anzzeileLabel = ordersCountLabel;

        // The filter is created and given its starting condition before setTabMod receives it.
        // refreshTables later discards that condition with removeAllBedingungen.
        ordersFilter = new PanelEinstellungListe_Filter_BenDef(this.controller);
        ordersFilter.addBedingung(4,
                "-22"); // Anfangsbedingung
        // Binds a TabellenModell for data table 2410 to ordersTable using ordersFilter. The
        // returned model is the one that refreshTables passes to refreshTabelle.
        ordersModel = TmTabelle.setTabMod(this.controller, 2410, 1,
                tab, ordersFilter);
        /* Anzeige Anzahl Zeilen initialisieren */
        if (anzzeileLabel != null) {
            // Shows the current row count in brackets, formatted by TmZahl: for example "[12]" for
            // twelve rows.
            anzzeileLabel.setText("[" + TmZahl
                    .getZahlToString(this.controller, tab.getRowCount()) + "]");
        }
        // The first initEinstPopup call attaches the popup to the settings button. The second call
        // below, made with a null button, produces the popup that is passed to
        // setBE_und_DoppelClick.
        TmTabelle.initEinstPopup(this.controller, einstButton, 2410, 1,
                ordersModel, tab);
        // The add, delete and change actions each get null in the slot before their label. Only
        // the settings button and its label are given as real objects.
        TmTabelle.setBE_und_DoppelClick(tab,
                TmTabelle.initEinstPopup(this.controller, null, 2410, 1,
                        ordersModel, tab),
                null, hinzufuegenBezeichnung, null, loeschenBezeichnung,
                null, aendernBezeichnung, einstButton, einstellungenBezeichnung);

        /* Tabelle initialisieren: Filter-Objekt anlegen, TabellenModell, IconEinstellungsButton
           und Doppelklick-Verhalten zuweisen. */
        tab = itemsTable;
        // The same translated labels are fetched again for the items table, and the locals are
        // reused.
        hinzufuegenBezeichnung = this.controller.s("hinzufuegen");
        loeschenBezeichnung = this.controller.s("loeschen");
        aendernBezeichnung = this.controller.s("aendern");
        einstButton = itemsSettingsButton;
        einstellungenBezeichnung = this.controller.s("einstellungen");
        /* Label, das die Anzahl der Zeilen anzeigt, oder null. */
        anzzeileLabel = itemsCountLabel;

        // Same setup as for the orders table, with its own filter object, so that both tables can
        // be filtered independently.
        itemsFilter = new PanelEinstellungListe_Filter_BenDef(this.controller);
        itemsFilter.addBedingung(4,
                "-22"); // Anfangsbedingung

        // Binds a TabellenModell for data table 2411 to itemsTable using itemsFilter.
        itemsModel = TmTabelle.setTabMod(this.controller, 2411, 1,
                tab, itemsFilter);
        /* Anzeige Anzahl Zeilen initialisieren */
        if (anzzeileLabel != null) {
            // Sets the initial item count label in the same bracketed form as the orders label.
            anzzeileLabel.setText("[" + TmZahl
                    .getZahlToString(this.controller, tab.getRowCount()) + "]");
        }
        // The item settings popup, built in the same two-step way as for the orders table.
        TmTabelle.initEinstPopup(this.controller, einstButton, 2411, 1,
                itemsModel, tab);
        // Registers the second, button-less popup and the labels for the items table.
        TmTabelle.setBE_und_DoppelClick(tab,
                TmTabelle.initEinstPopup(this.controller, null, 2411, 1,
                        itemsModel, tab),
                null, hinzufuegenBezeichnung, null, loeschenBezeichnung,
                null, aendernBezeichnung, einstButton, einstellungenBezeichnung);

        // Set last, so isFormInitialisiert returns false during the whole constructor, including
        // the time after the combo listeners are registered.
        formInitialised = true;

    }

    /**
     * Joins the two range texts with a hyphen. Start text A and end text B give "A-B", which the
     * print, export and PDF listeners append to their titles.
     */
    final String getTitleSuffix() {
        return filterSource.getRangeStartText() + "-" + filterSource.getRangeEndText();
    }

    @Override
    public final boolean isFormInitialisiert() {
        // False until the constructor finishes, true from then on.
        return formInitialised;
    }

    /**
     * Called for changes of both combos, since both were registered with field 0.
     */
    @Override
    public final void feldeGeaendert(int feld) {
        // Other field numbers are ignored.
        if (feld == 0) {
            // With either bound missing, refreshTables cannot compare dates, so the FilterSource
            // is asked to refresh instead. Once both bounds are set, the tables are filtered
            // directly with the new combo values.
            if (dateFrom == null || dateTo == null) {
                filterSource.requestRefresh();
            } else {
                refreshTables();
            }
        }
    }

    @Override
    public final void setCursorWait() {
        // Sets the wait cursor on the summary table and the orders table.
        summaryTable.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        ordersTable.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    @Override
    public final void setCursorDefault() {
        // Restores the default cursor on the same two tables that setCursorWait changes.
        summaryTable.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        ordersTable.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Stores both bounds before refreshing. Both must be non-null, because refreshTables and
     * matchesFilters compare every row date against them.
     */
    public final void setDateRange(Date von, Date bis) {
        dateFrom = von;
        dateTo = bis;
        // Refreshes right away, so each call reloads both tables and the sum table.
        refreshTables();
    }

    /**
     * Rebuilds both filters from scratch on each call, using the current date range and combo
     * selections. It then refreshes both models, updates the count labels and rebuilds the sums.
     */
    private void refreshTables() {
        /* Ladevorgang mit Wartecursor kennzeichnen. */
        this.setCursorWait();
        /* Filter für die Aufträge neu aufsetzen */
        ordersFilter.removeAllBedingungen();
        // Collects the ids of the matching order rows as strings, in data-row order.
        List<String> benutzerfilter = new ArrayList<>();
        // Scans every row of data table 2410. This is the same table that ordersModel was built
        // from.
        Iterator<DataboxZeile> itOrders = controller.getData()
                .getTabelle(2410, 0).getZeilen().iterator();
        while (itOrders.hasNext()) {
            DataboxZeile orderZeile = itOrders.next();
            // Each row starts as not matching and is added only after all three checks pass.
            boolean passt = false;
            /* Datum im Zeitraum? */
            Date date = TmTimestamp.getDateFromTimeStamp(orderZeile.get(0));
            // Column 0 is read as a timestamp. If dateTo is midnight of a day, an order stamped
            // later that day is after dateTo and skipped, while an order stamped exactly at dateTo
            // is kept.
            if (date.before(dateFrom)) {
                continue;
            } else if (date.after(dateTo)) {
                continue;
            }
            // The date check passed. The status and payment checks below can still skip the row.
            passt = true;
            /* Status? */
            String value = TmUtils.getComboValue(ordersStatusCombo);
            // An empty combo value means any status. Otherwise column 6 of the order must equal
            // the selected value exactly.
            if (!value.isEmpty()) {
                passt = orderZeile.get(6).equals(value);
                if (!passt) {
                    continue;
                }
            }
            /* Bezahlt? */
            if (paymentCombo.getSelectedIndex() > 0) {
                // Index 1 skips orders whose column 8 is "J", and index 2 skips orders whose
                // column 8 is anything else. For example, with "paid" selected, a row holding "N"
                // or "" is skipped.
                if (paymentCombo.getSelectedIndex() == 1 && orderZeile.get(8).equals("J")) {
                    continue; // ausgeschlossen
                } else if (paymentCombo.getSelectedIndex() == 2 && !orderZeile.get(8).equals("J")) {
                    continue; // ausgeschlossen
                }
            }
            /* Dann den passenden Datensatz in die Liste aufnehmen */
            benutzerfilter.add(orderZeile.getId() + "");
        }
        // Installs the collected ids as the only condition of ordersFilter, since
        // removeAllBedingungen cleared the previous one. With no matching orders the list is
        // empty.
        ordersFilter.addBedingung(-1, benutzerfilter);

        /* Filter für die Bestellpositionen neu aufsetzen */
        itemsFilter.removeAllBedingungen();
        // A new list is created instead of clearing the previous one, which ordersFilter received
        // as an argument.
        benutzerfilter = new ArrayList<>();
        // Scans every row of data table 2411, the source of itemsModel.
        Iterator<DataboxZeile> itItems = controller.getData()
                .getTabelle(2411, 0).getZeilen().iterator();
        while (itItems.hasNext()) {
            DataboxZeile itemZeile = itItems.next();
            /* Datum, Status, Bezahlt passend? */
            if (this.matchesFilters(itemZeile)) {
                benutzerfilter.add(itemZeile.getId() + "");
            }
        }
        // Replaces the item filter condition with the ids of the matching items.
        itemsFilter.addBedingung(-1, benutzerfilter);

        /* Aktualisieren */
        this.setCursorDefault();
        // The models are refreshed after both filters are rebuilt. The count labels are set after
        // each refresh so that they show the filtered row count.
        TmTabelle.refreshTabelle(ordersModel, null, ordersTable);
        ordersCountLabel.setText("["
                + TmZahl.getZahlToString(controller, ordersTable.getRowCount()) + "]");
        // Refreshes the items model and its count label in the same order as for the orders table.
        TmTabelle.refreshTabelle(itemsModel, null, itemsTable);
        itemsCountLabel.setText("["
                + TmZahl.getZahlToString(controller, itemsTable.getRowCount()) + "]");

        /* Summentabelle neu füllen */
        this.updateSummary();
    }

    /**
     * Zeigt die Umsätze entsprechend dem aktuellen Filter an.
     */
    private void updateSummary() {
        /* Alle Zeilen aus der Summentabelle löschen */
        DefaultTableModel sumTableModell = (DefaultTableModel) summaryTable.getModel();
        // Removes rows from the last one down to row 0, so that the remaining indices stay valid
        // during removal. An empty table skips the loop.
        for (int i = sumTableModell.getRowCount() - 1; i >= 0; i--) {
            sumTableModell.removeRow(i);
        }
        /* Alle relevanten Daten summieren */
        BetragSum betragSum = new BetragSum();
        // Scans the items again with matchesFilters, so the sums cover the same rows that the
        // items table shows.
        Iterator<DataboxZeile> itItems = controller.getData()
                .getTabelle(2411, 0).getZeilen().iterator();
        while (itItems.hasNext()) {
            DataboxZeile itemZeile = itItems.next();
            /* Datum, Status, Bezahlt passend? */
            if (this.matchesFilters(itemZeile)) {
                // Passes columns 10, 18, 17 and 16 of each matching item to BetragSum. The
                // accumulated entries are then read back as one BetragSumDto per tax rate.
                betragSum.add(itemZeile.get(10),
                        itemZeile.get(18), itemZeile.get(17), itemZeile.get(16));
            }
        }
        /* Tabelle für Umsatzsumme neu füllen */
        TmBetrag sumSumNetto = new TmBetrag();
        // The grand totals start from new TmBetrag objects and grow with each rate row below.
        TmBetrag sumSumUst = new TmBetrag();
        TmBetrag sumSumBrutto = new TmBetrag();
        // Adds one table row per entry of betragSum, in the order that getListe returns.
        Iterator<BetragSumDto> iterator = betragSum.getListe().iterator();
        while (iterator.hasNext()) {
            BetragSumDto dto = iterator.next();
            // Each row has four strings that match the four columns. For example, a rate of 19
            // becomes "19 % " in column 0, and every amount gets a trailing space.
            String[] zeile = new String[4];
            zeile[0] = dto.getUstSatz() + " % ";
            zeile[1] = dto.getSumNetto().getTmbetragToGui(controller) + " ";
            zeile[2] = dto.getSumUst().getTmbetragToGui(controller) + " ";
            zeile[3] = dto.getSumBrutto().getTmbetragToGui(controller) + " ";
            // The rate row is added before its amounts go into the totals. If an addition below
            // throws, the row is still shown, and the totals keep their previous values.
            sumTableModell.addRow(zeile);
            try {
                // plus returns the new sum, so each result is assigned back to its total.
                sumSumNetto = sumSumNetto.plus(dto.getSumNetto());
                sumSumUst = sumSumUst.plus(dto.getSumUst());
                sumSumBrutto = sumSumBrutto.plus(dto.getSumBrutto());
            } catch (Exception ex) { }
        }
        /* Summenwerte aktualisieren */
        if (sumTableModell.getRowCount() > 1) {
            // A total row is added only when there are at least two rate rows, because with a
            // single rate it would repeat that row's amounts. With no rows nothing is added.
            String[] zeile = new String[4];
            zeile[0] = controller.s("summe") + " ";
            zeile[1] = sumSumNetto.getTmbetragToGui(controller) + " ";
            zeile[2] = sumSumUst.getTmbetragToGui(controller) + " ";
            zeile[3] = sumSumBrutto.getTmbetragToGui(controller) + " ";
            sumTableModell.addRow(zeile);
        }
    }

    /**
     * Ermittelt, ob eine Bestellposition beim aktuellen Filter angezeigt
     * werden soll. Die Methode wird auch verwendet, um in der
     * Summentabelle die zur Tabelle passende Summe in Abhängigkeit der Filter
     * zu ermitteln.
     *
     * @param zeile enthält die zu prüfende Zeile der Bestellpositionen.
     */
    private boolean matchesFilters(DataboxZeile zeile) {
        // Applies the same inclusive date rule as refreshTables, but to the item's own timestamp
        // in column 0.
        Date date = TmTimestamp.getDateFromTimeStamp(zeile.get(0));
        if (date.before(dateFrom)) {
            return false;
        } else if (date.after(dateTo)) {
            return false;
        }
        /* Status? */
        String value = TmUtils.getComboValue(ordersStatusCombo);
        // An empty status value lets every item through. Otherwise the status of the parent order
        // decides.
        if (!value.isEmpty()) {
            /* Status der Bestellung über die Auftrags-ID ermitteln */
            String auftragsId = zeile.get(4);
            // If no order row has the item's order id, the status stays empty. Because the
            // selected value is non-empty here, that item is then excluded.
            String orderStatus = "";
            Iterator<DataboxZeile> itOrders = controller.getData()
                    .getTabelle(2410, 0).getZeilen().iterator();
            while (itOrders.hasNext()) {
                DataboxZeile auftragsZeile = itOrders.next();
                // Scans the order rows from the start for each checked item and stops at the first
                // id match.
                if (auftragsId.equals(auftragsZeile.getId() + "")) {
                    orderStatus = auftragsZeile.get(6);
                    break;
                }
            }
            if (!orderStatus.equals(value)) {
                return false;
            }
        }
        /* Bezahlt? */
        if (paymentCombo.getSelectedIndex() > 0) {
            /* Prüfen, ob die Bestellung bezahlt ist. */
            String auftragsId = zeile.get(4);
            // Looks up the paid flag of the parent order. It is empty if that order is missing.
            String bezahlt = this.getPaidFlag(auftragsId);
            // Index 1 drops items whose order is flagged "J".
            if (paymentCombo.getSelectedIndex() == 1) { // nur ausschließen
                if (bezahlt.equals("J")) {
                    return false; // d.h. wird nicht in Liste aufgenommen
                }
            } else if (paymentCombo.getSelectedIndex() == 2) { // nur einschließen
                if (!bezahlt.equals("J")) {
                    return false; // d.h. wird nicht in Liste aufgenommen
                }
            }
        }
        /* Alle Bedingungen wurden erfüllt. Rückgabe, dass die Zeile
         * aufgenommen wird.
         */
        return true;
    }

    /**
     * Liefert das Bezahlt-Kennzeichen der Bestellung.
     *
     * @param auftragstammId enthält die zu prüfende Bestellung.
     * @return das Kennzeichen oder einen Leerstring, wenn die Bestellung fehlt.
     */
    private String getPaidFlag(String auftragstammId) {
        // Stays empty when no order row matches, and the caller treats an empty flag as not "J".
        String paid = "";
        // Scans the rows of data table 2410, the same order rows that refreshTables filters.
        Iterator<DataboxZeile> it = controller.getData().getTabelle(2410, 0).getZeilen().iterator();
        while (it.hasNext()) {
            DataboxZeile zeile = it.next();
            // Ids are compared as strings, because the caller takes the order id from a row
            // column.
            if (auftragstammId.equals(zeile.getId() + "")) {
                // Column 8 is the same column that refreshTables checks against "J".
                paid = zeile.get(8);
                break;
            }
        }
        // For example, an item whose order row holds "J" gets "J" back. An item with an unknown
        // order id gets an empty string back.
        return paid;
    }

    /**
     * Wird vom Konstruktor aufgerufen, um das Formular aufzubauen.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates every component first; the layouts below then place them.
        mainPanel = new javax.swing.JPanel();
        filterPanel = new javax.swing.JPanel();
        ordersStatusCombo = new javax.swing.JComboBox<>();
        statusSelectButton = new javax.swing.JButton();
        statusLabel = new javax.swing.JLabel();
        paymentLabel = new javax.swing.JLabel();
        paymentCombo = new javax.swing.JComboBox<>();
        summaryPanel = new javax.swing.JPanel();
        summaryScroll = new javax.swing.JScrollPane();
        summaryTable = new javax.swing.JTable();
        summaryPrintButton = new javax.swing.JButton();
        summaryExportButton = new javax.swing.JButton();
        summaryPdfButton = new javax.swing.JButton();
        tabs = new javax.swing.JTabbedPane();
        ordersTabPanel = new javax.swing.JPanel();
        ordersPanel = new javax.swing.JPanel();
        ordersScroll = new javax.swing.JScrollPane();
        ordersTable = new javax.swing.JTable();
        ordersPrintButton = new javax.swing.JButton();
        ordersExportButton = new javax.swing.JButton();
        ordersPdfButton = new javax.swing.JButton();
        ordersSettingsButton = new javax.swing.JButton();
        ordersCountLabel = new javax.swing.JLabel();
        itemsTabPanel = new javax.swing.JPanel();
        itemsPanel = new javax.swing.JPanel();
        itemsScroll = new javax.swing.JScrollPane();
        itemsTable = new javax.swing.JTable();
        itemsPrintButton = new javax.swing.JButton();
        itemsExportButton = new javax.swing.JButton();
        itemsPdfButton = new javax.swing.JButton();
        itemsSettingsButton = new javax.swing.JButton();
        itemsCountLabel = new javax.swing.JLabel();

        // The filter panel has an empty titled border, used only as a frame.
        filterPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(""));

        // The constructor refills this combo through fillComboAusDatabox after initComponents
        // returns.
        ordersStatusCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        // These German texts are replaced in the constructor by controller translations.
        statusSelectButton.setText("auswählen...");
        statusSelectButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                // Opens the status directory dialog through selectStatusListener.
                selectStatusListener(evt);
            }
        });

        statusLabel.setText("Status:");

        paymentLabel.setText("Zahlungsstatus:");

        // The constructor clears this combo with removeAllItems and adds the three payment
        // entries.
        paymentCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        // Places the labels in a right-aligned column. The status combo stretches next to its
        // select button, and the payment combo stays at its preferred width.
        javax.swing.GroupLayout filterPanelLayout = new javax.swing.GroupLayout(filterPanel);
        filterPanel.setLayout(filterPanelLayout);
        filterPanelLayout.setHorizontalGroup(
            filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(filterPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(paymentLabel)
                    .addComponent(statusLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(filterPanelLayout.createSequentialGroup()
                        .addComponent(ordersStatusCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(statusSelectButton))
                    .addGroup(filterPanelLayout.createSequentialGroup()
                        .addComponent(paymentCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        filterPanelLayout.setVerticalGroup(
            filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(filterPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(ordersStatusCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusSelectButton)
                    .addComponent(statusLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(filterPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(paymentLabel)
                    .addComponent(paymentCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The constructor casts this border to TitledBorder to set its title, so it has to remain
        // a titled border.
        summaryPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Summen"));

        // updateSummary casts this model to DefaultTableModel and adds rows of four strings, so
        // both the model type and the column count must stay.
        summaryTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "USt-Satz", "Summe-Netto", "Summe-Ust", "Summe-Brutto"
            }
        )
        {
            // None of the four columns can be edited, so the summary cells stay read-only.
            boolean[] canEdit = new boolean []
            {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex)
            {
                // Looks up editability by column index in the canEdit array.
                return canEdit [columnIndex];
            }
        });
        // Automatic resizing is off, so the preferred widths set below stay in effect and a
        // horizontal scroll bar can appear.
        summaryTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        summaryTable.setRowHeight(20);
        // Column reordering is disabled, which keeps the visual column order equal to the model
        // order.
        summaryTable.getTableHeader().setReorderingAllowed(false);
        summaryTable.addMouseListener(new java.awt.event.MouseAdapter()
        {
        });
        summaryScroll.setViewportView(summaryTable);
        // The widths are set only when the model has produced columns: 70 for the rate and 110 for
        // each amount column.
        if (summaryTable.getColumnModel().getColumnCount() > 0)
        {
            summaryTable.getColumnModel().getColumn(0).setPreferredWidth(70);
            summaryTable.getColumnModel().getColumn(1).setPreferredWidth(110);
            summaryTable.getColumnModel().getColumn(2).setPreferredWidth(110);
            summaryTable.getColumnModel().getColumn(3).setPreferredWidth(110);
        }

        // The icon must be at the classpath root. getResource returns null for a missing file, and
        // ImageIcon cannot be built from a null URL.
        summaryPrintButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png")));     // NOI18N
        summaryPrintButton.setToolTipText("Drucken");
        summaryPrintButton.setFocusPainted(false);
        summaryPrintButton.setMaximumSize(new java.awt.Dimension(57, 33));
        summaryPrintButton.setMinimumSize(new java.awt.Dimension(57, 33));
        summaryPrintButton.setPreferredSize(new java.awt.Dimension(57, 33));
        // Prints the summary table through printSummaryListener.
        summaryPrintButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                printSummaryListener(evt);
            }
        });

        summaryExportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png")));     // NOI18N
        summaryExportButton.setToolTipText("Exportieren");
        summaryExportButton.setFocusPainted(false);
        // Exports the summary table through exportSummaryListener.
        summaryExportButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                exportSummaryListener(evt);
            }
        });

        summaryPdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png")));     // NOI18N
        summaryPdfButton.setToolTipText("Als pdf-Datei speichern");
        summaryPdfButton.setFocusPainted(false);
        // Saves the summary table as a PDF through pdfSummaryListener.
        summaryPdfButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                pdfSummaryListener(evt);
            }
        });

        // Places the three buttons in a row above the scroll pane. A trailing gap that can grow
        // keeps them at the left edge.
        javax.swing.GroupLayout summaryPanelLayout = new javax.swing.GroupLayout(summaryPanel);
        summaryPanel.setLayout(summaryPanelLayout);
        summaryPanelLayout.setHorizontalGroup(
            summaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(summaryPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(summaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(summaryScroll)
                    .addGroup(summaryPanelLayout.createSequentialGroup()
                        .addComponent(summaryPrintButton, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(summaryExportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(summaryPdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 351, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // The buttons share one row, and below them the summary scroll pane takes the remaining
        // height.
        summaryPanelLayout.setVerticalGroup(
            summaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(summaryPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(summaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(summaryPrintButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, summaryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(summaryPdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(summaryExportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(summaryScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                .addContainerGap())
        );

        // mainPanel stacks the filter panel above the summary panel, and both stretch to the panel
        // width.
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(filterPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(summaryPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(filterPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(summaryPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The constructor passes ordersTable to TmTabelle.setTabMod after this model is installed.
        ordersTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        )
        {
            boolean[] canEdit = new boolean []
            {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex)
            {
                return canEdit [columnIndex];
            }
        });
        // Automatic resizing is off, the row height is fixed and the columns keep their order.
        ordersTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        ordersTable.setRowHeight(20);
        ordersTable.getTableHeader().setReorderingAllowed(false);
        ordersTable.addMouseListener(new java.awt.event.MouseAdapter()
        {
        });
        ordersScroll.setViewportView(ordersTable);

        ordersPrintButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png")));     // NOI18N
        ordersPrintButton.setToolTipText("Drucken");
        ordersPrintButton.setFocusPainted(false);
        ordersPrintButton.setMaximumSize(new java.awt.Dimension(57, 33));
        ordersPrintButton.setMinimumSize(new java.awt.Dimension(57, 33));
        ordersPrintButton.setPreferredSize(new java.awt.Dimension(57, 33));
        // Prints the orders table through printOrdersListener.
        ordersPrintButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                printOrdersListener(evt);
            }
        });

        ordersExportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png")));     // NOI18N
        ordersExportButton.setToolTipText("Exportieren");
        ordersExportButton.setFocusPainted(false);
        // Exports the orders table through exportOrdersListener.
        ordersExportButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                exportOrdersListener(evt);
            }
        });

        ordersPdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png")));     // NOI18N
        ordersPdfButton.setToolTipText("Als pdf-Datei speichern");
        ordersPdfButton.setFocusPainted(false);
        // Saves the orders table as a PDF through pdfOrdersListener.
        ordersPdfButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                pdfOrdersListener(evt);
            }
        });

        // The constructor passes this button to initEinstPopup and setBE_und_DoppelClick.
        ordersSettingsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png")));     // NOI18N
        ordersSettingsButton.setToolTipText("");
        ordersSettingsButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
            }
        });

        // The constructor overwrites this label with the real row count.
        ordersCountLabel.setText("[0]");

        javax.swing.GroupLayout ordersPanelLayout = new javax.swing.GroupLayout(ordersPanel);
        ordersPanel.setLayout(ordersPanelLayout);
        // A growing gap between the PDF button and the count label pushes the label and the
        // settings button to the right edge.
        ordersPanelLayout.setHorizontalGroup(
            ordersPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(ordersPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(ordersPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ordersScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 406, Short.MAX_VALUE)
                    .addGroup(ordersPanelLayout.createSequentialGroup()
                        .addComponent(ordersPrintButton, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ordersExportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ordersPdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(ordersCountLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ordersSettingsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // The count label is lowered by 9 pixels so that it lines up with the 33-pixel buttons.
        // The scroll pane fills the remaining height below.
        ordersPanelLayout.setVerticalGroup(
            ordersPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, ordersPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(ordersPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(ordersPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                        .addComponent(ordersPrintButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, ordersPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(ordersPdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(ordersExportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addComponent(ordersSettingsButton)
                    .addGroup(ordersPanelLayout.createSequentialGroup()
                        .addGap(9, 9, 9)
                        .addComponent(ordersCountLabel)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ordersScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 364, Short.MAX_VALUE)
                .addContainerGap())
        );

        javax.swing.GroupLayout ordersTabPanelLayout = new javax.swing.GroupLayout(ordersTabPanel);
        ordersTabPanel.setLayout(ordersTabPanelLayout);
        ordersTabPanelLayout.setHorizontalGroup(
            ordersTabPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(ordersPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        ordersTabPanelLayout.setVerticalGroup(
            ordersTabPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(ordersPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Added first, so the orders tab is index 0 for setTitleAt in the constructor.
        tabs.addTab("tab1", ordersTabPanel);

        // The constructor passes itemsTable to TmTabelle.setTabMod after this model is installed.
        itemsTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        )
        {
            boolean[] canEdit = new boolean []
            {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex)
            {
                return canEdit [columnIndex];
            }
        });
        itemsTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        itemsTable.setRowHeight(20);
        itemsTable.getTableHeader().setReorderingAllowed(false);
        itemsTable.addMouseListener(new java.awt.event.MouseAdapter()
        {
        });
        itemsScroll.setViewportView(itemsTable);

        itemsPrintButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png")));     // NOI18N
        itemsPrintButton.setToolTipText("Drucken");
        itemsPrintButton.setFocusPainted(false);
        itemsPrintButton.setMaximumSize(new java.awt.Dimension(57, 33));
        itemsPrintButton.setMinimumSize(new java.awt.Dimension(57, 33));
        itemsPrintButton.setPreferredSize(new java.awt.Dimension(57, 33));
        // Prints the items table through printItemsListener.
        itemsPrintButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                printItemsListener(evt);
            }
        });

        itemsExportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png")));     // NOI18N
        itemsExportButton.setToolTipText("Exportieren");
        itemsExportButton.setFocusPainted(false);
        // Exports the items table through exportItemsListener.
        itemsExportButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                exportItemsListener(evt);
            }
        });

        itemsPdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png")));     // NOI18N
        itemsPdfButton.setToolTipText("Als pdf-Datei speichern");
        itemsPdfButton.setFocusPainted(false);
        // Saves the items table as a PDF through pdfItemsListener.
        itemsPdfButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                pdfItemsListener(evt);
            }
        });

        // The constructor passes this button to initEinstPopup and setBE_und_DoppelClick for the
        // items table.
        itemsSettingsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png")));     // NOI18N
        itemsSettingsButton.setToolTipText("");
        itemsSettingsButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
            }
        });

        itemsCountLabel.setText("[0]");

        javax.swing.GroupLayout itemsPanelLayout = new javax.swing.GroupLayout(itemsPanel);
        itemsPanel.setLayout(itemsPanelLayout);
        // Uses the same button row arrangement as the orders panel, with the count label and
        // settings button on the right.
        itemsPanelLayout.setHorizontalGroup(
            itemsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(itemsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(itemsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(itemsScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 406, Short.MAX_VALUE)
                    .addGroup(itemsPanelLayout.createSequentialGroup()
                        .addComponent(itemsPrintButton, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(itemsExportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(itemsPdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(itemsCountLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(itemsSettingsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        itemsPanelLayout.setVerticalGroup(
            itemsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, itemsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(itemsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(itemsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                        .addComponent(itemsPrintButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, itemsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(itemsPdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(itemsExportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addComponent(itemsSettingsButton)
                    .addGroup(itemsPanelLayout.createSequentialGroup()
                        .addGap(9, 9, 9)
                        .addComponent(itemsCountLabel)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(itemsScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 364, Short.MAX_VALUE)
                .addContainerGap())
        );

        javax.swing.GroupLayout itemsTabPanelLayout = new javax.swing.GroupLayout(itemsTabPanel);
        itemsTabPanel.setLayout(itemsTabPanelLayout);
        itemsTabPanelLayout.setHorizontalGroup(
            itemsTabPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(itemsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        itemsTabPanelLayout.setVerticalGroup(
            itemsTabPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(itemsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Added second, so the items tab is index 1 for setTitleAt in the constructor.
        tabs.addTab("tab2", itemsTabPanel);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // mainPanel keeps its preferred width on the left, and the tabs take the rest of the
        // width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tabs)
                .addContainerGap())
        );
        // mainPanel fills the full height, and the tabs fill it between container gaps.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(tabs)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    private void selectStatusListener(java.awt.event.ActionEvent evt)//GEN-FIRST:event_selectStatusListener
    {//GEN-HEADEREND:event_selectStatusListener
        // Builds the detail panel over data table 2412, the same table the status combo is filled
        // from.
        InterfacePanelEinstellungen_Detail detail = new PE_TAB_Dict_FarbStatus_Detail(controller,
                controller.s("bestellungsstatus"), controller.s("status"), 2412, "16_16/laender16.png");
        PanelEinstellungListeConfig config = detail.getConfig();
        // Hides the detail panel, the refresh, PDF, export and print buttons and the second
        // filter, and selects table variant 1.
        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
        config.setButtonRefreshHide(true);
        config.setButtonPDFHide(true);
        config.setButtonExportHide(true);
        config.setButtonPrintHide(true);
        config.setFilter2Hide(true);
        // The dialog size is set to 700 by 600 pixels.
        config.setDialogSize(new Dimension(700, 600));
        DialogEinstellungenDict dict = new DialogEinstellungenDict(controller,
                new PE_TAB(controller, detail, null), new java.awt.event.ActionListener()
                {
                    // Refills the status combo with the same arguments as the constructor, so
                    // entries changed in the dialog show up in the combo.
                    public void actionPerformed(java.awt.event.ActionEvent e)
                    {
                        /* Status-Combo nach Änderungen am Status-Verzeichnis neu füllen */
                        Databox_Combobox.fillComboAusDatabox(controller, ordersStatusCombo, 2412, 1, 2);
                    }
                });
        // Shows the dialog. The combo is refilled through the callback above, not here.
        dict.setVisible(true);
    }//GEN-LAST:event_selectStatusListener

    private void printSummaryListener(java.awt.event.ActionEvent evt)//GEN-FIRST:event_printSummaryListener
    {//GEN-HEADEREND:event_printSummaryListener
        // The title is the translated sum label, a space and the range suffix: for example, sum
        // label S and suffix "A-B" give "S A-B".
        String titel = controller.s("summe") + " " + getTitleSuffix();
        DialogPrintPdf pdf = new DialogPrintPdf(controller, summaryTable, titel, this);
        pdf.drucken();
    }//GEN-LAST:event_printSummaryListener

    private void exportSummaryListener(java.awt.event.ActionEvent evt)//GEN-FIRST:event_exportSummaryListener
    {//GEN-HEADEREND:event_exportSummaryListener
        String titel = controller.s("summe") + " " + getTitleSuffix();
        // The file name appends a space and the current date text from TmDatum to the title.
        String dateiname = titel + " " + TmDatum.getCurDatum(controller);
        TmExportTabelle.export(controller, summaryTable, dateiname);
    }//GEN-LAST:event_exportSummaryListener

    private void pdfSummaryListener(java.awt.event.ActionEvent evt)//GEN-FIRST:event_pdfSummaryListener
    {//GEN-HEADEREND:event_pdfSummaryListener
        String titel = controller.s("summe") + " " + getTitleSuffix();
        DialogPrintPdf pdf = new DialogPrintPdf(controller, summaryTable, titel, this);
        // Uses the same dialog as printing, but saves the table as a PDF file instead.
        pdf.speichernAlsPdf();
    }//GEN-LAST:event_pdfSummaryListener

    private void printOrdersListener(java.awt.event.ActionEvent evt)//GEN-FIRST:event_printOrdersListener
    {//GEN-HEADEREND:event_printOrdersListener
        // The orders title uses the translated orders label in place of the sum label.
        String titel = controller.s("bestellungen") + " " + getTitleSuffix();
        DialogPrintPdf pdf = new DialogPrintPdf(controller, ordersTable, titel, this);
        pdf.drucken();
    }//GEN-LAST:event_printOrdersListener

    private void exportOrdersListener(java.awt.event.ActionEvent evt)//GEN-FIRST:event_exportOrdersListener
    {//GEN-HEADEREND:event_exportOrdersListener
        String titel = controller.s("bestellungen") + " " + getTitleSuffix();
        String dateiname = titel + " " + TmDatum.getCurDatum(controller);
        // Exports ordersTable under the title plus the current date text.
        TmExportTabelle.export(controller, ordersTable, dateiname);
    }//GEN-LAST:event_exportOrdersListener

    private void pdfOrdersListener(java.awt.event.ActionEvent evt)//GEN-FIRST:event_pdfOrdersListener
    {//GEN-HEADEREND:event_pdfOrdersListener
        String titel = controller.s("bestellungen") + " " + getTitleSuffix();
        DialogPrintPdf pdf = new DialogPrintPdf(controller, ordersTable, titel, this);
        // Saves ordersTable as a PDF under the orders title.
        pdf.speichernAlsPdf();
    }//GEN-LAST:event_pdfOrdersListener

    private void printItemsListener(java.awt.event.ActionEvent evt)//GEN-FIRST:event_printItemsListener
    {//GEN-HEADEREND:event_printItemsListener
        // The items title uses the translated item label with the same range suffix.
        String titel = controller.s("bestellpositionen") + " " + getTitleSuffix();
        DialogPrintPdf pdf = new DialogPrintPdf(controller, itemsTable, titel, this);
        pdf.drucken();
    }//GEN-LAST:event_printItemsListener

    private void exportItemsListener(java.awt.event.ActionEvent evt)//GEN-FIRST:event_exportItemsListener
    {//GEN-HEADEREND:event_exportItemsListener
        String titel = controller.s("bestellpositionen") + " " + getTitleSuffix();
        String dateiname = titel + " " + TmDatum.getCurDatum(controller);
        // Exports itemsTable under the title plus the current date text.
        TmExportTabelle.export(controller, itemsTable, dateiname);
    }//GEN-LAST:event_exportItemsListener

    private void pdfItemsListener(java.awt.event.ActionEvent evt)//GEN-FIRST:event_pdfItemsListener
    {//GEN-HEADEREND:event_pdfItemsListener
        String titel = controller.s("bestellpositionen") + " " + getTitleSuffix();
        DialogPrintPdf pdf = new DialogPrintPdf(controller, itemsTable, titel, this);
        // Saves itemsTable as a PDF under the items title.
        pdf.speichernAlsPdf();
    }//GEN-LAST:event_pdfItemsListener
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton itemsExportButton;
    private javax.swing.JLabel itemsCountLabel;
    private javax.swing.JButton itemsPdfButton;
    private javax.swing.JPanel itemsPanel;
    private javax.swing.JButton itemsPrintButton;
    private javax.swing.JScrollPane itemsScroll;
    private javax.swing.JButton itemsSettingsButton;
    private javax.swing.JPanel itemsTabPanel;
    /**
     * Package-private like the other two tables and the status combo, while the other components
     * are private.
     */
    javax.swing.JTable itemsTable;
    private javax.swing.JPanel filterPanel;
    private javax.swing.JPanel mainPanel;
    /**
     * Read by refreshTables and matchesFilters through TmUtils.getComboValue, where an empty value
     * means any status.
     */
    javax.swing.JComboBox<String> ordersStatusCombo;
    private javax.swing.JLabel ordersCountLabel;
    private javax.swing.JButton ordersExportButton;
    private javax.swing.JButton ordersPdfButton;
    private javax.swing.JPanel ordersPanel;
    private javax.swing.JButton ordersPrintButton;
    private javax.swing.JScrollPane ordersScroll;
    private javax.swing.JButton statusSelectButton;
    private javax.swing.JButton ordersSettingsButton;
    private javax.swing.JPanel ordersTabPanel;
    javax.swing.JTable ordersTable;
    /**
     * Its selected index, not its text, selects the payment rule: 0 is off, 1 is not paid and 2 is
     * paid.
     */
    private javax.swing.JComboBox<String> paymentCombo;
    private javax.swing.JLabel paymentLabel;
    private javax.swing.JLabel statusLabel;
    private javax.swing.JButton summaryExportButton;
    private javax.swing.JButton summaryPdfButton;
    private javax.swing.JPanel summaryPanel;
    private javax.swing.JButton summaryPrintButton;
    private javax.swing.JScrollPane summaryScroll;
    /**
     * Holds only the rows that updateSummary writes, one per tax rate plus an optional total row.
     */
    javax.swing.JTable summaryTable;
    /**
     * The tab titles are set by index in the constructor, so the tab order from initComponents
     * matters.
     */
    private javax.swing.JTabbedPane tabs;
    // End of variables declaration//GEN-END:variables
}
