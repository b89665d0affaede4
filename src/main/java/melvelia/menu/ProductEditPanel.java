/*
 * Swing form for editing one dish or article record held as a DataboxZeile, driven from outside
 * through the InterfacePanel_Edit callbacks. The constructor builds the widgets and puts in
 * localized texts and blank defaults. setObjToGui then either loads a row or, for null, reserves a
 * new id and proposes the next free number. sindEingabenKorrekt checks the input, and setGuiToObj
 * writes every field back to fixed column indices of the row. articleId, autoNumber and the two
 * timestamps are set by the constructor and setObjToGui and read by setGuiToObj and numberExists,
 * so setObjToGui has to run before the other two. The deviating-price table under the form is
 * built from data table 2452 with a filter made from articleId.
 */
package melvelia.menu;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import melvelia.main.einheit.VatRateSaver;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

/**
 * Edit panel for one row of the DishesPanel.tableId data table. Column map used on both load and
 * save: 0 created timestamp, 2 updated timestamp, 4 name, 5 number, 6 category, 7 VAT rate, 8
 * normal price, 11 description, 12 preparation, 13 quantity-limit flag, 14 quantity, 15 orderable
 * flag, 16 barcode. This panel never reads or writes columns 1, 3, 9 and 10.
 */
public final class ProductEditPanel extends javax.swing.JPanel
		implements InterfacePanel_Edit {
	/**
	 * Supplies localized strings through s(...), settings, and the data tables read by applyTexts,
	 * numberExists and the price table.
	 */
	Controller controller;
	/**
	 * The row handed to the constructor and later replaced by setObjToGui. It is null while a new
	 * record is being created, and getObj returns it unchanged.
	 */
	private DataboxZeile currentRow;
	/**
	 * Set to the current time in applyTexts, and replaced by column 0 of a loaded row only when
	 * that column is non-empty. Written back to column 0 on save.
	 */
	private String createdTimestamp;
	/**
	 * Starts equal to createdTimestamp and takes column 2 of a loaded row when that column is
	 * non-empty. It is only displayed; setGuiToObj computes column 2 itself.
	 */
	private String updatedTimestamp;
	/**
	 * Becomes true as the last step of the constructor, after the widgets are filled, and is
	 * reported through isFormInitialisiert.
	 */
	private boolean formInitialised = false;
	private PanelEinstellungListe_Filter_BenDef rowFilter;
	TabellenModell tableModel;
	/**
	 * Setting key for the text put in front of generated numbers. A missing setting is treated as
	 * an empty prefix.
	 */
	public static String numberPrefixSettingKey = "num.praefix."
			+ DishesPanel.tableId;
	/**
	 * Setting key holding the last number handed out. setObjToGui starts counting above it and
	 * setGuiToObj stores the number that was used.
	 */
	public static String numberSettingKey = "num.nummer."
			+ DishesPanel.tableId;
	/**
	 * Stays 0 when an existing row is loaded. It is set only when a number is proposed for a new
	 * record, and setGuiToObj persists it only when it is non-zero.
	 */
	private int autoNumber;

	private InterfaceOpenReiter openTabs;
	/**
	 * Id of the record being edited, either from the loaded row or from controller.newDto().
	 * numberExists uses it to skip the record itself, and the price filter is built from it.
	 */
	int articleId = 0;

	/**
	 * The order matters: initComponents creates every widget that applyTexts touches, and
	 * controller must be assigned before applyTexts calls controller.s.
	 */
	public ProductEditPanel(Controller controller,
			InterfaceOpenReiter openTabs, DataboxZeile currentRow) {

		initComponents();

		this.controller = controller;
		this.openTabs = openTabs;
		this.currentRow = currentRow;

		applyTexts();

		// Index 1 is the one case feldeGeaendert handles, which switches the quantity field on or
		// off when this checkbox changes.
		TmListeners.initListener(this, quantityLimitCheckbox, 1);

		formInitialised = true;
	}

	@Override
	public final String getPanelTitelEdit() {
		return controller.s("aendern");
	}

	@Override
	public final String getPanelTitelNew() {
		return controller.s("anlegen");
	}

	/**
	 * Replaces the designer's placeholder texts with localized ones, resets every input to its
	 * new-record default, and fills the category and VAT combos from data tables 2451 and 10033.
	 */
	private void applyTexts() {
		// Tab indices 0, 1 and 2 follow the order of addTab in initComponents: master data,
		// description, preparation.
		tabs.setTitleAt(0, controller.s("stammdaten"));

		((TitledBorder) generalPanel.getBorder())
				.setTitle(controller.s("allgemein"));
		createdLabel.setText(controller.s("createdt") + ":");
		updatedLabel.setText(controller.s("geaendert") + ":");
		numberLabel.setText(controller.s("nummer") + ":");
		nameLabel.setText(controller.s("bezeichnung") + ":");
		categoryLabel.setText(controller.s("kategorie") + ":");
		chooseButton.setText(controller.s("auswaehlen..."));
		barcodeLabel.setText(controller.s("strichcode") + ":");
		orderableCheckbox.setText(controller.s("fuer_bestellungen_verfuegbar"));

		((TitledBorder) quantityPanel.getBorder())
				.setTitle(controller.s("verfuegbare_menge"));
		quantityLimitCheckbox
				.setText(controller.s("verfuegbare_menge_festlegen") + ":");

		((TitledBorder) pricePanel.getBorder()).setTitle(controller.s("preise"));
		priceLabel.setText(controller.s("normalpreis") + ":");
		currencyLabel.setText(controller.getWaehrungszeichen());
		vatLabel.setText(controller.s("umsatzsteuersatz") + ":");

		((TitledBorder) deviatingPricesPanel.getBorder())
				.setTitle(controller.s("abweichende_preise"));

		tabs.setTitleAt(1, controller.s("beschreibung"));

		tabs.setTitleAt(2, controller.s("zubereitung"));

		TmTabelle.setStyle(priceTable);

		// Both timestamps start as the same moment, so a new record shows identical created and
		// changed values until it is saved again.
		createdTimestamp = TmTimestamp.getCurTimeStamp();
		updatedTimestamp = createdTimestamp;

		nameField.setText("");
		numberField.setText("");

		Databox_Combobox.fillComboAusDatabox(controller, categoryCombo,
				2451, 0, 5);
		Databox_Combobox.fillComboAusDatabox(controller, vatCombo,
				10033, 0, 5);
		// preselect the VAT rate flagged as default
		for (DataboxZeile row : controller.getData()
				.getTabelle(10033, 0)
				.getZeilen()) {
			// Only the first row flagged "J" in column 4 is used, because of the break. If no row
			// is flagged, the combo keeps whatever the fill left selected.
			if (row.get(4).equals("J")) {
				TmUtils.setComboItem(row.get(5), vatCombo);
				break;
			}
		}

		priceField.setText("");
		barcodeField.setText("");

		descriptionArea.setText("");
		TmTextArea.turnOffTabs(descriptionArea);

		preparationArea.setText("");
		TmTextArea.turnOffTabs(preparationArea);

		// Programmatic setSelected is followed by updateQuantityEnabled so the quantity field's
		// enabled state matches the unchecked box.
		quantityLimitCheckbox.setSelected(false);
		quantityField.setText("");

		// New records start as orderable.
		orderableCheckbox.setSelected(true);

		updateQuantityEnabled();
	}

	/**
	 * Loads a row into the form, or prepares a new record when the row is null. In both cases it
	 * also sets up the deviating-price table and its buttons for the resulting articleId.
	 */
	@Override
	public final void setObjToGui(final DataboxZeile articleRow) {

		this.currentRow = articleRow;
		if (articleRow == null) {

			{ // neuerDatensatz
				// A new record gets its id from newDto right away, so the price filter below and
				// the duplicate check in numberExists have a real id to work with.
				articleId = controller.newDto().getId();
			}

			String prefix = controller.getEinstellung(numberPrefixSettingKey);
			if (prefix == null) {
				prefix = "";
			}
			// Example: prefix "A" and a stored value of 41 give a first try of "A42". If "A42" and
			// "A43" already exist, the loop stops at 44, the field shows "A44", and autoNumber is
			// 44.
			autoNumber = controller.getEinstellungInt(numberSettingKey) + 1;
			while (numberExists(prefix + autoNumber)) {
				autoNumber++;
			}
			numberField.setText(prefix + autoNumber);
		} else {
			articleId = articleRow.getId();
			// An empty stored timestamp keeps the current-time value from applyTexts instead of
			// blanking the labels.
			if (!articleRow.get(0).isEmpty()) {
				createdTimestamp = articleRow.get(0);
			}
			if (!articleRow.get(2).isEmpty()) {
				updatedTimestamp = articleRow.get(2);
			}
		}

		final String addButtonTooltip = controller.s("hinzufuegen");
		addButton.setToolTipText(addButtonTooltip);

		final String delButtonTooltip = controller.s("loeschen");
		deleteButton.setToolTipText(delButtonTooltip);

		final String editButtonTooltip = controller.s("aendern");
		editButton.setToolTipText(editButtonTooltip);

		final JButton settingsButton = null;
		final String settingsButtonTooltip = controller.s("einstellungen");
		{
			// The filter and table model are built from articleId, so they have to come after
			// articleId is assigned in the branch above.
			rowFilter = new PanelEinstellungListe_Filter_BenDef(controller);
			rowFilter.addBedingung(0, String.valueOf(articleId));
			tableModel = TmTabelle.setTabMod(controller, 2452,
					0, priceTable, rowFilter);

			// The add, delete and edit price handlers receive this panel and the price table.
			addButton.addActionListener(new AddDishPriceListener(this, priceTable, null));

			deleteButton.addActionListener(new DeleteDishPriceListener(this, priceTable, null));

			editButton.addActionListener(new EditDishPriceListener(this, priceTable, null));
			TmTabelle.initEinstPopup(controller, null, 2452, 0, tableModel, priceTable);
			final JPopupMenu einstPopup = TmTabelle.initEinstPopup(controller,
					null, 2452, 0, tableModel, priceTable);

			// Binds the add, delete and edit buttons, their tooltips and the settings popup to the
			// price table.
			TmTabelle.setBE_und_DoppelClick(priceTable, einstPopup,
					addButton, addButtonTooltip,
					deleteButton, delButtonTooltip,
					editButton, editButtonTooltip,
					settingsButton, settingsButtonTooltip);

		}

		// The labels are drawn from the timestamps after the branch above, so a loaded row shows
		// its own values and a new record shows the current time.
		createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller,
				createdTimestamp));
		createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(
				controller.getFormatTmZeitLang(), createdTimestamp));
		updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller,
				updatedTimestamp));
		updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(
				controller.getFormatTmZeitLang(), updatedTimestamp));

		nameField.requestFocus();

		// A new record stops here with the proposed number and the defaults from applyTexts. Only
		// an existing row goes on to fill the remaining fields.
		if (articleRow == null) {
			return;
		}

		nameField.setText(articleRow.get(4));
		numberField.setText(articleRow.get(5));

		TmUtils.setComboItem(articleRow.get(6), categoryCombo);
		TmUtils.setComboItem(articleRow.get(7), vatCombo);

		priceField.setText(articleRow.get(8));

		descriptionArea.setText(articleRow.get(11));
		preparationArea.setText(articleRow.get(12));

		// The checkbox is set before updateQuantityEnabled runs, so the quantity field is enabled
		// or disabled to match the stored flag.
		TmUtils.setCheckboxItem(articleRow.get(13), quantityLimitCheckbox);
		updateQuantityEnabled();

		quantityField.setText(articleRow.get(14));
		TmUtils.setCheckboxItem(articleRow.get(15), orderableCheckbox);

		barcodeField.setText(articleRow.get(16));
	}

	/**
	 * Writes the form into the given row at the column indices listed on the class. It also saves
	 * the VAT value through VatRateSaver and, for a new record, the used number into the settings.
	 */
	@Override
	public final void setGuiToObj(final DataboxZeile articleRow) {

		// vatCombo is editable, so the value saved here can be a rate typed by the user rather
		// than one of the listed entries.
		VatRateSaver.save(controller, TmUtils.getComboValue(vatCombo));

		// The last-used number is stored even if the user overwrote the proposed number in the
		// field. Example: the proposal "A44" was changed to "B1", and the setting still becomes
		// 44.
		if (autoNumber != 0) {
			controller.setEinstellung(numberSettingKey,
					String.valueOf(autoNumber));
		}

		// With articleId at 0 the row keeps whatever id it already carries.
		if (articleId != 0) {
			articleRow.setId(articleId);
		}
		articleRow.set(0, createdTimestamp);

		// An empty column 2 takes the created time, so a first save gets equal created and changed
		// stamps. Otherwise column 2 gets the current time, marking the change.
		if (articleRow.get(2).isEmpty()) {
			articleRow.set(2, createdTimestamp);
		} else {
			articleRow.set(2, TmTimestamp.getCurTimeStamp());
		}

		articleRow.set(4, nameField.getText());

		articleRow.set(5, numberField.getText());

		articleRow.set(6, TmUtils.getComboValue(categoryCombo));
		articleRow.set(7, TmUtils.getComboValue(vatCombo));

		articleRow.set(8, priceField.getText());

		articleRow.set(11, descriptionArea.getText());
		articleRow.set(12, preparationArea.getText());

		// Checkbox states go through TmUtils.getCheckboxValue, the same helper pair that
		// setCheckboxItem reads back when the row is loaded.
		articleRow.set(13, TmUtils.getCheckboxValue(quantityLimitCheckbox));
		articleRow.set(14, quantityField.getText());

		articleRow.set(15, TmUtils.getCheckboxValue(orderableCheckbox));
		
		articleRow.set(16, barcodeField.getText());
	}

	/**
	 * Collects every problem in one FehlerMeldungController and shows them together. It returns
	 * false if any were found and true otherwise.
	 */
	@Override
	public final boolean sindEingabenKorrekt() {

		FehlerMeldungController fmc = new FehlerMeldungController(controller);

		// An empty number and a duplicate number exclude each other, so at most one number error
		// is reported.
		if (numberField.getText().isEmpty()) {
			fmc.addFehlerLeeresFeld(controller.s("nummer"));
		}
		else if (numberExists(numberField.getText())) {
			fmc.addFehlerNummerVorhanden();
		}

		if (nameField.getText().isEmpty()) {
			fmc.addFehlerLeeresFeld(controller.s("bezeichnung"));
		}

	// The quantity is checked only while the limit checkbox is ticked. Any exception from TmBetrag
	// parsing counts as an invalid entry.
	if (quantityLimitCheckbox.isSelected()) {
			try {
				TmBetrag.getDbToTmbetrag(quantityField.getText());
			} catch (Exception e) {
				fmc.addFehlerInkorrektesFeld(
						controller.s("menge"));
			}
		}

		// The price must be non-empty and parse through TmBetrag. Each of the two cases adds its
		// own message.
		if (priceField.getText().isEmpty()) {
			fmc.addFehlerLeeresFeld(controller.s("normalpreis"));
		} else {
			try {
				TmBetrag.getDbToTmbetrag(priceField.getText());
			} catch (Exception e) {
				fmc.addFehlerInkorrektesFeld(
						controller.s("normalpreis"));
			}
		}

		// The VAT value is parsed the same way, because the editable combo can hold free text.
		try {
			TmBetrag.getDbToTmbetrag(TmUtils.getComboValue(vatCombo));
		} catch (Exception e) {
			fmc.addFehlerInkorrektesFeld(
					controller.s("umsatzsteuersatz"));
		}



		// Focus goes to the name field if it is empty, otherwise to the price field if that is
		// empty. Errors in the number, quantity or VAT fields do not move the focus.
		if (fmc.istFehlerhaft()) {
			if (nameField.getText().isEmpty()) {
				nameField.requestFocus();
			} else if (priceField.getText().isEmpty()) {
				priceField.requestFocus();
			}
			fmc.showFehlermeldung();
			return false;
		}

		return true;
	}

	/**
	 * Scans every row of the DishesPanel.tableId table for an exact, case-sensitive match in
	 * column 5. The row whose id equals articleId is skipped, so saving an existing record under
	 * its own number does not count as a duplicate.
	 */
	private boolean numberExists(final String number) {
		for (DataboxZeile row : controller.getData()
				.getTabelle(DishesPanel.tableId, 0)
				.getZeilen()) {
			if (row.get(5).equals(number) && (row.getId() != articleId)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Keeps the quantity field editable only while the limit checkbox is ticked. Both applyTexts
	 * and setObjToGui call it after setting the checkbox in code.
	 */
	private void updateQuantityEnabled() {
		if (quantityLimitCheckbox.isSelected()) {
			quantityField.setEnabled(true);
		} else {
			quantityField.setEnabled(false);
		}
	}

	@Override
	public final JPanel getPanel() {
		return this;
	}

	/**
	 * Returning false here asks no confirmation when the tab is closed with Escape.
	 */
	@Override
	public final boolean tabEscFragen() {
		return false;
	}

	@Override
	public final String tabFrageTitle() {
		return controller.s("bestaetigung");
	}

	@Override
	public final String tabFrageMess() {
		return "Speichern?";
	}

	/**
	 * Returning true here selects the save path when the Escape confirmation is answered with
	 * save.
	 */
	@Override
	public final boolean tabEscClickSave() {
		return true;
	}

	@Override
	public final void tabEscClickCancel() {
	}

	/**
	 * Only index 1, the quantity-limit checkbox registered in the constructor, has a reaction. All
	 * other indices are ignored.
	 */
	@Override
	public final void feldeGeaendert(final int index) {
		switch (index) {
			case 1:
				updateQuantityEnabled();
				break;
		}
	}

	@Override
	public final boolean isFormInitialisiert() {
		return this.formInitialised;
	}

	@Override
	public final void tabClose(final int index) {
		this.openTabs.tabClose(index);
	}

	@Override
	public final DataboxZeile getObj() {
		return currentRow;
	}

	/**
	 * Only the number, name, quantity and price fields are registered. The barcode field and the
	 * two text areas are not given the Enter listener here.
	 */
	@Override
	public final void setEnterKeyListener(IListener listener) {
		TmListeners.initEnterListener(listener, numberField);
		TmListeners.initEnterListener(listener, nameField);
		TmListeners.initEnterListener(listener, quantityField);
		TmListeners.initEnterListener(listener, priceField);

	}

	// opens the selection dialog with a reduced list view
	private void chooseButtonActionPerformed(final ActionEvent evt) {
		// The category list is opened without its detail panel, as table variant 1, without the
		// refresh, PDF, export, print and second-filter controls, in a 700 by 600 dialog.
		// CategoryChosenListener receives this panel so the choice can be handled there.
		MenuekategorieDetailPanel listPanel = new MenuekategorieDetailPanel(controller);
		PanelEinstellungListeConfig config = listPanel.getConfig();
		config.setPanelDetailHide(true);
		config.setTabellenVariante(1);
		config.setButtonRefreshHide(true);
		config.setButtonPDFHide(true);
		config.setButtonExportHide(true);
		config.setButtonPrintHide(true);
		config.setFilter2Hide(true);
		config.setDialogSize(new Dimension(700, 600));
		new DialogEinstellungenDict(controller,
				new PE_TAB(controller, listPanel, null), new CategoryChosenListener(this)).setVisible(true);
	}

	/**
	 * Attached to chooseButton in initComponents. It forwards the click to
	 * chooseButtonActionPerformed.
	 */
	class ChooseCategoryListener implements ActionListener {

		@Override
		public void actionPerformed(final ActionEvent e) {
			chooseButtonActionPerformed(e);
		}
	}

	/**
	 * Attached to editButton in initComponents and does nothing. The working edit handler is added
	 * in setObjToGui.
	 */
	class EditPriceNoopListener implements ActionListener {
		@Override
		public void actionPerformed(final ActionEvent e) {
		}
	}

	/**
	 * Attached to deleteButton in initComponents and does nothing. The working delete handler is
	 * added in setObjToGui.
	 */
	class DeletePriceNoopListener implements ActionListener {
		@Override
		public void actionPerformed(final ActionEvent e) {
		}
	}

	/**
	 * Read-only table model that reports every column as String. initComponents fills it with four
	 * empty rows and the columns "Bezeichnung" and "Preis".
	 */
	class DeviatingPriceTableModel extends DefaultTableModel {
		public DeviatingPriceTableModel(Object rowData[][], Object columnNames[]) {
			super(rowData, columnNames);
		}

		public Class<?> getColumnClass(final int columnIndex) {
			return String.class;
		}

		public boolean isCellEditable(final int rowIndex, final int colIndex) {
			return false;
		}
	}

	/**
	 * Creates every widget and lays out the three tabs. It must run before any other method, since
	 * until then all widget fields are null. Placeholder texts such as "jTextField2" are
	 * overwritten later by applyTexts and setObjToGui.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		tabs = new javax.swing.JTabbedPane();
		masterDataPanel = new javax.swing.JPanel();
		generalPanel = new javax.swing.JPanel();
		nameField = new javax.swing.JTextField();
		nameLabel = new javax.swing.JLabel();
		numberField = new javax.swing.JTextField();
		numberLabel = new javax.swing.JLabel();
		updatedLabel = new javax.swing.JLabel();
		createdLabel = new javax.swing.JLabel();
		createdDateLabel = new javax.swing.JLabel();
		createdTimeLabel = new javax.swing.JLabel();
		updatedDateLabel = new javax.swing.JLabel();
		updatedTimeLabel = new javax.swing.JLabel();
		categoryLabel = new javax.swing.JLabel();
		categoryCombo = new javax.swing.JComboBox<>();
		chooseButton = new javax.swing.JButton();
		orderableCheckbox = new javax.swing.JCheckBox();
		barcodeLabel = new javax.swing.JLabel();
		barcodeField = new javax.swing.JTextField();
		quantityPanel = new javax.swing.JPanel();
		quantityLimitCheckbox = new javax.swing.JCheckBox();
		quantityField = new javax.swing.JTextField();
		pricePanel = new javax.swing.JPanel();
		priceLabel = new javax.swing.JLabel();
		vatLabel = new javax.swing.JLabel();
		priceField = new javax.swing.JTextField();
		currencyLabel = new javax.swing.JLabel();
		vatCombo = new javax.swing.JComboBox<>();
		percentLabel = new javax.swing.JLabel();
		deviatingPricesPanel = new javax.swing.JPanel();
		addButton = new javax.swing.JButton();
		editButton = new javax.swing.JButton();
		deleteButton = new javax.swing.JButton();
		priceScroll = new javax.swing.JScrollPane();
		priceTable = new javax.swing.JTable();
		descriptionPanel = new javax.swing.JPanel();
		descriptionScroll = new javax.swing.JScrollPane();
		descriptionArea = new javax.swing.JTextArea();
		preparationPanel = new javax.swing.JPanel();
		preparationScroll = new javax.swing.JScrollPane();
		preparationArea = new javax.swing.JTextArea();

		generalPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Allgemein"));

		nameField.setText("jTextField2");

		nameLabel.setText("Bezeichnung:");

		numberField.setText("jTextField1");

		numberLabel.setText("Nummer:");

		updatedLabel.setText("updatedt:");

		createdLabel.setText("createdt:");

		createdDateLabel.setText("jLabel3");

		createdTimeLabel.setText("jLabel4");

		updatedTimeLabel.setText("jLabel11");

		updatedDateLabel.setText("jLabel10");

		categoryLabel.setText("Kategorie:");

		categoryCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

		chooseButton.setText("auswählen...");
		// Attached once here, so the category selection dialog opens on every click of
		// chooseButton.
		chooseButton.addActionListener(new ChooseCategoryListener());

		orderableCheckbox.setSelected(true);
		orderableCheckbox.setText("Für Bestellungen verfügbar");

		barcodeLabel.setText("Strichcode:");

		barcodeField.setText("jTextField5");

		javax.swing.GroupLayout generalPanelLayout = new javax.swing.GroupLayout(generalPanel);
		generalPanel.setLayout(generalPanelLayout);
		generalPanelLayout.setHorizontalGroup(
				generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(generalPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
								.addComponent(barcodeLabel)
								.addComponent(categoryLabel)
								.addComponent(nameLabel)
								.addComponent(numberLabel)
								.addComponent(updatedLabel)
								.addComponent(createdLabel))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addComponent(nameField)
								.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, generalPanelLayout.createSequentialGroup()
										.addComponent(categoryCombo, 0, 224, Short.MAX_VALUE)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(chooseButton))
								.addComponent(barcodeField)
								.addGroup(generalPanelLayout.createSequentialGroup()
										.addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
												.addComponent(orderableCheckbox)
												.addComponent(numberField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
												.addGroup(generalPanelLayout.createSequentialGroup()
														.addComponent(createdDateLabel)
														.addGap(18, 18, 18)
														.addComponent(createdTimeLabel))
												.addGroup(generalPanelLayout.createSequentialGroup()
														.addComponent(updatedDateLabel)
														.addGap(18, 18, 18)
														.addComponent(updatedTimeLabel)))
										.addGap(0, 0, Short.MAX_VALUE)))
						.addContainerGap())
		);
		generalPanelLayout.setVerticalGroup(
				generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(generalPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
								.addComponent(createdLabel)
								.addComponent(createdDateLabel)
								.addComponent(createdTimeLabel))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
								.addComponent(updatedLabel)
								.addComponent(updatedDateLabel)
								.addComponent(updatedTimeLabel))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
								.addComponent(numberLabel)
								.addComponent(numberField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
								.addComponent(nameLabel)
								.addComponent(nameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
								.addComponent(categoryLabel)
								.addComponent(categoryCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(chooseButton))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
								.addComponent(barcodeLabel)
								.addComponent(barcodeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(orderableCheckbox)
						.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		quantityPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Verfügbare Menge"));

		quantityLimitCheckbox.setText("Verfügbare Menge festlegen:");

		quantityField.setText("jTextField3");

		javax.swing.GroupLayout quantityPanelLayout = new javax.swing.GroupLayout(quantityPanel);
		quantityPanel.setLayout(quantityPanelLayout);
		quantityPanelLayout.setHorizontalGroup(
				quantityPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(quantityPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(quantityLimitCheckbox)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(quantityField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		quantityPanelLayout.setVerticalGroup(
				quantityPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(quantityPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(quantityPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
								.addComponent(quantityLimitCheckbox)
								.addComponent(quantityField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		pricePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Preise"));

		priceLabel.setText("Normalpreis:");

		vatLabel.setText("Umsatzsteuersatz:");

		priceField.setText("jTextField4");

		currencyLabel.setText("EUR");

		// Making the combo editable lets a VAT rate be typed freely. This is why
		// sindEingabenKorrekt parses the combo value.
		vatCombo.setEditable(true);
		vatCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

		percentLabel.setText("%");

		javax.swing.GroupLayout pricePanelLayout = new javax.swing.GroupLayout(pricePanel);
		pricePanel.setLayout(pricePanelLayout);
		pricePanelLayout.setHorizontalGroup(
				pricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(pricePanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(pricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
								.addComponent(vatLabel)
								.addComponent(priceLabel))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(pricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
								.addComponent(priceField)
								.addComponent(vatCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(pricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addComponent(currencyLabel)
								.addComponent(percentLabel))
						.addContainerGap(163, Short.MAX_VALUE))
		);
		pricePanelLayout.setVerticalGroup(
				pricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(pricePanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(pricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
								.addComponent(priceLabel)
								.addComponent(priceField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(currencyLabel))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(pricePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
								.addComponent(vatLabel)
								.addComponent(vatCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(percentLabel))
						.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		deviatingPricesPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Abweichende Preise"));

		// The button icons are loaded from the root of the classpath by resource name.
		addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
		addButton.setToolTipText("Einnahme hinzufügen (F2)");

		editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
		editButton.setToolTipText("");
		editButton.addActionListener(new EditPriceNoopListener());

		deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
		deleteButton.setToolTipText("");
		deleteButton.addActionListener(new DeletePriceNoopListener());

		// Placeholder model; setObjToGui builds the working model with TmTabelle.setTabMod.
		priceTable.setModel(new melvelia.menu.ProductEditPanel.DeviatingPriceTableModel(
				new Object[][]{
					{null, null},
					{null, null},
					{null, null},
					{null, null}
				},
				new String[]{
					"Bezeichnung", "Preis"
				}
		));
		priceTable.setRowHeight(20);
		// Column reordering is switched off, so the header order stays the same as the model's
		// column order.
		priceTable.getTableHeader().setReorderingAllowed(false);
		priceScroll.setViewportView(priceTable);

		javax.swing.GroupLayout deviatingPricesPanelLayout = new javax.swing.GroupLayout(deviatingPricesPanel);
		deviatingPricesPanel.setLayout(deviatingPricesPanelLayout);
		deviatingPricesPanelLayout.setHorizontalGroup(
				deviatingPricesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(deviatingPricesPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(deviatingPricesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(priceScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
						.addContainerGap())
		);
		deviatingPricesPanelLayout.setVerticalGroup(
				deviatingPricesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(deviatingPricesPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(deviatingPricesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addComponent(priceScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
								.addGroup(deviatingPricesPanelLayout.createSequentialGroup()
										.addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(0, 0, Short.MAX_VALUE)))
						.addContainerGap())
		);

		javax.swing.GroupLayout masterDataPanelLayout = new javax.swing.GroupLayout(masterDataPanel);
		masterDataPanel.setLayout(masterDataPanelLayout);
		masterDataPanelLayout.setHorizontalGroup(
				masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(masterDataPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addComponent(generalPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(quantityPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(pricePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(deviatingPricesPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						.addContainerGap())
		);
		masterDataPanelLayout.setVerticalGroup(
				masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(masterDataPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(generalPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(quantityPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(pricePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(deviatingPricesPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap())
		);

		// Added first, so this tab sits at index 0, the index applyTexts renames.
		tabs.addTab("Stammdaten", masterDataPanel);

		descriptionArea.setColumns(20);
		// The text areas use the text field font so they look like the single-line inputs.
		descriptionArea.setFont(UIManager.getFont("TextField.font"));
		descriptionArea.setLineWrap(true);
		descriptionArea.setRows(5);
		descriptionArea.setWrapStyleWord(true);
		descriptionScroll.setViewportView(descriptionArea);

		javax.swing.GroupLayout descriptionPanelLayout = new javax.swing.GroupLayout(descriptionPanel);
		descriptionPanel.setLayout(descriptionPanelLayout);
		descriptionPanelLayout.setHorizontalGroup(
				descriptionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(descriptionPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(descriptionScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 460, Short.MAX_VALUE)
						.addContainerGap())
		);
		descriptionPanelLayout.setVerticalGroup(
				descriptionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(descriptionPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(descriptionScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 718, Short.MAX_VALUE)
						.addContainerGap())
		);

		// Index 1, renamed by applyTexts to the localized description title.
		tabs.addTab("Beschreibung", descriptionPanel);

		preparationArea.setColumns(20);
		preparationArea.setFont(UIManager.getFont("TextField.font"));
		preparationArea.setLineWrap(true);
		preparationArea.setRows(5);
		preparationArea.setWrapStyleWord(true);
		preparationScroll.setViewportView(preparationArea);

		javax.swing.GroupLayout preparationPanelLayout = new javax.swing.GroupLayout(preparationPanel);
		preparationPanel.setLayout(preparationPanelLayout);
		preparationPanelLayout.setHorizontalGroup(
				preparationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(preparationPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(preparationScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 460, Short.MAX_VALUE)
						.addContainerGap())
		);
		preparationPanelLayout.setVerticalGroup(
				preparationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(preparationPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(preparationScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 718, Short.MAX_VALUE)
						.addContainerGap())
		);

		// Index 2, renamed by applyTexts to the localized preparation title.
		tabs.addTab("Zubereitung", preparationPanel);

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(tabs)
		);
		layout.setVerticalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(tabs)
		);
	}// </editor-fold>//GEN-END:initComponents

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JButton addButton;
	private javax.swing.JTextField barcodeField;
	private javax.swing.JLabel barcodeLabel;
	JComboBox categoryCombo;
	private javax.swing.JLabel categoryLabel;
	private javax.swing.JButton chooseButton;
	private javax.swing.JLabel createdDateLabel;
	private javax.swing.JLabel createdLabel;
	private javax.swing.JLabel createdTimeLabel;
	private javax.swing.JLabel currencyLabel;
	private javax.swing.JButton deleteButton;
	private javax.swing.JPanel deviatingPricesPanel;
	private javax.swing.JTextArea descriptionArea;
	private javax.swing.JPanel descriptionPanel;
	private javax.swing.JScrollPane descriptionScroll;
	private javax.swing.JButton editButton;
	private javax.swing.JPanel generalPanel;
	private javax.swing.JPanel masterDataPanel;
	private javax.swing.JLabel nameLabel;
	private javax.swing.JTextField numberField;
	private javax.swing.JLabel numberLabel;
	private javax.swing.JCheckBox orderableCheckbox;
	private javax.swing.JLabel percentLabel;
	private javax.swing.JPanel preparationPanel;
	private javax.swing.JScrollPane preparationScroll;
	private javax.swing.JTextArea preparationArea;
	private javax.swing.JPanel pricePanel;
	private javax.swing.JScrollPane priceScroll;
	JTable priceTable;
	private javax.swing.JLabel priceLabel;
	private javax.swing.JLabel updatedDateLabel;
	private javax.swing.JLabel updatedLabel;
	private javax.swing.JLabel updatedTimeLabel;
	private javax.swing.JLabel vatLabel;
	private javax.swing.JComboBox<String> vatCombo;
	private javax.swing.JTextField nameField;

	private javax.swing.JPanel quantityPanel;
	/**
	 * Its state decides whether quantityField is editable and whether sindEingabenKorrekt checks
	 * the quantity. The value is stored in column 13.
	 */
	private javax.swing.JCheckBox quantityLimitCheckbox;
	private javax.swing.JTextField quantityField;

	private javax.swing.JTextField priceField;

	/**
	 * Holds the three tabs in the order master data, description, preparation, which applyTexts
	 * relies on when setting titles by index.
	 */
	private javax.swing.JTabbedPane tabs;
	// End of variables declaration//GEN-END:variables

}
