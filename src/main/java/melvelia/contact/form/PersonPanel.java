/*
 * Edits one person record in two titled sections, personal data and master data, made of text
 * fields and two combos. loadData fills the fields from a row, or proposes a free number when the
 * row is null. checkInput validates the fields, and saveData writes them back into the same
 * columns 4 to 15 that loadData reads. checkInput and saveData both depend on loadData having run
 * first, because they use the zeileId and lastNummer it sets. isNummerTaken scans table 2460 and
 * serves both the number proposal and the duplicate check.
 */
package melvelia.contact.form;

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

public final class PersonPanel extends JPanel {
	
	/**
	 * Static, so every new panel overwrites this for all readers with the controller's text for
	 * the key "allgemein".
	 */
	public static String allgemeinText = "";
	
	/**
	 * Package-visible so that RolleButtonListener can reach it through the panel to look up text
	 * and open its dialog.
	 */
	Controller controller;
	/**
	 * Set by loadData. isNummerTaken skips the row with this id, so the record being edited never
	 * collides with its own number.
	 */
	private int zeileId;
	/**
	 * Setting keys for the number prefix and the counter. loadData reads both, and saveData writes
	 * only the counter.
	 */
	public static String praefixEinstellung = "num.praefix.2460";
	public static String nummerEinstellung = "num.nummer.2460"; 
	/**
	 * Stays 0 until loadData is called with a null row. After that it holds the number proposed
	 * for the new record, and saveData stores it only when it is non-zero.
	 */
	private int lastNummer;
	
	/**
	 * initComponents must run first, because it creates every component the following lines
	 * relabel. The controller is assigned before the first text lookup, and each caption becomes
	 * the looked-up text plus a colon, replacing the fixed captions from initComponents.
	 */
	public PersonPanel(Controller controller) {
		initComponents();
		
		this.controller = controller;
		
		allgemeinText = this.controller.s("allgemein");
		
		((TitledBorder) personalPanel.getBorder()).setTitle(this.controller.s("persoenliche_daten"));
		salutationLabel.setText(this.controller.s("anrede") + ":");
		nameLabel.setText(this.controller.s("name1") + ":");
		firstNameLabel.setText(this.controller.s("name2") + ":");
		middleNameLabel.setText(this.controller.s("name3") + ":");
		birthDateLabel.setText(this.controller.s("geburtsdatum") + ":");
		birthPlaceLabel.setText(this.controller.s("geburtsort") + ":");
		
		((TitledBorder) stammdatenPanel.getBorder()).setTitle(this.controller.s("stammdaten"));
		numberLabel.setText(this.controller.s("nummer") + ":");
		rolleLabel.setText(this.controller.s("rolle") + ":");
		zusatzfeld1Label.setText(this.controller.s("zusatzfeld_1") + ":");
		zusatzfeld2Label.setText(this.controller.s("zusatzfeld_2") + ":");
		zusatzfeld3Label.setText(this.controller.s("zusatzfeld_3") + ":");
		kommentarLabel.setText(this.controller.s("kommentar") + ":");
		createdLabel.setText(this.controller.s("createdt") + ":");
		updatedLabel.setText(this.controller.s("geaendert") + ":");
		rolleButton.setText(this.controller.s("auswaehlen..."));
		
		// Empties the texts that initComponents put into the fields, so a new record starts blank.
		nameField.setText("");
		firstNameField.setText("");
		middleNameField.setText("");
		birthPlaceField.setText("");
		birthDateField.setText("");
		numberField.setText("");
		TmTextArea.turnOffTabs(commentArea);
		
		// rolleCombo is filled from table 2461, column 0. RolleButtonListener opens an editor on
		// that same table.
		Databox_Combobox.fillComboAusDatabox(this.controller, rolleCombo, 2461, 0, 2);
		
		zusatzfeld1Field.setText("");
		zusatzfeld2Field.setText("");
		zusatzfeld3Field.setText("");
		
		createdDateLabel.setText("");
		createdTimeLabel.setText("");
		updatedDateLabel.setText("");
		updatedTimeLabel.setText("");
		
		commentArea.setText("");
		
		// Runs before anredeCombo is filled from the same table 10015 and column 0, with the two
		// entries "frau" and "herr".
		Databox_Combobox.initTabelleCombo(this.controller, 10015, 0, "1.02", Arrays.asList(new String[]{"frau", "herr"}));
		Databox_Combobox.fillComboAusDatabox(this.controller, anredeCombo, 10015, 0, 2);
	}
	
