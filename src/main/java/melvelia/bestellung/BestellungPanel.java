/*
 * Shows and edits one order in a Swing form with several parts: a header with timestamps, number,
 * name, table and waiter, a guest block, an internal note, and a table of position rows filtered
 * to this order's id. The constructor builds the components, sets localized texts through
 * controller.s, fills the combos from data tables and wires the change listeners; it then calls
 * loadFromRow. loadFromRow either issues a fresh number (null row) or copies the row's columns
 * into fields and cached values, and saveToRow writes the same column indexes back, so the two
 * methods must stay in step. Combo and guest-number changes arrive in feldeGeaendert, which
 * refreshes the cached lookup values and asks the owning BestellungEditPanel to save. Position
 * edits end in positionChanged or refresh, which recompute the totals from table 2411, save and
 * redraw the position table.
 */
package melvelia.bestellung;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import melvelia.ReservationTableBuilder;
import melvelia.detail.GastListPanel;
import melvelia.detail.PersonDataPanel;
import melvelia.contact.form.KellnerDetailPanel;
import melvelia.module.tisch.TischListPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.gui.andere.DialogStrichcode;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZahl;
import tmtemplate.tmUtils.TmZeit;

/**
 * Implements TmListenersInterface so that TmListeners can call feldeGeaendert with the ids 9, 21,
 * 22 and 23 registered in the constructor. editPanel is cast to BestellungEditPanel in several
 * methods, so it has to be of that type.
 */
public final class BestellungPanel extends JPanel implements TmListenersInterface {

    /**
     * Static, so all instances share it; each constructor overwrites it with the localized text
     * for "allgemein", and it holds the text of the panel built last.
     */
    public static String generalText;
    Controller controller;
    InterfacePanel_Edit editPanel;
    /**
     * Row last loaded or saved; it stays null for a new order until saveToRow receives one, and
     * printing is skipped while it is null.
     */
    DataboxZeile row;
    /**
     * The position filter uses the value passed to the constructor. loadFromRow then replaces it
     * with the row's id, which the totals, the number check and new positions use from then on.
     */
    int orderId;
    /**
     * Both stamps start as the construction time; loadFromRow overwrites them from columns 0 and 2
     * only when those columns are not empty.
     */
    private String createdStamp;
    private String changedStamp;

    /**
     * Restricts the position table to rows whose column 4 equals the order id as text.
     */
    private PanelEinstellungListe_Filter_BenDef filter;
    /**
     * Model built by TmTabelle.setTabMod for table 2411; refresh, positionChanged and the split
     * button read positions from it.
     */
    TabellenModell tableModel;

    /**
     * Setting key for the text put in front of generated order numbers; a missing setting counts
     * as an empty prefix.
     */
    public static String numberPrefixKey = "num.praefix.2410";
    /**
     * Setting key for the counter of issued order numbers; loadFromRow raises it and stores it for
     * each new order.
     */
    public static String numberKey = "num.nummer.2410";
    /**
     * Holds the last generated number for both order numbering in loadFromRow and guest numbering
     * in saveGuestButtonActionPerformed, so its value comes from whichever of the two ran last.
     */
    int number;

    /**
     * Net, tax and gross totals are loaded from columns 9 to 11, rebuilt by recalculateTotals and
     * written back by saveToRow; new orders start at zero.
     */
    private TmBetrag netAmount = new TmBetrag();
    private TmBetrag taxAmount = new TmBetrag();
    private TmBetrag grossAmount = new TmBetrag();

    /**
     * Copied from the matching row of table 2400 (row id and column 5) when the table combo
     * changes; not shown in the form, but saved to columns 12 and 13.
     */
    private String tischId = "";
    private String tischNummer = "";
    /**
     * Filled from the matching row of table 2460 in feldeGeaendert case 22 and saved to columns
     * 15, 16, 17, 19 and 20.
     */
    private String kellnerId = "";
    private String kellnerNummer = "";
    private String kellnerAnrede = "";
    private String kellnerName2 = "";
    private String kellnerRolle = "";
    /**
     * Guest row id and column 16 of table 2430, filled when the typed guest number matches a
     * stored guest; saved to columns 21 and 26.
     */
    private String guestId = "";
    private String guestNote = "";

    /**
     * Becomes true only after the constructor's call to loadFromRow returns; isFormInitialisiert
     * reads it.
     */
    private boolean formInitialized = false;

