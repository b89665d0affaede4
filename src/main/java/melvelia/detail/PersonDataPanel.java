/*
 * Edits one person record with two boxes: a personal-data box (salutation, names, birth date and
 * place) above a master-data box (number, customer group, phone, three extra fields, comment,
 * created and updated stamps). The constructor lays out both boxes, replaces placeholder captions
 * with controller.s texts, blanks the fields and fills both combos. Callers then use loadRecord to
 * show a row or prepare a new one, isInputValid to check the input and saveRecord to copy the
 * fields back into a row. loadRecord and isInputValid both rely on isNumberTaken and the currentId
 * that loadRecord sets. The two package listeners use the controller and the customer-group combo
 * directly.
 */
package melvelia.detail;

import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

public final class PersonDataPanel extends JPanel {

	/**
	 * Shared across instances, so every constructor call overwrites it with the controller's
	 * "allgemein" text.
	 */
	public static String generalText = "";

	/**
	 * Package-private so that KundengruppeButtonListener and KundengruppeUpdateListener can use
	 * it. It is assigned in the constructor only after the layouts are built and before any text
	 * lookup.
	 */
	Controller controller;
	/**
	 * Id of the row last passed to loadRecord. isNumberTaken skips the row with this id, so a
	 * record never clashes with its own number.
	 */
	private int currentId;
	/**
	 * Settings key for the text placed in front of generated numbers. loadRecord reads it and
	 * treats a null setting as empty.
	 */
	public static String numberPrefixKey = "num.praefix.2430";
	/**
	 * Settings key for the last number handed out. loadRecord starts one above it, and saveRecord
	 * stores the number actually used.
	 */
	public static String numberCounterKey = "num.nummer.2430";
	/**
	 * Numeric part of the number that loadRecord generates for a new record. It stays 0 until one
	 * is generated, and saveRecord writes it to the counter setting only when it is nonzero.
	 */
	private int lastNumber;

