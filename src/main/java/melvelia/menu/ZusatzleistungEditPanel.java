/*
 * A form that reads one row of table 10030 into its fields and writes them back. The constructor
 * fills the three combos from tables 10032, 10031 and 10033 and preselects the default VAT rate.
 * setObjToGui copies a row into the fields, and setGuiToObj copies the fields back into a row and
 * stamps it. sindEingabenKorrekt checks the name and the three number fields first. initialised
 * turns true only after the layout is built.
 */
package melvelia.menu;

import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import melvelia.main.einheit.VatRateSaver;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

/**
 * Editpanel fuer eine Zusatzleistung (Tabelle 10030: 4 Bezeichnung, 5 Typ, 6 Preis, 7 Faktor, 8 Einheit aus 10032,
 * 9 Kategorie aus 10031, 10 Umsatzsteuersatz aus 10033).
 */
public final class ZusatzleistungEditPanel extends JPanel implements InterfacePanel_Edit {

	private Controller controller;
	private DataboxZeile databoxZeile;
	/**
	 * Starts at construction time, so a new row gets that stamp. setObjToGui replaces it with
	 * field 0 of a stored row when that field is not empty.
	 */
	private String createdTimestamp;
	private boolean initialised = false;

	private JTextField bezeichnungField = new JTextField();
	private JTextField typField = new JTextField();
	private JTextField preisField = new JTextField();
	/**
	 * A new entry starts with the factor 1,00, written with a comma.
	 */
	private JTextField faktorField = new JTextField("1,00");
	private JComboBox<String> einheitCombo = new JComboBox<>();
	private JComboBox<String> kategorieCombo = new JComboBox<>();
	private JComboBox<String> umsatzsteuerCombo = new JComboBox<>();

	public ZusatzleistungEditPanel(Controller controller) {
		this.controller = controller;
		createdTimestamp = TmTimestamp.getCurTimeStamp();

		// The unit and category combos show column 6 of their tables, and the VAT combo shows
		// column 5 of 10033, which is the rate that VatRateSaver stores.
		Databox_Combobox.fillComboAusDatabox(controller, einheitCombo, 10032, 0, 6);
		Databox_Combobox.fillComboAusDatabox(controller, kategorieCombo, 10031, 0, 6);
		Databox_Combobox.fillComboAusDatabox(controller, umsatzsteuerCombo, 10033, 0, 5);
		// Editable, so a rate that is not yet in the list can be typed; setGuiToObj then stores it
		// through VatRateSaver.
		umsatzsteuerCombo.setEditable(true);
		// Standard-Umsatzsteuersatz vorwaehlen
		for (DataboxZeile row : controller.getData().getTabelle(10033, 0).getZeilen()) {
			// The first row with "J" in field 4 is preselected. If there is none, the combo keeps
			// its first item. Rates added by VatRateSaver carry "N", so a typed rate never becomes
			// the default.
			if (row.get(4).equals("J")) {
				TmUtils.setComboItem(row.get(5), umsatzsteuerCombo);
				break;
			}
		}

		// labels and felder pair up by index, so both arrays must keep the same length and order.
		String[] labels = { "bezeichnung", "typ", "preis", "faktor", "einheit", "kategorie", "umsatzsteuersatz" };
		JComponent[] felder = { bezeichnungField, typField, preisField, faktorField, einheitCombo, kategorieCombo,
				umsatzsteuerCombo };
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setAutoCreateGaps(true);
		layout.setAutoCreateContainerGaps(true);
		GroupLayout.ParallelGroup labelSpalte = layout.createParallelGroup(GroupLayout.Alignment.TRAILING);
		GroupLayout.ParallelGroup feldSpalte = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
		GroupLayout.SequentialGroup zeilen = layout.createSequentialGroup();
		for (int i = 0; i < labels.length; i++) {
			JLabel label = new JLabel(controller.s(labels[i]) + ":");
			labelSpalte.addComponent(label);
			// Each field is fixed at 300 pixels wide, because minimum and maximum are both the
			// preferred size.
			feldSpalte.addComponent(felder[i], GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE);
			// Each row lines its label and field up on the text baseline.
			zeilen.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(label)
					.addComponent(felder[i], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
							GroupLayout.PREFERRED_SIZE));
		}
		layout.setHorizontalGroup(layout.createSequentialGroup().addGroup(labelSpalte).addGroup(feldSpalte));
		layout.setVerticalGroup(zeilen);