    /**
     * Creates new form BestellungPanel
     */
    public BestellungPanel(Controller controller, InterfacePanel_Edit editPanel,
            DataboxZeile row, int orderId) {
        // The components must exist before the localized texts and listeners below touch them.
        initComponents();
        this.controller = controller;
        this.editPanel = editPanel;
        this.row = row;
        this.orderId = orderId;

        generalText = controller.s("allgemein");

        ((TitledBorder) headerPanel.getBorder()).setTitle(controller.s("stammdaten"));
        // The placeholder texts set in initComponents are replaced here with localized ones; field
        // labels get a trailing colon.
        createdLabel.setText(controller.s("createdt") + ":");
        changedLabel.setText(controller.s("geaendert") + ":");
        numberLabel.setText(controller.s("nummer") + ":");
        nameLabel.setText(controller.s("bezeichnung") + ":");
        tableLabel.setText(controller.s("tisch") + ":");
        waiterLabel.setText(controller.s("kellner") + ":");
        chooseTischButton.setText(controller.s("auswaehlen..."));
        chooseKellnerButton.setText(controller.s("auswaehlen..."));
        ((TitledBorder) guestPanel.getBorder()).setTitle(controller.s("gast"));
        guestNumberLabel.setText(controller.s("nummer") + ":");
        salutationLabel.setText(controller.s("anrede") + ":");
        lastNameLabel.setText(controller.s("name1") + ":");
        firstNameLabel.setText(controller.s("name2") + ":");
        addGuestButton.setToolTipText(controller.s("auswaehlen"));
        saveGuestButton.setToolTipText(controller.s("hinzufuegen"));
        ((TitledBorder) notePanel.getBorder()).setTitle(controller.s("interne_notiz"));
        quickEntryButton.setText(controller.s("schnelle_eingabe"));
        quickEntryButton.setToolTipText(controller.s("bestellposition_hinzufuegen") + " (F6)");
        catalogButton.setText(controller.s("aus_katalog"));
        catalogButton.setToolTipText(controller.s("bestellposition_hinzufuegen"));
        addButton.setToolTipText(controller.s("bestellposition_hinzufuegen"));
        barcodeButton.setToolTipText(controller.s("strichcode_eingeben"));
        editButton.setToolTipText(controller.s("bestellposition_aendern"));
        deleteButton.setToolTipText(controller.s("bestellposition_loeschen"));
        extraServiceButton.setToolTipText(controller.s("zusatzleistung"));
        printButton.setToolTipText(controller.s("drucken"));
        splitButton.setText(controller.s("bestellung_aufteilen"));

        // Grunddaten
        createdStamp = TmTimestamp.getCurTimeStamp();
        // The change time starts equal to the creation time; for an existing row both may be
        // replaced in loadFromRow.
        changedStamp = createdStamp;
        // Clears the placeholder texts from initComponents so that a new order starts with empty
        // fields.
        nameField.setText("");

        numberField.setText("");
        // The table and waiter combos are filled from tables 2400 and 2460. feldeGeaendert later
        // matches the selected text against column 4 of 2400 and column 6 of 2460, and that match
        // is the only link from the combo text to the cached ids.
        Databox_Combobox.fillComboAusDatabox(controller, tischCombo, 2400, 1, 4);
        Databox_Combobox.fillComboAusDatabox(controller, kellnerCombo, 2460, 1, 6);

        guestNumberField.setText("");
        // The salutation combo is filled from table 10015; it is editable, so a value outside this
        // list can also be typed.
        Databox_Combobox.fillComboAusDatabox(controller, guestCombo, 10015, 0, 2);
        guestLastNameField.setText("");
        guestFirstNameField.setText("");

        noteArea.setText("");
        TmTextArea.turnOffTabs(noteArea);
        TmTabelle.setStyle(table);

        // Listeners
        TmListeners.initListener(editPanel, nameField, 0);
        // These fields are registered with editPanel under id 0; the table and waiter combos are
        // not among them and are saved through feldeGeaendert instead.
        TmListeners.initListener(editPanel, numberField, 0);
        TmListeners.initListener(editPanel, guestNumberField, 0);
        TmListeners.initListener(editPanel, guestCombo, 0);
        TmListeners.initListener(editPanel, guestLastNameField, 0);
        TmListeners.initListener(editPanel, guestFirstNameField, 0);
        TmListeners.initListener(editPanel, noteArea, 0);

        // Registered with this panel: id 9 toggles the save-guest button, 21 and 22 resolve the
        // table and the waiter, 23 looks up the guest by number. guestNumberField is registered
        // both with editPanel and with this panel.
        TmListeners.initListener(this, guestLastNameField, 9);
        TmListeners.initListener(this, tischCombo, 21);
        TmListeners.initListener(this, kellnerCombo, 22);
        TmListeners.initListener(this, guestNumberField, 23);

        // Tabelle
        String addButtonText = controller.s("hinzufuegen");
        String deleteButtonText = controller.s("loeschen");
        String editButtonText = controller.s("aendern");
        String settingsButtonText = controller.s("einstellungen");
        // The filter condition on column 4 uses the same text form of orderId as the test in
        // recalculateTotals, so the table shows exactly the rows that are summed.
        filter = new PanelEinstellungListe_Filter_BenDef(controller);
        filter.addBedingung(4, orderId + "");
        tableModel = TmTabelle.setTabMod(controller, 2411, 0, table, filter);
        // Each action button gets a listener object that holds this panel and the table, with null
        // as the third argument. The buttons also have the handlers attached in initComponents,
        // and Swing runs every registered ActionListener on a click.
        quickEntryButton.addActionListener(new QuickEntryListener(this, table, null));
        catalogButton.addActionListener(new CatalogListener(this, table, null));
        addButton.addActionListener(new AddButtonListener(this, table, null));
        extraServiceButton.addActionListener(new ExtraServiceButtonListener(this, table, null));
        deleteButton.addActionListener(new DeleteButtonListener(this, table, null));
        editButton.addActionListener(new EditButtonListener(this, table, null));

        // The settings button gets a settings popup for table 2411. A second popup, built with no
        // button, is passed to setBE_und_DoppelClick together with the action buttons and their
        // texts.
        TmTabelle.initEinstPopup(controller, settingsButton, 2411, 0, tableModel, table);
        TmTabelle.setBE_und_DoppelClick(table,
                TmTabelle.initEinstPopup(controller, null, 2411, 0, tableModel, table),
                quickEntryButton, addButtonText, deleteButton, deleteButtonText,
                editButton, editButtonText, settingsButton, settingsButtonText);

        // loadFromRow runs after the listeners above are attached, and formInitialized stays false
        // until it returns.
        loadFromRow(row);
        formInitialized = true;
    }