	/**
	 * Takes zeileId before anything else, because the duplicate search below already needs it. A
	 * null row means a new record: only a number is proposed, and the other fields keep what they
	 * held.
	 */
	public final void loadData(DataboxZeile zeile, int zeileId, String createdTS, String updatedTS) {
		this.zeileId = zeileId;
		
		if (zeile == null) {
			// A missing prefix counts as empty, so the number becomes the bare counter.
			String praefix = controller.getEinstellung(praefixEinstellung);
			if (praefix == null) {
				praefix = "";
			}
			// The proposal starts one past the stored counter. For example, with prefix "K-" and
			// counter 41 it tries "K-42". If another row already holds "K-42", it moves to "K-43",
			// and so on until a free text is found.
			lastNummer = controller.getEinstellungInt(nummerEinstellung) + 1;
			while (isNummerTaken(praefix + lastNummer)) {
				lastNummer++;
			}
			numberField.setText(praefix + lastNummer);
		}
		
		// Focus goes to the first-name field, not the name field shown above it.
		firstNameField.requestFocus();
		
		// For a new record the created and updated captions are emptied. The method returns before
		// any row column is read.
		if (zeile == null) {
			createdLabel.setText("");
			updatedLabel.setText("");
			return;
		}
		
		// The column mapping here must match saveData exactly: 4 number, 5 salutation, 6 to 8
		// names, 9 birth date, 10 birth place, 11 comment, 12 role, 13 to 15 extra fields.
		TmUtils.setComboItem(zeile.get(5), anredeCombo);
		nameField.setText(zeile.get(6));
		firstNameField.setText(zeile.get(7));
		middleNameField.setText(zeile.get(8));
		// The stored date is converted for display. saveData applies the reverse conversion
		// through guiToDb_onheNull.
		birthDateField.setText(TmDatum.dbToGui(controller, zeile.get(9)));
		birthPlaceField.setText(zeile.get(10));
		numberField.setText(zeile.get(4));
		TmUtils.setComboItem(zeile.get(12), rolleCombo);
		zusatzfeld1Field.setText(zeile.get(13));
		zusatzfeld2Field.setText(zeile.get(14));
		zusatzfeld3Field.setText(zeile.get(15));
		
		commentArea.setText(zeile.get(11));
		
		// Each timestamp is split into a date label and a time label, and the time uses the
		// controller's long time format.
		createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createdTS));
		createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdTS));
		updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, updatedTS));
		updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updatedTS));
	}
	
	/**
	 * The row must not be null. The counter saved is the lastNummer proposed in loadData, not the
	 * number field's text, so a number the user typed by hand does not move the counter.
	 */
	public final void saveData(DataboxZeile zeile) {
		if (lastNummer != 0) {
			controller.setEinstellung(nummerEinstellung, (lastNummer + ""));
		}
		zeile.set(5, TmUtils.getComboValue(anredeCombo));
		// Uses the same table 10015, column 0 and argument 2 that the constructor used to fill
		// anredeCombo. Because the combo is editable, its value may not be one of the loaded
		// entries.
		Databox_Combobox.saveComboToDataboxLookup(controller, anredeCombo, 10015, 0, 2);
		zeile.set(6, nameField.getText());
		zeile.set(7, firstNameField.getText());
		zeile.set(8, middleNameField.getText());
		zeile.set(9, TmDatum.guiToDb_onheNull(controller, birthDateField.getText()));
		zeile.set(10, birthPlaceField.getText());
		zeile.set(4, numberField.getText());
		zeile.set(11, commentArea.getText());
		zeile.set(12, TmUtils.getComboValue(rolleCombo));
		zeile.set(13, zusatzfeld1Field.getText());
		zeile.set(14, zusatzfeld2Field.getText());
		zeile.set(15, zusatzfeld3Field.getText());
	}
	
	/**
	 * Scans every row of table 2460, column 0, in a linear pass. A match needs column 4 to equal
	 * the given text exactly, untrimmed and case-sensitive, and the row id to differ from zeileId.
	 * For example, "K-42" on the row being edited does not count as taken, but on any other row it
	 * does.
	 */
	private boolean isNummerTaken(String nummer) {
		for (DataboxZeile zeile : controller.getData().getTabelle(2460, 0).getZeilen()) {
			if (zeile.get(4).equals(nummer) && zeile.getId() != zeileId) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Collects every problem into one FehlerMeldungController and then shows a single message,
	 * returning false. The birth date is checked first, then the empty name and number. An empty
	 * number is also looked up as a duplicate, so it is reported twice if another row has an empty
	 * column 4.
	 */
	public final boolean checkInput() {
		FehlerMeldungController fehler = new FehlerMeldungController(controller);
		fehler.checkGuiDatum(birthDateField);
		// Name 1
		if (nameField.getText().trim().isEmpty()) {
			fehler.addFehlerLeeresFeld(controller.s("name1"));
		}
		// Nummer
		if (numberField.getText().trim().isEmpty()) {
			fehler.addFehlerLeeresFeld(controller.s("nummer"));
		}
		if (isNummerTaken(numberField.getText())) {
			fehler.addFehlerNummerVorhanden();
		}
		
		if (fehler.istFehlerhaft()) {
			fehler.showFehlermeldung();
			return false;
		}
		
		return true;
	}
	
	/**
	 * Registers the listener on the nine text fields only. Enter pressed in the combos or in
	 * commentArea is not passed to it.
	 */
	public final void initEnterListeners(IListener listener) {
		TmListeners.initEnterListener(listener, nameField);
		TmListeners.initEnterListener(listener, firstNameField);
		TmListeners.initEnterListener(listener, middleNameField);
		TmListeners.initEnterListener(listener, birthDateField);
		TmListeners.initEnterListener(listener, birthPlaceField);
		TmListeners.initEnterListener(listener, numberField);
		TmListeners.initEnterListener(listener, zusatzfeld1Field);
		TmListeners.initEnterListener(listener, zusatzfeld2Field);
		TmListeners.initEnterListener(listener, zusatzfeld3Field);
	}
	
	/**
	 * Creates all components with fixed German captions and initial texts, which the constructor
	 * then replaces. It nests two GroupLayout panels inside this panel's own GroupLayout.
	 */
	private void initComponents() {
		personalPanel = new JPanel();
		nameLabel = new JLabel();
		firstNameLabel = new JLabel();
		middleNameLabel = new JLabel();
		nameField = new JTextField();
		firstNameField = new JTextField();
		middleNameField = new JTextField();
		birthDateLabel = new JLabel();
		birthDateField = new JTextField();
		birthPlaceLabel = new JLabel();
		birthPlaceField = new JTextField();
		salutationLabel = new JLabel();
		anredeCombo = new JComboBox<String>();
		stammdatenPanel = new JPanel();
		numberLabel = new JLabel();
		numberField = new JTextField();
		createdDateLabel = new JLabel();
		createdTimeLabel = new JLabel();
		updatedDateLabel = new JLabel();
		updatedTimeLabel = new JLabel();
		createdLabel = new JLabel();
		updatedLabel = new JLabel();
		commentScroll = new JScrollPane();
		commentArea = new JTextArea();
		rolleLabel = new JLabel();
		zusatzfeld1Label = new JLabel();
		zusatzfeld2Label = new JLabel();
		zusatzfeld3Label = new JLabel();
		rolleCombo = new JComboBox<String>();
		rolleButton = new JButton();
		zusatzfeld1Field = new JTextField();
		zusatzfeld2Field = new JTextField();
		zusatzfeld3Field = new JTextField();
		kommentarLabel = new JLabel();

		//======== personalPanel ========
		{
			// The constructor casts this border to TitledBorder to retitle it, so it has to stay a
			// titled border.
			personalPanel.setBorder(BorderFactory.createTitledBorder("Pers\u00f6nliche Daten"));

			//---- nameLabel ----
			nameLabel.setText("Name:");

			//---- firstNameLabel ----
			firstNameLabel.setText("Vorname:");

			//---- middleNameLabel ----
			middleNameLabel.setText("Zusatzname:");

			//---- nameField ----
			nameField.setText("jTextField1");

			//---- firstNameField ----
			firstNameField.setText("jTextField2");

			//---- middleNameField ----
			middleNameField.setText("jTextField3");

			//---- birthDateLabel ----
			birthDateLabel.setText("Gebirtsdatum:");

			//---- birthDateField ----
			birthDateField.setText("jTextField4");

			//---- birthPlaceLabel ----
			birthPlaceLabel.setText("Geburtsort:");

			//---- birthPlaceField ----
			birthPlaceField.setText("jTextField5");

			//---- salutationLabel ----
			salutationLabel.setText("Anrede:");

			//---- anredeCombo ----
			anredeCombo.setEditable(true);
			// The combo is editable, so a salutation outside the list can be typed. The
			// constructor then calls fillComboAusDatabox on it.
			anredeCombo.setModel(new DefaultComboBoxModel<String>(new String[] {
				"Item 1",
				"Item 2",
				"Item 3",
				"Item 4"
			}));

			// Puts the labels in a right-aligned column and the fields beside them. birthDateField
			// is fixed at 115 pixels, birthPlaceField grows from 256, and anredeCombo is fixed at
			// 200 with a stretchable gap after it.
			GroupLayout personalPanelLayout = new GroupLayout(personalPanel);
			personalPanel.setLayout(personalPanelLayout);
			personalPanelLayout.setHorizontalGroup(
				personalPanelLayout.createParallelGroup()
					.addGroup(personalPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
							.addComponent(salutationLabel)
							.addComponent(birthDateLabel)
							.addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(middleNameLabel)
								.addComponent(firstNameLabel, GroupLayout.Alignment.TRAILING)
								.addComponent(nameLabel, GroupLayout.Alignment.TRAILING)))
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(nameField)
							.addComponent(firstNameField)
							.addComponent(middleNameField)
							.addGroup(personalPanelLayout.createSequentialGroup()
								.addComponent(birthDateField, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
								.addComponent(birthPlaceLabel)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(birthPlaceField, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE))
							.addGroup(personalPanelLayout.createSequentialGroup()
								.addComponent(anredeCombo, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
								.addGap(0, 0, Short.MAX_VALUE)))
						.addContainerGap())
			);
			// The stretchable top gap pushes the rows toward the bottom, and a fixed 86-pixel gap
			// stays below the birth-date row.
			personalPanelLayout.setVerticalGroup(
				personalPanelLayout.createParallelGroup()
					.addGroup(GroupLayout.Alignment.TRAILING, personalPanelLayout.createSequentialGroup()
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(salutationLabel)
							.addComponent(anredeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(nameLabel)
							.addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(firstNameLabel)
							.addComponent(firstNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(middleNameLabel)
							.addComponent(middleNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(personalPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(birthDateLabel)
							.addComponent(birthDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addComponent(birthPlaceLabel)
							.addComponent(birthPlaceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addGap(86, 86, 86))
			);
		}

		//======== stammdatenPanel ========
		{
			// The constructor casts this border to TitledBorder as well.
			stammdatenPanel.setBorder(BorderFactory.createTitledBorder("Stammdaten"));

			//---- numberLabel ----
			numberLabel.setText("Nummer:");

			//---- numberField ----
			numberField.setText("jTextField6");

			//---- createdDateLabel ----
			createdDateLabel.setText("jLabel9");

			//---- createdTimeLabel ----
			createdTimeLabel.setText("jLabel10");

			//---- updatedDateLabel ----
			updatedDateLabel.setText("jLabel12");

			//---- updatedTimeLabel ----
			updatedTimeLabel.setText("jLabel13");

			//---- createdLabel ----
			createdLabel.setText("createdt:");

			//---- updatedLabel ----
			updatedLabel.setText("updatedt:");

			//======== commentScroll ========
			{

				//---- commentArea ----
				commentArea.setColumns(20);
				// Takes the text-field font, so the comment matches the single-line fields.
				commentArea.setFont(UIManager.getFont("TextField.font"));
				// Wraps long comments at word boundaries rather than scrolling sideways, starting
				// with room for two rows.
				commentArea.setLineWrap(true);
				commentArea.setRows(2);
				commentArea.setWrapStyleWord(true);
				commentScroll.setViewportView(commentArea);
			}

			//---- rolleLabel ----
			rolleLabel.setText("Rolle:");

			//---- zusatzfeld1Label ----
			zusatzfeld1Label.setText("Zusatzfeld 1:");

			//---- zusatzfeld2Label ----
			zusatzfeld2Label.setText("Zusatzfeld 2:");

			//---- zusatzfeld3Label ----
			zusatzfeld3Label.setText("Zusatzfeld 3:");

			//---- rolleCombo ----
			rolleCombo.setModel(new DefaultComboBoxModel<String>(new String[] {
				"Item 1",
				"Item 2",
				"Item 3",
				"Item 4"
			}));

			//---- rolleButton ----
			rolleButton.setText("ausw\u00e4hlen...");
			// The listener keeps a reference to this panel so it can use the controller.
			rolleButton.addActionListener(new RolleButtonListener(this));

			//---- zusatzfeld1Field ----
			zusatzfeld1Field.setText("jTextField7");

			//---- zusatzfeld2Field ----
			zusatzfeld2Field.setText("jTextField8");

			//---- zusatzfeld3Field ----
			zusatzfeld3Field.setText("jTextField9");

			//---- kommentarLabel ----
			kommentarLabel.setText("Kommentar:");

			// rolleCombo stretches, with rolleButton beside it. numberField is fixed at 152
			// pixels, and the created and updated date and time labels sit under it.
			GroupLayout stammdatenPanelLayout = new GroupLayout(stammdatenPanel);
			stammdatenPanel.setLayout(stammdatenPanelLayout);
			stammdatenPanelLayout.setHorizontalGroup(
				stammdatenPanelLayout.createParallelGroup()
					.addGroup(stammdatenPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
							.addComponent(createdLabel)
							.addComponent(updatedLabel)
							.addComponent(kommentarLabel)
							.addComponent(zusatzfeld3Label)
							.addComponent(zusatzfeld2Label)
							.addComponent(zusatzfeld1Label)
							.addComponent(rolleLabel)
							.addComponent(numberLabel))
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(stammdatenPanelLayout.createParallelGroup()
							.addGroup(stammdatenPanelLayout.createSequentialGroup()
								.addComponent(rolleCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(rolleButton))
							.addComponent(zusatzfeld1Field)
							.addComponent(zusatzfeld2Field)
							.addComponent(zusatzfeld3Field)
							.addComponent(commentScroll)
							.addGroup(stammdatenPanelLayout.createSequentialGroup()
								.addGroup(stammdatenPanelLayout.createParallelGroup()
									.addComponent(numberField, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE)
									.addGroup(stammdatenPanelLayout.createSequentialGroup()
										.addComponent(createdDateLabel)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(createdTimeLabel))
									.addGroup(stammdatenPanelLayout.createSequentialGroup()
										.addComponent(updatedDateLabel)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(updatedTimeLabel)))
								.addGap(0, 0, Short.MAX_VALUE)))
						.addContainerGap())
			);
			// commentScroll is fixed at 41 pixels high, and the final gap absorbs any extra
			// height.
			stammdatenPanelLayout.setVerticalGroup(
				stammdatenPanelLayout.createParallelGroup()
					.addGroup(stammdatenPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(numberLabel)
							.addComponent(numberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(rolleLabel)
							.addComponent(rolleCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addComponent(rolleButton))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(zusatzfeld1Label)
							.addComponent(zusatzfeld1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(zusatzfeld2Label)
							.addComponent(zusatzfeld2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(zusatzfeld3Label)
							.addComponent(zusatzfeld3Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(stammdatenPanelLayout.createParallelGroup()
							.addComponent(kommentarLabel)
							.addComponent(commentScroll, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(stammdatenPanelLayout.createParallelGroup()
							.addGroup(stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(createdDateLabel)
								.addComponent(createdTimeLabel))
							.addComponent(createdLabel))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(stammdatenPanelLayout.createParallelGroup()
							.addGroup(stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(updatedTimeLabel)
								.addComponent(updatedDateLabel))
							.addComponent(updatedLabel))
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			);
		}

		// Both sections span the full width. personalPanel is fixed at 205 pixels high, and
		// stammdatenPanel takes the remaining height.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup()
				.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addGroup(layout.createParallelGroup()
						.addComponent(personalPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(stammdatenPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.addContainerGap())
		);
		layout.setVerticalGroup(
			layout.createParallelGroup()
				.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addComponent(personalPanel, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(stammdatenPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addContainerGap())
		);
	}
	private JPanel personalPanel;
	private JLabel nameLabel;
	private JLabel firstNameLabel;
	private JLabel middleNameLabel;
	private JTextField nameField;
	private JTextField firstNameField;
	private JTextField middleNameField;
	private JLabel birthDateLabel;
	private JTextField birthDateField;
	private JLabel birthPlaceLabel;
	private JTextField birthPlaceField;
	private JLabel salutationLabel;
	private JComboBox<String> anredeCombo;
	private JPanel stammdatenPanel;
	private JLabel numberLabel;
	private JTextField numberField;
	private JLabel createdDateLabel;
	private JLabel createdTimeLabel;
	private JLabel updatedDateLabel;
	private JLabel updatedTimeLabel;
	private JLabel createdLabel;
	private JLabel updatedLabel;
	private JScrollPane commentScroll;
	private JTextArea commentArea;
	private JLabel rolleLabel;
	private JLabel zusatzfeld1Label;
	private JLabel zusatzfeld2Label;
	private JLabel zusatzfeld3Label;
	/**
	 * Unlike the other components this one is package-visible, so code in the same package can
	 * reach it through the panel.
	 */
	JComboBox<String> rolleCombo;
	private JButton rolleButton;
	private JTextField zusatzfeld1Field;
	private JTextField zusatzfeld2Field;
	private JTextField zusatzfeld3Field;
	private JLabel kommentarLabel;
}