		// Set last, so isFormInitialisiert reports false while the constructor is still running.
		initialised = true;
	}

	@Override
	public String getPanelTitelEdit() {
		return controller.s("aendern");
	}

	@Override
	public String getPanelTitelNew() {
		return controller.s("anlegen");
	}

	@Override
	public void setObjToGui(DataboxZeile dto) {
		this.databoxZeile = dto;
		// With a null row the fields keep their content, and getObj then returns null.
		if (dto == null) {
			return;
		}
		// An empty field 0 keeps the current stamp, such as the one from construction.
		if (!dto.get(0).isEmpty()) {
			createdTimestamp = dto.get(0);
		}
		bezeichnungField.setText(dto.get(4));
		typField.setText(dto.get(5));
		preisField.setText(dto.get(6));
		faktorField.setText(dto.get(7));
		TmUtils.setComboItem(dto.get(8), einheitCombo);
		TmUtils.setComboItem(dto.get(9), kategorieCombo);
		TmUtils.setComboItem(dto.get(10), umsatzsteuerCombo);
	}

	@Override
	public void setGuiToObj(DataboxZeile dto) {
		// Runs before the row is written. If the rate is already in 10033, VatRateSaver returns
		// without adding it.
		VatRateSaver.save(controller, TmUtils.getComboValue(umsatzsteuerCombo));

		dto.set(0, createdTimestamp);
		// Field 2 is empty on a new row, so it gets the same stamp as field 0. On a later save it
		// gets the current time.
		if (dto.get(2).isEmpty()) {
			dto.set(2, createdTimestamp);
		} else {
			dto.set(2, TmTimestamp.getCurTimeStamp());
		}
		dto.set(4, bezeichnungField.getText());
		dto.set(5, typField.getText());
		dto.set(6, preisField.getText());
		dto.set(7, faktorField.getText());
		dto.set(8, TmUtils.getComboValue(einheitCombo));
		dto.set(9, TmUtils.getComboValue(kategorieCombo));
		dto.set(10, TmUtils.getComboValue(umsatzsteuerCombo));
	}

	@Override
	public boolean sindEingabenKorrekt() {
		FehlerMeldungController fmc = new FehlerMeldungController(controller);
		// Errors are collected first and shown together once, at the end.
		if (bezeichnungField.getText().isEmpty()) {
			fmc.addFehlerLeeresFeld(controller.s("bezeichnung"));
		}
		String[] namen = { "preis", "faktor", "umsatzsteuersatz" };
		String[] werte = { preisField.getText(), faktorField.getText(), TmUtils.getComboValue(umsatzsteuerCombo) };
		for (int i = 0; i < namen.length; i++) {
			try {
				// Each value must parse as an amount. An exception, for example from "abc" in the
				// price field, adds an incorrect-field message for that field.
				TmBetrag.getDbToTmbetrag(werte[i]);
			} catch (Exception e) {
				fmc.addFehlerInkorrektesFeld(controller.s(namen[i]));
			}
		}
		if (fmc.istFehlerhaft()) {
			fmc.showFehlermeldung();
			return false;
		}
		return true;
	}

	@Override
	public JPanel getPanel() {
		return this;
	}

	@Override
	public boolean tabEscFragen() {
		return false;
	}

	@Override
	public String tabFrageTitle() {
		return controller.s("bestaetigung");
	}

	@Override
	public String tabFrageMess() {
		return "Speichern?";
	}

	@Override
	public boolean tabEscClickSave() {
		return true;
	}

	@Override
	public void tabEscClickCancel() {
	}

	@Override
	public void feldeGeaendert(int index) {
	}

	@Override
	public boolean isFormInitialisiert() {
		return initialised;
	}

	@Override
	public void tabClose(int index) {
	}

	@Override
	public DataboxZeile getObj() {
		return databoxZeile;
	}

	@Override
	public void setEnterKeyListener(IListener listener) {
		// Only these three text fields react to Enter. The type field and the combos are not
		// wired.
		TmListeners.initEnterListener(listener, bezeichnungField);
		TmListeners.initEnterListener(listener, preisField);
		TmListeners.initEnterListener(listener, faktorField);
	}
}