    /**
     * With a null row, issues the next free order number: it reads the prefix and counter
     * settings, adds one, skips every number already used by another row of table 2410, stores the
     * counter and fills in the number and a default name. Example: prefix "B", stored counter 41
     * and an existing "B42" give 42 and then 43, so "B43" is shown and 43 is stored. With a row,
     * it takes the row's id and its non-empty timestamps, then copies the columns into fields and
     * cached values. The timestamp labels are filled in both cases.
     */
    private void loadFromRow(DataboxZeile zeile) {
        if (zeile == null) {
            String prefix = controller.getEinstellung(numberPrefixKey);

            // A missing prefix setting becomes empty, so the numbers are plain digits.
            if (prefix == null) {
                prefix = "";
            }

            // The first number tried is one above the stored counter.
            number = controller.getEinstellungInt(numberKey);
            number++;

            // The loop stops at the first candidate not used by another order; numberExists
            // ignores the row whose id equals orderId.
            while (numberExists(prefix + number)) {
                number++;
            }

            // The counter is stored at once, before the order itself is saved, so the number is
            // taken even if the order is never saved.
            controller.setEinstellung(numberKey, number + "");
            numberField.setText(prefix + number);
            nameField.setText(controller.s("bestellung") + " " + prefix + number);

        } else {
            // From here on orderId follows the row, so the totals and number checks use the row's
            // id.
            orderId = zeile.getId();

            // An empty timestamp column keeps the construction time set in the constructor.
            if (!zeile.get(0).isEmpty()) {
                createdStamp = zeile.get(0);
            }
            if (!zeile.get(2).isEmpty()) {
                changedStamp = zeile.get(2);
            }
        }

        // Date and time are shown in separate labels from the same stamp; the time uses the
        // controller's long time format.
        createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createdStamp));
        createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdStamp));
        changedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, changedStamp));
        changedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), changedStamp));

        // New orders stop here: the amounts stay at zero and the cached ids stay empty.
        if (zeile == null) {
            return;
        }
        // The column indexes here must match those in saveToRow, or a load followed by a save
        // would move values between columns.
        nameField.setText(zeile.get(4));
        numberField.setText(zeile.get(5));
        // The combos are set from columns 14, 18 and 23. The ids and numbers behind them are read
        // from their own columns below and are not looked up again.
        TmUtils.setComboItem(zeile.get(14), tischCombo);
        TmUtils.setComboItem(zeile.get(18), kellnerCombo);
        guestNumberField.setText(zeile.get(22));
        TmUtils.setComboItem(zeile.get(23), guestCombo);
        guestLastNameField.setText(zeile.get(24));
        guestFirstNameField.setText(zeile.get(25));
        noteArea.setText(zeile.get(27));
        // The amounts are parsed with the same method that recalculateTotals uses for position
        // columns.
        netAmount = TmBetrag.parseDbToTmbetrag_OhneException(zeile.get(9));
        taxAmount = TmBetrag.parseDbToTmbetrag_OhneException(zeile.get(10));
        grossAmount = TmBetrag.parseDbToTmbetrag_OhneException(zeile.get(11));
        tischId = zeile.get(12);
        tischNummer = zeile.get(13);
        kellnerId = zeile.get(15);
        kellnerNummer = zeile.get(16);
        kellnerAnrede = zeile.get(17);
        kellnerName2 = zeile.get(19);
        kellnerRolle = zeile.get(20);
        guestId = zeile.get(21);
        guestNote = zeile.get(26);
    }

    /**
     * Writes the form into the given row, which also becomes this.row, so a later print uses it.
     * When column 2 is empty it gets the creation stamp, so the first save gives equal created and
     * changed times; later saves stamp the current time. The changedStamp field and its labels
     * keep the values shown at load.
     */
    public final void saveToRow(DataboxZeile row) {
        this.row = row;
        row.set(0, createdStamp);

        // Änderungszeit aktualisieren
        if (row.get(2).isEmpty()) {
            row.set(2, createdStamp);
        } else {
            row.set(2, TmTimestamp.getCurTimeStamp());
        }

        // Widget values go to columns 4, 5, 14, 18 and 22 to 25 and 27, the same indexes that
        // loadFromRow reads.
        row.set(4, nameField.getText());
        row.set(5, numberField.getText());
        row.set(14, TmUtils.getComboValue(tischCombo));
        row.set(18, TmUtils.getComboValue(kellnerCombo));
        row.set(22, guestNumberField.getText());
        row.set(23, TmUtils.getComboValue(guestCombo));
        row.set(24, guestLastNameField.getText());
        row.set(25, guestFirstNameField.getText());
        row.set(27, noteArea.getText());
        // The totals and cached ids come from fields, not widgets, so the row gets what
        // recalculateTotals and feldeGeaendert last computed.
        row.set(9, netAmount);
        row.set(10, taxAmount);
        row.set(11, grossAmount);
        row.set(12, tischId);
        row.set(13, tischNummer);
        row.set(15, kellnerId);
        row.set(16, kellnerNummer);
        row.set(17, kellnerAnrede);
        row.set(19, kellnerName2);
        row.set(20, kellnerRolle);
        row.set(21, guestId);
        row.set(26, guestNote);
    }

    /**
     * Only the name field is checked. If it is empty, the FehlerMeldungController shows its
     * message and the method returns false; otherwise it returns true and shows no dialog.
     */
    public final boolean validateInput() {
        FehlerMeldungController fmc = new FehlerMeldungController(controller);

        if (nameField.getText().isEmpty()) {
            fmc.addFehlerLeeresFeld(controller.s("bezeichnung"));
        }

        if (fmc.istFehlerhaft()) {
            fmc.showFehlermeldung();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Scans every row of table 2410 for a column 5 equal to the candidate. The row whose id equals
     * orderId does not count, so an order keeps its own number. The comparison is exact, so "B7"
     * and "b7" differ.
     */
    private boolean numberExists(String number) {
        for (DataboxZeile zeile : controller.getData().getTabelle(2410, 0).getZeilen()) {
            if (zeile.get(5).equals(number)
                    && zeile.getId() != orderId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans table 2430 for a row whose column 4 equals the candidate; unlike numberExists, no row
     * is excluded.
     */
    private boolean guestExists(String guestNumber) {
        for (DataboxZeile zeile : controller.getData().getTabelle(2430, 0).getZeilen()) {
            if (zeile.get(4).equals(guestNumber)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens DialogStrichcode with a BarcodeResultCallback bound to this panel, placed at y 70; the
     * callback receives the scan result.
     */
    public final void openBarcodeScanner() {
        DialogStrichcode ds = new DialogStrichcode(controller, new BarcodeResultCallback(this));
        ds.setLocationY(70);
        ds.setVisible(true);
    }

    /**
     * Shows the selected table text with the order number in brackets, or the name when no table
     * is selected. Example: table "T5" and number "B43" give "T5 (B43)", and an empty table
     * selection gives the name field's text.
     */
    public final String getDisplayLabel() {
        String title = TmUtils.getComboValue(tischCombo);

        if (!title.isEmpty()) {
            title += " (" + numberField.getText() + ")";
        } else {
            title = nameField.getText();
        }

        return title;
    }

    public final boolean isFormInitialisiert() {
        return formInitialized;
    }

    @Override
    public final void feldeGeaendert(int listenerId) {
        switch (listenerId) {
            // The save-guest button is enabled only when no guest number is set and a last name
            // has been typed, that is, for a guest not yet stored.
            case 9:
                if (guestNumberField.getText().isEmpty()) {
                    if (guestLastNameField.getText().isEmpty()) {
                        saveGuestButton.setEnabled(false);
                    } else {
                        saveGuestButton.setEnabled(true);
                    }
                } else {
                    saveGuestButton.setEnabled(false);
                }
                break;

            // The cached table data is cleared first, so a text with no match leaves both values
            // empty. The first row of table 2400 whose column 4 equals the combo text is used, and
            // the edit panel is asked to save right after the lookup.
            case 21:
                String tischBez = TmUtils.getComboValue(tischCombo);
                tischId = "";
                tischNummer = "";

                for (DataboxZeile zeile : controller.getData().getTabelle(2400, 0).getZeilen()) {
                    if (tischBez.equals(zeile.get(4))) {
                        tischId = zeile.getId() + "";
                        tischNummer = zeile.get(5);
                        break;
                    }
                }

                ((BestellungEditPanel) editPanel).save();
                break;

            // Same pattern for the waiter: all five cached values are reset, then filled from the
            // first row of table 2460 whose column 6 equals the combo text (row id and columns 4,
            // 5, 7 and 12), and the edit panel then saves.
            case 22:
                String kellnerBez = TmUtils.getComboValue(kellnerCombo);
                kellnerId = "";
                kellnerNummer = "";
                kellnerAnrede = "";
                kellnerName2 = "";
                kellnerRolle = "";

                for (DataboxZeile zeile : controller.getData().getTabelle(2460, 0).getZeilen()) {
                    if (kellnerBez.equals(zeile.get(6))) {
                        kellnerId = zeile.getId() + "";
                        kellnerNummer = zeile.get(4);
                        kellnerAnrede = zeile.get(5);
                        kellnerName2 = zeile.get(7);
                        kellnerRolle = zeile.get(12);
                        break;
                    }
                }

                ((BestellungEditPanel) editPanel).save();
                break;

            // Looks up the guest by number in column 4 of table 2430. On a match it also
            // overwrites the salutation, last name and first name from columns 5 to 7 and the note
            // from column 16. Without a match only the id and note are cleared and the typed names
            // stay; the edit panel saves either way.
            case 23:
                String gastNr = guestNumberField.getText();
                guestId = "";
                guestNote = "";

                for (DataboxZeile zeile : controller.getData().getTabelle(2430, 0).getZeilen()) {
                    if (gastNr.equals(zeile.get(4))) {
                        guestId = zeile.getId() + "";
                        guestNote = zeile.get(16);
                        TmUtils.setComboItem(zeile.get(5), guestCombo);
                        guestLastNameField.setText(zeile.get(6));
                        guestFirstNameField.setText(zeile.get(7));
                        break;
                    }
                }

                ((BestellungEditPanel) editPanel).save();
                break;
        }
    }

    /**
     * Opens the position editor for table 2411 through openEditDialog.
     */
    final void addItem() {
        openEditDialog(2411, 0);
    }

    /**
     * The dialog gets a PositionEditPanel for the current orderId and a
     * PositionChangedRefreshListener bound to this panel; no reference to the dialog is kept.
     */
    final void openEditDialog(int tableId, int variant) {
        new DialogEinstellung_Edit(
                controller, new PositionEditPanel(controller, orderId, null), tableId,
                variant, new PositionChangedRefreshListener(this), null, null);
    }

    /**
     * Rebuilds all three totals from zero by adding columns 16 (gross), 17 (tax) and 18 (net) of
     * each row of table 2411 whose column 4 equals orderId as text. Example: two positions with
     * gross 10.00 and 5.50 give 15.50. If an addition throws, all totals go back to zero, an error
     * is shown and the loop stops. The gross total is passed to the edit panel in every case.
     */
    final void recalculateTotals() {
        netAmount = new TmBetrag();
        taxAmount = new TmBetrag();
        grossAmount = new TmBetrag();

        for (DataboxZeile zeile : controller.getData().getTabelle(2411, 0).getZeilen()) {
            // orderId is compared as text, in the same form in which the table filter condition
            // was built.
            if (zeile.get(4).equals(orderId + "")) {
                TmBetrag gross = TmBetrag.parseDbToTmbetrag_OhneException(zeile.get(16));
                TmBetrag tax = TmBetrag.parseDbToTmbetrag_OhneException(zeile.get(17));
                TmBetrag net = TmBetrag.parseDbToTmbetrag_OhneException(zeile.get(18));

                try {
                    grossAmount = grossAmount.plus(gross);
                    taxAmount = taxAmount.plus(tax);
                    netAmount = netAmount.plus(net);
                } catch (Exception ex) {
                    netAmount = new TmBetrag();
                    taxAmount = new TmBetrag();
                    grossAmount = new TmBetrag();
                    controller.showUnerwartetenFehler();
                    break;
                }
            }
        }

        ((BestellungEditPanel) editPanel).setAmount(grossAmount);
    }

    /**
     * The order of steps matters: totals are recomputed before the save so that the saved row
     * carries them. Then the table is redrawn and the count label shows the visible row count, for
     * example "[3]".
     */
    public final void refresh() {
        recalculateTotals();
        ((BestellungEditPanel) editPanel).save();
        TmTabelle.refreshTabelle(tableModel, null, table);
        countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
    }

    /**
     * Runs the same steps in the same order as refresh: totals, save, table redraw and count
     * label.
     */
    void positionChanged(DataboxZeile zeile, boolean saved) {
        recalculateTotals();
        ((BestellungEditPanel) editPanel).save();
        TmTabelle.refreshTabelle(tableModel, null, table);
        countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
    }

    // Always opens the position editor of table 2411; the arguments are not used
    void openPositionEditor(int tableId, int variant, JTable tableView, JLabel label) {
        openEditDialog(2411, 0);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        new javax.swing.ButtonGroup();
        // Creates every component, sets placeholder texts and icons, and wires each button to a
        // handler method below; the constructor replaces most of these texts afterwards.
        buttonPanel = new javax.swing.JPanel();
        quickEntryButton = new javax.swing.JButton();
        editButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        countLabel = new javax.swing.JLabel();
        settingsButton = new javax.swing.JButton();
        tableScroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        catalogButton = new javax.swing.JButton();
        addButton = new javax.swing.JButton();
        extraServiceButton = new javax.swing.JButton();
        printButton = new javax.swing.JButton();
        splitButton = new javax.swing.JButton();
        barcodeButton = new javax.swing.JButton();
        headerPanel = new javax.swing.JPanel();
        createdLabel = new javax.swing.JLabel();
        changedLabel = new javax.swing.JLabel();
        numberLabel = new javax.swing.JLabel();
        nameLabel = new javax.swing.JLabel();
        tableLabel = new javax.swing.JLabel();
        waiterLabel = new javax.swing.JLabel();
        createdDateLabel = new javax.swing.JLabel();
        createdTimeLabel = new javax.swing.JLabel();
        changedDateLabel = new javax.swing.JLabel();
        changedTimeLabel = new javax.swing.JLabel();
        numberField = new javax.swing.JTextField();
        nameField = new javax.swing.JTextField();
        tischCombo = new javax.swing.JComboBox();
        chooseTischButton = new javax.swing.JButton();
        kellnerCombo = new javax.swing.JComboBox();
        chooseKellnerButton = new javax.swing.JButton();
        notePanel = new javax.swing.JPanel();
        noteScroll = new javax.swing.JScrollPane();
        noteArea = new javax.swing.JTextArea();
        guestPanel = new javax.swing.JPanel();
        salutationLabel = new javax.swing.JLabel();
        lastNameLabel = new javax.swing.JLabel();
        guestNumberLabel = new javax.swing.JLabel();
        guestNumberField = new javax.swing.JTextField();
        addGuestButton = new javax.swing.JButton();
        saveGuestButton = new javax.swing.JButton();
        firstNameLabel = new javax.swing.JLabel();
        guestLastNameField = new javax.swing.JTextField();
        guestFirstNameField = new javax.swing.JTextField();
        guestCombo = new javax.swing.JComboBox();

        // Icons load from classpath paths. A missing resource makes getResource return null, and
        // the ImageIcon constructor then fails, so the image files must be on the classpath.
        quickEntryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        quickEntryButton.setText("Schnelle Eingabe");
        quickEntryButton.setToolTipText("Rezeptschritt hinzuf\u00fcgen");
        quickEntryButton.setName(""); // NOI18N
        quickEntryButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                QuickEntryButtonActionPerformed(evt);
            }
        });

        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setToolTipText("");
        editButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                EditButtonActionPerformed(evt);
            }
        });

        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setToolTipText("");
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                DeleteButtonActionPerformed(evt);
            }
        });

        // Stays "[0]" until refresh or positionChanged writes the real row count.
        countLabel.setText("[0]");

        settingsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        settingsButton.setToolTipText("");
        settingsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                SettingsButtonActionPerformed(evt);
            }
        });

        // Placeholder model with four empty rows; the constructor later passes the table to
        // TmTabelle.setTabMod.
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // With auto resize off, columns keep their widths and the scroll pane scrolls horizontally
        // instead of squeezing them.
        table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(20);
        // Column drag is disabled, so the columns stay in model order.
        table.getTableHeader().setReorderingAllowed(false);
        table.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                TableMouseClicked(evt);
            }
        });
        tableScroll.setViewportView(table);
        table.getAccessibleContext().setAccessibleName("");

        catalogButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/import 24-24.png"))); // NOI18N
        catalogButton.setText("Aus Katalog");
        catalogButton.setToolTipText("Rezeptschritt hinzuf\u00fcgen");
        catalogButton.setName(""); // NOI18N
        catalogButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                CatalogButtonActionPerformed(evt);
            }
        });

        addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setToolTipText("Rezeptschritt hinzuf\u00fcgen");
        addButton.setName(""); // NOI18N
        addButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });

        extraServiceButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/Zusatzmodule_18.png"))); // NOI18N
        extraServiceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                extraServiceButtonActionPerformed(evt);
            }
        });

        printButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/label16.png"))); // NOI18N
        printButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printButtonActionPerformed(evt);
            }
        });

        splitButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/doc_break16.png"))); // NOI18N
        splitButton.setText("Bestellung aufteilen");
        splitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                splitButtonActionPerformed(evt);
            }
        });

        barcodeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/scancode24.png"))); // NOI18N
        barcodeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                barcodeButtonActionPerformed(evt);
            }
        });

        // The button row and the position table share one panel: the buttons run left to right, a
        // stretching gap pushes the count label and the settings button to the right edge, and the
        // table fills the height below.
        javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(tableScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 991, Short.MAX_VALUE)
                    .addGroup(buttonPanelLayout.createSequentialGroup()
                        .addComponent(quickEntryButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(catalogButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(barcodeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(extraServiceButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(splitButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(countLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(settingsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(quickEntryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(catalogButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(settingsButton)
                    .addGroup(buttonPanelLayout.createSequentialGroup()
                        .addGap(9, 9, 9)
                        .addComponent(countLabel))
                    .addComponent(extraServiceButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(splitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(barcodeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tableScroll))
        );

        // The border title is replaced with localized text in the constructor, which relies on
        // this border being a TitledBorder.
        headerPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Stammdaten"));

        createdLabel.setText("createdt:");

        changedLabel.setText("updatedt:");

        numberLabel.setText("Nummer:");

        nameLabel.setText("Bezeichnung:");

        tableLabel.setText("Tisch:");

        waiterLabel.setText("Kellner:");

        createdDateLabel.setText("jLabel4");

        createdTimeLabel.setText("jLabel6");

        changedDateLabel.setText("jLabel14");

        changedTimeLabel.setText("jLabel15");

        // The order number cannot be typed; it comes from loadFromRow only.
        numberField.setEditable(false);

        nameField.setText("jTextField1");

        // Up to 20 entries show in the open list before it scrolls.
        tischCombo.setMaximumRowCount(20);
        tischCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        chooseTischButton.setText("ausw\u00e4hlen...");
        chooseTischButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chooseTischButtonActionPerformed(evt);
            }
        });

        kellnerCombo.setMaximumRowCount(20);
        kellnerCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        chooseKellnerButton.setText("ausw\u00e4hlen...");
        chooseKellnerButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chooseKellnerButtonActionPerformed(evt);
            }
        });

        // Labels form a right-aligned column; the timestamp labels and the number field keep their
        // preferred width, while the name field and the combos stretch, with the choose buttons at
        // their right.
        javax.swing.GroupLayout headerPanelLayout = new javax.swing.GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(headerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(waiterLabel)
                    .addComponent(tableLabel)
                    .addComponent(nameLabel)
                    .addComponent(numberLabel)
                    .addComponent(changedLabel)
                    .addComponent(createdLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(nameField)
                    .addGroup(headerPanelLayout.createSequentialGroup()
                        .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(headerPanelLayout.createSequentialGroup()
                                .addComponent(createdDateLabel)
                                .addGap(18, 18, 18)
                                .addComponent(createdTimeLabel))
                            .addGroup(headerPanelLayout.createSequentialGroup()
                                .addComponent(changedDateLabel)
                                .addGap(18, 18, 18)
                                .addComponent(changedTimeLabel))
                            .addComponent(numberField, javax.swing.GroupLayout.PREFERRED_SIZE, 115, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, headerPanelLayout.createSequentialGroup()
                        .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(kellnerCombo, 0, 154, Short.MAX_VALUE)
                            .addComponent(tischCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(chooseTischButton, javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(chooseKellnerButton, javax.swing.GroupLayout.Alignment.TRAILING))))
                .addContainerGap())
        );
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(headerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(createdLabel)
                    .addComponent(createdDateLabel)
                    .addComponent(createdTimeLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(changedLabel)
                    .addComponent(changedDateLabel)
                    .addComponent(changedTimeLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(numberLabel)
                    .addComponent(numberField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nameLabel)
                    .addComponent(nameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(tableLabel)
                    .addComponent(tischCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(chooseTischButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(waiterLabel)
                    .addComponent(kellnerCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(chooseKellnerButton))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // This title is also replaced by the constructor through the TitledBorder cast.
        notePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Interne Notiz"));

        noteArea.setColumns(20);
        // Uses the text field font so the note matches the other inputs instead of the text area's
        // default font.
        noteArea.setFont(UIManager.getFont("TextField.font"));
        // Lines wrap at word boundaries, so the note never needs horizontal scrolling.
        noteArea.setLineWrap(true);
        noteArea.setRows(5);
        noteArea.setWrapStyleWord(true);
        noteScroll.setViewportView(noteArea);

        javax.swing.GroupLayout notePanelLayout = new javax.swing.GroupLayout(notePanel);
        notePanel.setLayout(notePanelLayout);
        notePanelLayout.setHorizontalGroup(
            notePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(notePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(noteScroll)
                .addContainerGap())
        );
        notePanelLayout.setVerticalGroup(
            notePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, notePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(noteScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 42, Short.MAX_VALUE))
        );

        guestPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Gast"));

        salutationLabel.setText("Anrede:");

        lastNameLabel.setText("Name:");

        guestNumberLabel.setText("Nummer:");

        // The guest number is not typed; code sets it, for example after a new guest is stored.
        guestNumberField.setEditable(false);
        guestNumberField.setText("jTextField5");

        addGuestButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/hinz2_16.png"))); // NOI18N
        addGuestButton.setToolTipText("");
        addGuestButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addGuestButtonActionPerformed(evt);
            }
        });

        saveGuestButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/add2_16.png"))); // NOI18N
        // Disabled at start; case 9 of feldeGeaendert enables it once a last name is typed with no
        // guest number.
        saveGuestButton.setEnabled(false);
        saveGuestButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveGuestButtonActionPerformed(evt);
            }
        });

        firstNameLabel.setText("Vorname:");

        guestLastNameField.setText("jTextField10");

        guestFirstNameField.setText("jTextField13");

        // Editable, so a salutation that is not in the list can be typed.
        guestCombo.setEditable(true);
        guestCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        javax.swing.GroupLayout guestPanelLayout = new javax.swing.GroupLayout(guestPanel);
        guestPanel.setLayout(guestPanelLayout);
        guestPanelLayout.setHorizontalGroup(
            guestPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(guestPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(guestPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(firstNameLabel)
                    .addComponent(lastNameLabel)
                    .addComponent(salutationLabel)
                    .addComponent(guestNumberLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(guestPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(guestPanelLayout.createSequentialGroup()
                        .addComponent(guestNumberField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(addGuestButton, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saveGuestButton, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(guestFirstNameField)
                    .addComponent(guestLastNameField)
                    .addComponent(guestCombo, javax.swing.GroupLayout.Alignment.TRAILING, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        guestPanelLayout.setVerticalGroup(
            guestPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(guestPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(guestPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(addGuestButton)
                    .addComponent(saveGuestButton)
                    .addGroup(guestPanelLayout.createSequentialGroup()
                        .addGroup(guestPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(guestNumberLabel)
                            .addComponent(guestNumberField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(guestPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(salutationLabel)
                            .addComponent(guestCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(guestPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(lastNameLabel)
                            .addComponent(guestLastNameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(guestPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(firstNameLabel)
                    .addComponent(guestFirstNameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The left column stacks the header, guest and note panels, with the note panel taking
        // spare height; the button panel takes the remaining width to the right.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(guestPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(notePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(headerPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(headerPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(guestPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(notePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
    }

    private void QuickEntryButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void CatalogButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void addButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Routes the barcode button to openBarcodeScanner.
     */
    private void barcodeButtonActionPerformed(java.awt.event.ActionEvent evt) {
        openBarcodeScanner();
    }

    private void extraServiceButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Saves first so the row holds current values. row is checked after the save, since saving may
     * have handed this panel its row through saveToRow; without a row no receipt is printed.
     */
    private void printButtonActionPerformed(java.awt.event.ActionEvent evt) {
        ((BestellungEditPanel) editPanel).save();
        if (row != null) {
            ReservationTableBuilder.printReceipt(controller, row);
        }
    }

    /**
     * Needs at least one selected row, otherwise an error dialog is shown. The selected indexes
     * are turned into position objects through tableModel.getObjNachIndex and passed with the
     * order row to SplitOrderDialog.
     */
    private void splitButtonActionPerformed(java.awt.event.ActionEvent evt) {
        int[] selectedRows = table.getSelectedRows();
        if (selectedRows.length == 0) {
            JOptionPane.showMessageDialog(this, controller.s("bitte_waehlen_sie_eine_zeile_aus."),
                    controller.s("fehler"), JOptionPane.ERROR_MESSAGE);
            return;
        }
        List positions = new ArrayList<>();
        for (int i = 0; i < selectedRows.length; i++) {
            positions.add(tableModel.getObjNachIndex(selectedRows[i]));
        }
        new SplitOrderDialog(controller, this, row, positions).setVisible(true);
    }

    private void DeleteButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void EditButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void SettingsButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void TableMouseClicked(java.awt.event.MouseEvent evt) {
    }

    /**
     * Opens the table list in a reduced setup: the detail panel, refresh, PDF, export, print and
     * second filter are hidden, variant 1 is used, and the size is 700 by 600. The chosen row
     * reaches this panel through TableSelectedCallback.
     */
    private void chooseTischButtonActionPerformed(java.awt.event.ActionEvent evt) {
        TischListPanel tischPanel = new TischListPanel(controller);
        PanelEinstellungListeConfig config = tischPanel.getConfig();
        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
        config.setButtonRefreshHide(true);
        config.setButtonPDFHide(true);
        config.setButtonExportHide(true);
        config.setButtonPrintHide(true);
        config.setFilter2Hide(true);
        config.setDialogSize(new Dimension(700, 600));
        new DialogEinstellungenDict(controller,
                new PE_TAB(controller, tischPanel, null), new TableSelectedCallback(this)).setVisible(true);
    }

    /**
     * Same reduced list setup as the table chooser, for waiters; the choice comes back through
     * WaiterSelectedCallback.
     */
    private void chooseKellnerButtonActionPerformed(java.awt.event.ActionEvent evt) {
        KellnerDetailPanel kellnerPanel = new KellnerDetailPanel(controller);
        PanelEinstellungListeConfig config = kellnerPanel.getConfig();
        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
        config.setButtonRefreshHide(true);
        config.setButtonPDFHide(true);
        config.setButtonExportHide(true);
        config.setButtonPrintHide(true);
        config.setFilter2Hide(true);
        config.setDialogSize(new Dimension(700, 600));
        new DialogEinstellungenDict(controller,
                new PE_TAB(controller, kellnerPanel, null), new WaiterSelectedCallback(this)).setVisible(true);
    }

    /**
     * Same reduced list setup, for guests; the choice comes back through GuestSelectedCallback.
     */
    private void addGuestButtonActionPerformed(java.awt.event.ActionEvent evt) {
        GastListPanel gastPanel = new GastListPanel(controller);
        PanelEinstellungListeConfig config = gastPanel.getConfig();
        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
        config.setButtonRefreshHide(true);
        config.setButtonPDFHide(true);
        config.setButtonExportHide(true);
        config.setButtonPrintHide(true);
        config.setFilter2Hide(true);
        config.setDialogSize(new Dimension(700, 600));
        new DialogEinstellungenDict(controller,
                new PE_TAB(controller, gastPanel, null), new GuestSelectedCallback(this)).setVisible(true);
    }

    // Gast der Bestellung als neuen Stammdatensatz anlegen
    private void saveGuestButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Builds a new guest row with the same numbering scheme as orders, but with
        // PersonDataPanel's prefix and counter keys and guestExists for collisions. Example:
        // prefix "G", stored counter 7 and an existing "G8" give "G9", and 9 is stored.
        // Salutation, last name and first name go to columns 5 to 7, the columns that the id 23
        // lookup reads back.
        DataboxZeile zeile = controller.newDto();
        zeile.set(0, TmTimestamp.getCurTimeStamp());
        zeile.set(2, TmTimestamp.getCurTimeStamp());

        String prefix = controller.getEinstellung(PersonDataPanel.numberPrefixKey);
        if (prefix == null) {
            prefix = "";
        }
        // This reuses the number field that order numbering also writes.
        number = controller.getEinstellungInt(PersonDataPanel.numberCounterKey) + 1;
        while (guestExists(prefix + number)) {
            number++;
        }
        controller.setEinstellung(PersonDataPanel.numberCounterKey, number + "");
        String guestNumber = prefix + number;

        zeile.set(4, guestNumber);
        zeile.set(5, TmUtils.getComboValue(guestCombo));
        zeile.set(6, guestLastNameField.getText());
        zeile.set(7, guestFirstNameField.getText());
        // The row is added to table 2430 before the number is shown, so a lookup by that number
        // can find it.
        controller.getData().add(2430, zeile);
        guestNumberField.setText(guestNumber);
        // Disabled again because the guest now has a number; case 9 keeps it off while the number
        // field is not empty.
        saveGuestButton.setEnabled(false);
    }

    // Variables declaration
    private javax.swing.JButton addButton;
    private javax.swing.JButton addGuestButton;
    private javax.swing.JButton barcodeButton;
    private javax.swing.JLabel changedDateLabel;
    private javax.swing.JLabel changedLabel;
    private javax.swing.JLabel changedTimeLabel;
    private javax.swing.JButton catalogButton;
    private javax.swing.JButton chooseTischButton;
    private javax.swing.JButton chooseKellnerButton;
    /**
     * Fields without private are visible in the whole package, so other classes in this package
     * can reach these components.
     */
    javax.swing.JLabel countLabel;
    private javax.swing.JLabel createdDateLabel;
    private javax.swing.JLabel createdLabel;
    private javax.swing.JLabel createdTimeLabel;
    private javax.swing.JButton deleteButton;
    private javax.swing.JButton editButton;
    private javax.swing.JButton extraServiceButton;
    private javax.swing.JLabel firstNameLabel;
    javax.swing.JComboBox guestCombo;
    javax.swing.JTextField guestFirstNameField;
    javax.swing.JTextField guestLastNameField;
    javax.swing.JTextField guestNumberField;
    private javax.swing.JLabel guestNumberLabel;
    private javax.swing.JPanel guestPanel;
    private javax.swing.JPanel headerPanel;
    private javax.swing.JPanel buttonPanel;
    javax.swing.JComboBox tischCombo;
    private javax.swing.JLabel lastNameLabel;
    private javax.swing.JTextField nameField;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JTextArea noteArea;
    private javax.swing.JPanel notePanel;
    private javax.swing.JScrollPane noteScroll;
    private javax.swing.JTextField numberField;
    private javax.swing.JLabel numberLabel;
    private javax.swing.JButton printButton;
    private javax.swing.JButton quickEntryButton;
    javax.swing.JButton saveGuestButton;
    private javax.swing.JLabel salutationLabel;
    private javax.swing.JButton settingsButton;
    private javax.swing.JButton splitButton;
    javax.swing.JTable table;
    private javax.swing.JScrollPane tableScroll;
    private javax.swing.JLabel tableLabel;
    javax.swing.JComboBox kellnerCombo;
    private javax.swing.JLabel waiterLabel;
    // End of variables declaration
}