	/**
	 * Builds all widgets first, then the layouts, and only then assigns the controller and
	 * replaces captions. Every placeholder text set on labels and text fields along the way is
	 * overwritten or cleared further down.
	 */
	public PersonDataPanel(Controller controller) {
		personalDataPanel = new JPanel();
		nameLabel = new JLabel();
		firstNameLabel = new JLabel();
		additionalNameLabel = new JLabel();
		nameField = new JTextField();
		firstNameField = new JTextField();
		additionalNameField = new JTextField();
		birthDateLabel = new JLabel();
		birthDateField = new JTextField();
		birthPlaceLabel = new JLabel();
		birthPlaceField = new JTextField();
		salutationLabel = new JLabel();
		salutationCombo = new JComboBox<>();
		masterDataPanel = new JPanel();
		numberLabel = new JLabel();
		numberField = new JTextField();
		customerGroupLabel = new JLabel();
		customerGroupCombo = new JComboBox<>();
		selectButton = new JButton();
		phoneLabel = new JLabel();
		phoneField = new JTextField();
		extraField1Label = new JLabel();
		extraField2Label = new JLabel();
		extraField3Label = new JLabel();
		extraField1Field = new JTextField();
		extraField2Field = new JTextField();
		extraField3Field = new JTextField();
		commentLabel = new JLabel();
		commentScrollPane = new JScrollPane();
		commentArea = new JTextArea();
		createDateLabel = new JLabel();
		createTimeLabel = new JLabel();
		updateDateLabel = new JLabel();
		updateTimeLabel = new JLabel();
		createdLabel = new JLabel();
		updatedLabel = new JLabel();

		// Created as a titled border because the constructor later casts it to TitledBorder to
		// change the title.
		personalDataPanel.setBorder(BorderFactory.createTitledBorder("Persönliche Daten"));

		nameLabel.setText("Name:");

		firstNameLabel.setText("Vorname:");

		additionalNameLabel.setText("Zusatzname:");

		nameField.setText("jTextField1");

		firstNameField.setText("jTextField2");

		additionalNameField.setText("jTextField3");

		birthDateLabel.setText("Gebirtsdatum:");

		birthDateField.setText("jTextField4");

		birthPlaceLabel.setText("Geburtsort:");

		birthPlaceField.setText("jTextField5");

		salutationLabel.setText("Anrede:");

		// Editable so that a salutation missing from the list can be typed. saveRecord reads its
		// value and then hands the combo to saveComboToDataboxLookup.
		salutationCombo.setEditable(true);
		salutationCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

		GroupLayout personalDataPanelLayout = new GroupLayout(personalDataPanel);
		personalDataPanel.setLayout(personalDataPanelLayout);
		// Two columns: captions are right-aligned against each other and fields to their right
		// stretch with the panel. The birth date field is fixed at 115 wide and shares its row
		// with birth place, and the salutation combo stays at 200.
		personalDataPanelLayout.setHorizontalGroup(
			personalDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(personalDataPanelLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(personalDataPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
						.addComponent(salutationLabel)
						.addComponent(birthDateLabel)
						.addGroup(personalDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(additionalNameLabel)
							.addComponent(firstNameLabel, GroupLayout.Alignment.TRAILING)
							.addComponent(nameLabel, GroupLayout.Alignment.TRAILING)))
					.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
					.addGroup(personalDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(nameField)
						.addComponent(firstNameField)
						.addComponent(additionalNameField)
						.addGroup(personalDataPanelLayout.createSequentialGroup()
							.addComponent(birthDateField, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
							.addComponent(birthPlaceLabel)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(birthPlaceField, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE))
						.addGroup(personalDataPanelLayout.createSequentialGroup()
							.addComponent(salutationCombo, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
							.addGap(0, 0, Short.MAX_VALUE)))
					.addContainerGap())
		);
		// Rows run from top to bottom as salutation, names, then the birth row; the fixed 86-pixel
		// gap at the bottom keeps space below the birth row.
		personalDataPanelLayout.setVerticalGroup(
			personalDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, personalDataPanelLayout.createSequentialGroup()
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGroup(personalDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(salutationLabel)
						.addComponent(salutationCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(personalDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(nameLabel)
						.addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(personalDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(firstNameLabel)
						.addComponent(firstNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(personalDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(additionalNameLabel)
						.addComponent(additionalNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(personalDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(birthDateLabel)
						.addComponent(birthDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(birthPlaceLabel)
						.addComponent(birthPlaceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addGap(86, 86, 86))
		);

		masterDataPanel.setBorder(BorderFactory.createTitledBorder("Stammdaten"));

		numberLabel.setText("Nummer:");

		numberField.setText("jTextField6");

		customerGroupLabel.setText("Kundengruppe:");

		customerGroupCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

		selectButton.setText("auswählen...");
		// The listener keeps this panel so it can reach controller and customerGroupCombo when
		// opening the group dialog.
		selectButton.addActionListener(new KundengruppeButtonListener(this));

		phoneLabel.setText("Telefon:");

		phoneField.setText("jTextField10");

		extraField1Label.setText("Zusatzfeld 1:");

		extraField2Label.setText("Zusatzfeld 2:");

		extraField3Label.setText("Zusatzfeld 3:");

		extraField1Field.setText("jTextField7");
		// The handler of this listener has an empty body, so this registration has no effect of
		// its own.
		extraField1Field.addActionListener(new ExtraFieldNoopListener(this));

		extraField2Field.setText("jTextField8");

		extraField3Field.setText("jTextField9");

		commentLabel.setText("Kommentar:");

		// The comment area borrows the text-field font and wraps at word boundaries, so long
		// comments stay inside the scroll pane that the vertical layout fixes at 41 pixels high.
		commentArea.setColumns(20);
		commentArea.setFont(UIManager.getFont("TextField.font"));
		commentArea.setLineWrap(true);
		commentArea.setRows(2);
		commentArea.setWrapStyleWord(true);
		commentScrollPane.setViewportView(commentArea);

		createDateLabel.setText("jLabel9");

		createTimeLabel.setText("jLabel10");

		updateDateLabel.setText("jLabel12");

		updateTimeLabel.setText("jLabel13");

		createdLabel.setText("createdt:");

		updatedLabel.setText("updatedt:");

		GroupLayout masterDataPanelLayout = new GroupLayout(masterDataPanel);
		masterDataPanel.setLayout(masterDataPanelLayout);
		// Captions form one right-aligned column. The customer-group combo stretches with the
		// select button beside it, the number field is fixed at 90 wide, and the created and
		// updated rows each place a date label and a time label side by side.
		masterDataPanelLayout.setHorizontalGroup(
			masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(masterDataPanelLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
						.addComponent(commentLabel)
						.addComponent(extraField3Label)
						.addComponent(extraField2Label)
						.addComponent(extraField1Label)
						.addComponent(phoneLabel)
						.addComponent(customerGroupLabel)
						.addComponent(numberLabel)
						.addComponent(createdLabel)
						.addComponent(updatedLabel))
					.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
					.addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(masterDataPanelLayout.createSequentialGroup()
							.addComponent(customerGroupCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(selectButton))
						.addGroup(masterDataPanelLayout.createSequentialGroup()
							.addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(masterDataPanelLayout.createSequentialGroup()
									.addComponent(createDateLabel)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(createTimeLabel))
								.addGroup(masterDataPanelLayout.createSequentialGroup()
									.addComponent(updateDateLabel)
									.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
									.addComponent(updateTimeLabel))
								.addComponent(numberField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
							.addGap(0, 0, Short.MAX_VALUE))
						.addComponent(phoneField)
						.addComponent(extraField1Field)
						.addComponent(extraField2Field)
						.addComponent(extraField3Field)
						.addComponent(commentScrollPane))
					.addContainerGap())
		);
		// Rows from top: number, customer group, phone, three extra fields, comment, created,
		// updated. The comment caption aligns to the top of its scroll pane rather than to a
		// baseline.
		masterDataPanelLayout.setVerticalGroup(
			masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, masterDataPanelLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(numberLabel)
						.addComponent(numberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(customerGroupLabel)
						.addComponent(customerGroupCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(selectButton))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(phoneLabel)
						.addComponent(phoneField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(extraField1Label)
						.addComponent(extraField1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(extraField2Label)
						.addComponent(extraField2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(extraField3Label)
						.addComponent(extraField3Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(commentLabel)
						.addComponent(commentScrollPane, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(createDateLabel)
						.addComponent(createTimeLabel)
						.addComponent(createdLabel))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(masterDataPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(updateTimeLabel)
						.addComponent(updateDateLabel)
						.addComponent(updatedLabel))
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(personalDataPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(masterDataPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.addContainerGap())
		);
		// The personal box keeps a fixed height of 221, and the master box takes all remaining
		// height.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addComponent(personalDataPanel, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(masterDataPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addContainerGap())
		);


		// Text-Initialisierung
		this.controller = controller;

		generalText = controller.s("allgemein");

		// Both casts rely on the borders having been made with createTitledBorder above; any other
		// border type would throw ClassCastException here.
		TitledBorder border = (TitledBorder) personalDataPanel.getBorder();
		border.setTitle(controller.s("persoenliche_daten"));

		salutationLabel.setText(controller.s("anrede") + ":");
		nameLabel.setText(controller.s("name1") + ":");
		firstNameLabel.setText(controller.s("name2") + ":");
		additionalNameLabel.setText(controller.s("name3") + ":");
		birthDateLabel.setText(controller.s("geburtsdatum") + ":");
		birthPlaceLabel.setText(controller.s("geburtsort") + ":");

		border = (TitledBorder) masterDataPanel.getBorder();
		border.setTitle(controller.s("stammdaten"));

		numberLabel.setText(controller.s("nummer") + ":");
		customerGroupLabel.setText(controller.s("kundengruppe") + ":");
		phoneLabel.setText(controller.s("telefon") + ":");
		extraField1Label.setText(controller.s("zusatzfeld_1") + ":");
		extraField2Label.setText(controller.s("zusatzfeld_2") + ":");
		extraField3Label.setText(controller.s("zusatzfeld_3") + ":");
		commentLabel.setText(controller.s("kommentar") + ":");
		createdLabel.setText(controller.s("createdt") + ":");
		updatedLabel.setText(controller.s("geaendert") + ":");

		selectButton.setText(controller.s("auswaehlen..."));


		// Clears the placeholder texts set above so a fresh panel shows empty inputs; loadRecord
		// fills them later for an existing row.
		nameField.setText("");
		firstNameField.setText("");
		additionalNameField.setText("");
		birthPlaceField.setText("");
		birthDateField.setText("");
		numberField.setText("");
		TmTextArea.turnOffTabs(commentArea);
		// Fills the customer-group choices. KundengruppeUpdateListener repeats this exact call
		// after the group dialog reports a change.
		Databox_Combobox.fillComboAusDatabox(controller, customerGroupCombo, 2431, 0, 2);
		phoneField.setText("");
		extraField1Field.setText("");
		extraField2Field.setText("");
		extraField3Field.setText("");
		createDateLabel.setText("");
		createTimeLabel.setText("");
		updateDateLabel.setText("");
		updateTimeLabel.setText("");
		commentArea.setText("");

		// Anrede-Combo
		Databox_Combobox.initTabelleCombo(controller, 10015, 0, "1.02", Arrays.asList("frau", "herr"));
		// Runs after initTabelleCombo has been given the two defaults "frau" and "herr". It fills
		// salutationCombo with the same 10015, 0, 2 arguments that saveRecord passes to
		// saveComboToDataboxLookup.
		Databox_Combobox.fillComboAusDatabox(controller, salutationCombo, 10015, 0, 2);

	}

	/**
	 * Shows row zeile, or prepares a new record when zeile is null. The id is stored first because
	 * number generation below checks uniqueness against it. createTs and updateTs are read only
	 * for an existing row.
	 */
	public final void loadRecord(DataboxZeile zeile, int id, String createTs, String updateTs) {
		currentId = id;

		if (zeile == null) {
			// neue Person; Nummer erzeugen
			String prefix = controller.getEinstellung(numberPrefixKey);
			if (prefix == null) prefix = "";
			// Takes one above the stored counter, then counts up past numbers already used on
			// other rows. Example: prefix "K" and counter 41 give K42; if another row already
			// holds K42, the loop moves on to K43, which ends up in the number field.
			lastNumber = controller.getEinstellungInt(numberCounterKey) + 1;
			while (isNumberTaken(prefix + lastNumber)) lastNumber++;
			numberField.setText(prefix + lastNumber);
		}
		// Focus goes to the name field for both new and existing records.
		nameField.requestFocus();
		if (zeile == null) {
			createdLabel.setText("");
			updatedLabel.setText("");
		} else {
			// Column positions read here: 4 number, 5 salutation, 6 to 8 the three names, 9 birth
			// date, 10 birth place, 11 comment, 12 customer group, 13 to 15 extra fields, 16
			// phone. saveRecord writes back to the same positions, so both methods must change
			// together.
			TmUtils.setComboItem(zeile.get(5), salutationCombo);
			nameField.setText(zeile.get(6));
			firstNameField.setText(zeile.get(7));
			additionalNameField.setText(zeile.get(8));
			// Converts the stored birth date to display form; saveRecord converts it back with
			// guiToDb_onheNull.
			birthDateField.setText(TmDatum.dbToGui(controller, zeile.get(9)));
			birthPlaceField.setText(zeile.get(10));
			numberField.setText(zeile.get(4));
			TmUtils.setComboItem(zeile.get(12), customerGroupCombo);
			phoneField.setText(zeile.get(16));
			extraField1Field.setText(zeile.get(13));
			extraField2Field.setText(zeile.get(14));
			extraField3Field.setText(zeile.get(15));
			commentArea.setText(zeile.get(11));
			// The created and updated stamps come from the timestamp arguments, each split into a
			// date label and a time label in the controller's long time format.
			createDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createTs));
			createTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createTs));
			updateDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, updateTs));
			updateTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updateTs));
		}
	}

	/**
	 * Copies the inputs into zeile, which must not be null because set is called on it directly.
	 * The counter setting is written before any column.
	 */
	public final void saveRecord(DataboxZeile zeile) {
		// Stores lastNumber as text so the next new record starts above it; in the K42 example the
		// counter setting becomes "42".
		if (lastNumber != 0) controller.setEinstellung(numberCounterKey, lastNumber + "");
		// The salutation value is read before the combo is handed to saveComboToDataboxLookup with
		// the fill arguments 10015, 0, 2.
		zeile.set(5, TmUtils.getComboValue(salutationCombo));
		Databox_Combobox.saveComboToDataboxLookup(controller, salutationCombo, 10015, 0, 2);
		zeile.set(6, nameField.getText());
		zeile.set(7, firstNameField.getText());
		zeile.set(8, additionalNameField.getText());
		zeile.set(9, TmDatum.guiToDb_onheNull(controller, birthDateField.getText()));
		zeile.set(10, birthPlaceField.getText());
		zeile.set(4, numberField.getText());
		zeile.set(11, commentArea.getText());
		zeile.set(12, TmUtils.getComboValue(customerGroupCombo));
		zeile.set(13, extraField1Field.getText());
		zeile.set(14, extraField2Field.getText());
		zeile.set(15, extraField3Field.getText());
		zeile.set(16, phoneField.getText());
	}

	/**
	 * Walks every row returned by getTabelle(2430, 0) and reports a clash when column 4 equals nr
	 * on a row whose id differs from currentId; no rows means false. The match is exact, so "K42"
	 * and "k42" count as different.
	 */
	private boolean isNumberTaken(String nr) {
		for (DataboxZeile z : controller.getData().getTabelle(2430, 0).getZeilen()) {
			if (z.get(4).equals(nr) && z.getId() != currentId) return true;
		}
		return false;
	}

	/**
	 * Collects every problem before reporting: the birth date check, a blank name, a blank number
	 * and a number already used by another row. Blank means empty after trim, so "  " counts as
	 * blank. If any problem was recorded, the messages are shown once and false is returned;
	 * otherwise it returns true and shows nothing.
	 */
	public final boolean isInputValid() {
		FehlerMeldungController err = new FehlerMeldungController(controller);
		err.checkGuiDatum(birthDateField);
		if (nameField.getText().trim().isEmpty()) err.addFehlerLeeresFeld(controller.s("name1"));
		if (numberField.getText().trim().isEmpty()) err.addFehlerLeeresFeld(controller.s("nummer"));
		if (isNumberTaken(numberField.getText())) err.addFehlerNummerVorhanden();
		if (err.istFehlerhaft()) {
			err.showFehlermeldung();
			return false;
		}
		return true;
	}

	/**
	 * Registers enterListener on the ten single-line text fields. The comment area and both combos
	 * are not included, so Enter pressed there does not reach enterListener.
	 */
	public final void initEnterListeners(IListener enterListener) {
		TmListeners.initEnterListener(enterListener, nameField);
		TmListeners.initEnterListener(enterListener, firstNameField);
		TmListeners.initEnterListener(enterListener, additionalNameField);
		TmListeners.initEnterListener(enterListener, birthDateField);
		TmListeners.initEnterListener(enterListener, birthPlaceField);
		TmListeners.initEnterListener(enterListener, numberField);
		TmListeners.initEnterListener(enterListener, extraField1Field);
		TmListeners.initEnterListener(enterListener, extraField2Field);
		TmListeners.initEnterListener(enterListener, extraField3Field);
		TmListeners.initEnterListener(enterListener, phoneField);
	}

	// Variables declaration - do not modify
	private JButton selectButton;
	/**
	 * Package-private and raw-typed so that KundengruppeUpdateListener can refill it and select an
	 * item directly.
	 */
	JComboBox customerGroupCombo;
	private JComboBox salutationCombo;
	private JLabel nameLabel;
	private JLabel createTimeLabel;
	private JLabel updatedLabel;
	private JLabel updateDateLabel;
	private JLabel updateTimeLabel;
	private JLabel customerGroupLabel;
	private JLabel extraField1Label;
	private JLabel extraField2Label;
	private JLabel extraField3Label;
	private JLabel commentLabel;
	private JLabel phoneLabel;
	private JLabel firstNameLabel;
	private JLabel additionalNameLabel;
	private JLabel birthDateLabel;
	private JLabel birthPlaceLabel;
	private JLabel numberLabel;
	private JLabel salutationLabel;
	private JLabel createdLabel;
	private JLabel createDateLabel;
	private JPanel personalDataPanel;
	private JPanel masterDataPanel;
	private JScrollPane commentScrollPane;
	private JTextArea commentArea;
	private JTextField nameField;
	private JTextField phoneField;
	private JTextField firstNameField;
	private JTextField additionalNameField;
	private JTextField birthDateField;
	private JTextField birthPlaceField;
	private JTextField numberField;
	private JTextField extraField1Field;
	private JTextField extraField2Field;
	private JTextField extraField3Field;
	// End of variables declaration
}
