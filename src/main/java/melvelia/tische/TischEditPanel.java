/*
 * Loads a row of table 2400 into Swing fields and writes the fields back, with a combo box for
 * choosing one of the rows of table 2401. setObjToGui runs first and sets rowId and number; a null
 * row gets a fresh id, the next free number, 2 persons and both checkboxes ticked.
 * sindEingabenKorrekt then checks number and name, and setGuiToObj fills the target row. The halls
 * list is filled once in the constructor in the same order as the combo entries, so a combo index
 * maps back to a hall row.
 */
package melvelia.tische;

import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

/**
 * EditPanel eines Tisches (Tabelle 2400): 4 Bezeichnung, 5 Nummer, 6 Personenanzahl,
 * 7/8 Saalnummer und Saal (aus 2401), 9 Beschreibung, 10/11 für Reservierungen/Bestellungen verfügbar.
 */
public final class TischEditPanel
extends JPanel
implements InterfacePanel_Edit,
		TmListenersInterface {

	// Ableitung von InterfacePanel_Edit
	private boolean				formInitialized			= false;

	// interner Controller 
	private Controller controller;
	// das DataboxObjekt, das zuletzt als Parameter übergeben wurde  
	private DataboxZeile currentRow;
	
	/**
	 * Settings key for the prefix of generated table numbers; a missing setting counts as an empty
	 * prefix.
	 */
	private static String	numberPrefixKey			= "num.praefix.2400";
	/**
	 * Settings key for the number base, read plus one in setObjToGui and overwritten in
	 * setGuiToObj.
	 */
	private static String	numberKey				= "num.nummer.2400";
	
	/**
	 * Both timestamps default to the construction time until setObjToGui loads non-empty columns 0
	 * and 2.
	 */
	private String createdTimestamp;
	private String updatedTimestamp;
	/**
	 * 0 until setObjToGui runs, then the id of the new or loaded row; isNumberTaken skips the row
	 * with this id.
	 */
	private int rowId = 0;
	/**
	 * Non-zero only after a new row was prepared, and only then does setGuiToObj store it in the
	 * settings.
	 */
	private int number;
	// die Säle der Combo (Index 0 = kein Saal)
	private List<DataboxZeile> halls = new ArrayList<DataboxZeile>();
	
	private InterfaceOpenReiter reiter;
	private JLabel numberLabel;
	private JTextField numberField;
	private JLabel nameLabel;
	private JTextField nameField;
	private JLabel personsLabel;
	private JTextField personsField;
	private JLabel hallLabel;
	private JComboBox<String> hallCombo;
	private JLabel descriptionLabel;
	private JScrollPane descriptionScrollPane;
	private JTextArea descriptionArea;
	private JCheckBox reservationCheckBox;
	private JCheckBox orderCheckBox;
	private JLabel createdLabel;
	private JLabel updatedLabel;
	private JLabel createdDateLabel;
	private JLabel createdTimeLabel;
	private JLabel updatedDateLabel;
	private JLabel updatedTimeLabel;

	
	public TischEditPanel(Controller controller, InterfaceOpenReiter reiter, DataboxZeile zeile) {
		// Components are created first because every line below sets their texts or reads them.
		initComponents();
		
		this.controller = controller;
		this.reiter = reiter;
		this.currentRow = null;
		
		// Localized label texts; the two checkboxes get theirs without a colon.
		createdLabel.setText(controller.s("createdt") + ":");
		updatedLabel.setText(controller.s("geaendert") + ":");
		numberLabel.setText(controller.s("nummer") + ":");
		nameLabel.setText(controller.s("bezeichnung") + ":");
		personsLabel.setText(controller.s("personenanzahl") + ":");
		hallLabel.setText(controller.s("saal") + ":");
		descriptionLabel.setText(controller.s("beschreibung") + ":");
		reservationCheckBox.setText(controller.s("fuer_reservierungen_verfuegbar"));
		orderCheckBox.setText(controller.s("fuer_bestellungen_verfuegbar"));
		
		TmTextArea.turnOffTabs(descriptionArea);
		
		// A new row shows created and updated as the same moment.
		createdTimestamp = TmTimestamp.getCurTimeStamp();
		updatedTimestamp = createdTimestamp;		
		nameField.setText("");
		numberField.setText("");
		personsField.setText("");
		descriptionArea.setText("");
		
		// Säle aus Tabelle 2401
		hallCombo.addItem("");
		// Combo entry 0 is the blank entry, so hall row i sits at combo index i + 1. Halls are
		// read only here, so changes to table 2401 after construction do not show in this panel.
		for (DataboxZeile hall : controller.getData().getTabelle(2401, 0).getZeilen()) {
			halls.add(hall);
			// The combo shows column 4 of each hall row.
			hallCombo.addItem(hall.get(4));
		}
		
		// ENTER-Listener
		TmListeners.initEnterListener(this, numberField, 0);
		TmListeners.initEnterListener(this, nameField, 0);
		
		// Set last, so isFormInitialisiert is false during construction.
		formInitialized = true;
	} // konstruiere das EditPanel

	public final String getPanelTitelEdit() { 
		return controller.s("aendern");
	}

	public final String getPanelTitelNew() { 
		return controller.s("anlegen");
	}

	public final void setObjToGui(DataboxZeile zeile) {

		this.currentRow = zeile;

		// Neuem Objekt wird bereits jetzt eine ID zugewiesen, damit die beim Speichern nicht mehr ermittelt werden muss. 
		if (zeile == null) {
			
			// Fresh DTO id, known before saving so isNumberTaken can exclude it.
			rowId = controller.newDto().getId();
			
			// neue Nummer ermitteln
			String prae = controller.getEinstellung(numberPrefixKey);
			if (prae == null) {
				prae = "";
			}
			
			// Example: prefix "T" and a stored value of 11 give T12; if another row already holds
			// T12 in column 5, the loop tries T13, and so on.
			number = controller.getEinstellungInt(numberKey) + 1;
			while (isNumberTaken(prae + number)){
				number++;
			}
			
			numberField.setText(prae + number);
			
			// The default name is the localized "tisch" text, a space and the number text.
			nameField.setText(controller.s("tisch") + " " 
							+ prae + number);
			// New tables default to 2 persons and to both availability checkboxes ticked.
			personsField.setText("2");
			reservationCheckBox.setSelected(true);
			orderCheckBox.setSelected(true);
		
		} // if neue Zeile
		else { // bestehende Zeile
						
			rowId = zeile.getId();
			
			// createdTimestamp steht in Spalte 0, nur bei nicht leerem Inhalt übernommen
			if (! zeile.get(0).isEmpty()) {
				// An empty column keeps the construction-time default, and likewise for column 2.
				createdTimestamp = zeile.get(0);
			}
			// updatedTimestamp steht in Spalte 2, nur bei nicht leerem Inhalt übernommen
			if (! zeile.get(2).isEmpty()) {
				updatedTimestamp = zeile.get(2);
			}
			
		} // if bestehende Zeile
		// Date and time are shown separately from the same timestamp.
		createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createdTimestamp));
		createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdTimestamp));

		updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, updatedTimestamp));
		updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updatedTimestamp));
		
		// damit man ohne Mausklick gleich loslegen kann:
		nameField.requestFocus();
		// A new row keeps the defaults above and skips the column copy.
		if (zeile == null) return;
		
		nameField.setText( zeile.get(4) );
		numberField.setText( zeile.get(5) );
		personsField.setText( zeile.get(6) );
		// Matching compares hall number (hall column 5) with column 7, not ids. Example: halls
		// numbered S1 and S2 with column 7 = S2 give i = 1 and combo index 2. The loop does not
		// stop at a match, so with duplicate hall numbers the last one wins; with no match the
		// combo stays on the blank first entry.
		for (int i = 0; i < halls.size(); i++) {
			if (halls.get(i).get(5).equals(zeile.get(7))) {
				hallCombo.setSelectedIndex(i + 1);
			}
		}
		descriptionArea.setText( zeile.get(9) );
		// Columns 10 and 11 are applied to the checkboxes through TmUtils.setCheckboxItem and read
		// back with getCheckboxValue.
		TmUtils.setCheckboxItem(zeile.get(10), reservationCheckBox);
		TmUtils.setCheckboxItem(zeile.get(11), orderCheckBox);
	} 

	/**
	 * Copies the form into zeile without validating; sindEingabenKorrekt does the checking.
	 */
	public final void setGuiToObj(DataboxZeile zeile) {
		
		// Zunächst ggf. die Einstellung speichern
		if (number != 0) {
			// Stores the generated number, not the field text, as the base for the next new table.
			controller.setEinstellung(numberKey, number+"");
		} 
		
		// ein neuer Dto hat bereits eine ID
		if (rowId != 0) {
			// A rowId of 0 leaves zeile's id unchanged.
			zeile.setId(rowId);
		}
		zeile.set(0, createdTimestamp);
		// An empty column 2 means a first save, so updated equals created; on a later save it gets
		// the current time.
		if (zeile.get(2).isEmpty()) {
			zeile.set(2, createdTimestamp);			
		} else {
			zeile.set(2, TmTimestamp.getCurTimeStamp());			
		}

		zeile.set(4, nameField.getText());
		zeile.set(5, numberField.getText());
		zeile.set(6, personsField.getText());
		// Index 0, or -1 when nothing is selected, stores empty hall number and name. Otherwise
		// index - 1 picks the hall row, e.g. index 2 gives halls.get(1). Column 8 keeps a copy of
		// the hall's name as it was at save time.
		int hall = hallCombo.getSelectedIndex();
		zeile.set(7, hall > 0 ? halls.get(hall - 1).get(5) : "");
		zeile.set(8, hall > 0 ? halls.get(hall - 1).get(4) : "");
		zeile.set(9, descriptionArea.getText());
		zeile.set(10, TmUtils.getCheckboxValue(reservationCheckBox));
		zeile.set(11, TmUtils.getCheckboxValue(orderCheckBox));
		
	} 

	/**
	 * All errors go into one FehlerMeldungController and are shown together; returns true only if
	 * none was added. Persons and hall are not checked.
	 */
	public final boolean sindEingabenKorrekt() {
		
		FehlerMeldungController fmc = new FehlerMeldungController(controller);

		// The duplicate check runs only when the number field is not empty.
		if (numberField.getText().isEmpty()) {
			fmc.addFehlerLeeresFeld(controller.s("nummer"));
		} else if (isNumberTaken(numberField.getText())) {
			fmc.addFehlerNummerVorhanden();
		}
		
		if (nameField.getText().isEmpty()) {
			fmc.addFehlerLeeresFeld(controller.s("bezeichnung"));
		}
		
		if (fmc.istFehlerhaft()) {
			fmc.showFehlermeldung();
			return false;
		} 
		return true;
	} 

	/**
	 * The parameter hides the number field. Matching is exact string equality on column 5 of table
	 * 2400, skipping the row with id rowId so an edited table can keep its own number.
	 */
	private boolean isNumberTaken(String number) {
		// Tabelle 2400
		for (DataboxZeile zeile : controller.getData().getTabelle(2400, 0).getZeilen()) {
			if (zeile.get(5).equals(number) && zeile.getId() != rowId) {
				return true;
			}
		}
		return false;
	}

	public final JPanel getPanel() {
		return this;
	} 
	/**
	 * Escape raises no save question; the title and message methods supply its texts.
	 */
	public final boolean tabEscFragen() { return false; } 
	public final String tabFrageTitle() { return controller.s("bestaetigung"); }
	public final String tabFrageMess() { return "Speichern?"; }

	public final boolean tabEscClickSave() { return true; } 
	public final void tabEscClickCancel() {} 

	public final void feldeGeaendert(int feldIndex) {
	}

	public final boolean isFormInitialisiert() { return formInitialized; } 

	public final void tabClose(int index) {
		reiter.tabClose(index);
	} 
	
	/**
	 * The row last passed to setObjToGui, or null for a new row.
	 */
	public final DataboxZeile getObj() {
		return currentRow;
	}

	/**
	 * Unlike the constructor's registration, this also covers the persons field; the description
	 * area is not registered.
	 */
	public final void setEnterKeyListener(IListener l) {
		TmListeners.initEnterListener(l, numberField);
		TmListeners.initEnterListener(l, nameField);
		TmListeners.initEnterListener(l, personsField);
	}

	/**
	 * No texts are set here; the constructor sets them all.
	 */
	private void initComponents() {
		createdLabel = new JLabel();
		updatedLabel = new JLabel();
		createdDateLabel = new JLabel();
		createdTimeLabel = new JLabel();
		numberLabel = new JLabel();
		numberField = new JTextField();
		nameLabel = new JLabel();
		nameField = new JTextField();
		personsLabel = new JLabel();
		personsField = new JTextField();
		hallLabel = new JLabel();
		hallCombo = new JComboBox<String>();
		descriptionLabel = new JLabel();
		descriptionScrollPane = new JScrollPane();
		descriptionArea = new JTextArea();
		reservationCheckBox = new JCheckBox();
		orderCheckBox = new JCheckBox();
		updatedDateLabel = new JLabel();
		updatedTimeLabel = new JLabel();

		//======== descriptionScrollPane ========
		{
			descriptionArea.setColumns(20);
			// Uses the text-field font to match the other fields, wraps at word boundaries, and
			// shows 2 rows in the scroll pane.
			descriptionArea.setFont(UIManager.getFont("TextField.font"));
			descriptionArea.setLineWrap(true);
			descriptionArea.setRows(2);
			descriptionArea.setWrapStyleWord(true);
			descriptionScrollPane.setViewportView(descriptionArea);
		}

		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		// Right-aligned labels in one column, then left-aligned fields after an unrelated gap.
		// Number and persons fields are fixed at 90, and the description grows from 276; the two
		// checkboxes have no label.
		layout.setHorizontalGroup(
			layout.createParallelGroup()
				.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
						.addComponent(createdLabel)
						.addComponent(updatedLabel)
						.addComponent(numberLabel)
						.addComponent(nameLabel)
						.addComponent(personsLabel)
						.addComponent(hallLabel)
						.addComponent(descriptionLabel))
					.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
							.addComponent(createdDateLabel)
							.addGap(18, 18, 18)
							.addComponent(createdTimeLabel))
						.addGroup(layout.createSequentialGroup()
							.addComponent(updatedDateLabel)
							.addGap(18, 18, 18)
							.addComponent(updatedTimeLabel))
						.addComponent(numberField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
						.addComponent(nameField)
						.addComponent(personsField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
						.addComponent(hallCombo)
						.addComponent(descriptionScrollPane, GroupLayout.DEFAULT_SIZE, 276, Short.MAX_VALUE)
						.addComponent(reservationCheckBox)
						.addComponent(orderCheckBox))
					.addContainerGap())
		);
		// Baseline rows for each label and value. The description is top-aligned at a fixed height
		// of 72, the checkboxes are stacked without a gap, and the trailing gap takes any extra
		// height.
		layout.setVerticalGroup(
			layout.createParallelGroup()
				.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(createdLabel)
						.addComponent(createdDateLabel)
						.addComponent(createdTimeLabel))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(updatedLabel)
						.addComponent(updatedDateLabel)
						.addComponent(updatedTimeLabel))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(numberLabel)
						.addComponent(numberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(nameLabel)
						.addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(personsLabel)
						.addComponent(personsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(hallLabel)
						.addComponent(hallCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(descriptionLabel)
						.addComponent(descriptionScrollPane, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(reservationCheckBox)
					.addComponent(orderCheckBox)
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
	}

}
