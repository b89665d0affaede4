/*
 * Edit form for one dish price row of table 2452. The category combo is filled from column 4 of
 * table 2455 and is matched back to a category row by its text. setObjToGui loads a row into the
 * form. sindEingabenKorrekt checks that the combo text names an existing category and that the
 * price parses, and setGuiToObj then writes dish id, category id, category name and price into the
 * given row. The choose button runs chooseActionPerformed, which opens a price category list whose
 * choice goes to a PriceCategoryChosenListener for this panel.
 */
package melvelia.menu;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmUtils;

/**
 * Preis eines Gerichts fuer eine Preiskategorie (Tabelle 2452: 0 Gericht-ID, 1 Preiskategorie-ID, 2 ihr Name, 3 Preis).
 */
public final class DishPriceEditPanel extends JPanel implements InterfacePanel_Edit {

	Controller controller;
	/**
	 * Row last passed to setObjToGui, null for a new entry; getObj returns it.
	 */
	private DataboxZeile zeile;
	/**
	 * Written as text into column 0 of every row that setGuiToObj fills.
	 */
	private int gerichtId;
	private boolean formInitialised = false;

	/**
	 * Package-visible, unlike the other fields, so other classes in this package can reach the
	 * combo.
	 */
	JComboBox<String> kategorieCombo = new JComboBox<>();
	private JTextField preisField = new JTextField();
	private JButton chooseButton = new JButton();
	private JLabel kategorieLabel = new JLabel();
	private JLabel preisLabel = new JLabel();
	private JLabel currencyLabel = new JLabel();

	public DishPriceEditPanel(Controller controller, int gerichtId) {
		this.controller = controller;
		this.gerichtId = gerichtId;

		kategorieLabel.setText(controller.s("preiskategorie") + ":");
		preisLabel.setText(controller.s("preis") + ":");
		currencyLabel.setText(controller.getWaehrungszeichen());
		chooseButton.setText(controller.s("auswaehlen..."));
		chooseButton.addActionListener(new ChoosePriceCategoryListener(this));
		// Entries are column 4 of table 2455, variant 0, the same column the lookups in
		// setGuiToObj and sindEingabenKorrekt search, so the selected text leads back to its row.
		Databox_Combobox.fillComboAusDatabox(controller, kategorieCombo, 2455, 0, 4);

		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		// Three columns: right-aligned labels, then the combo and price field at fixed preferred
		// widths of 220 and 90, then the button and the currency sign; the rows align on their
		// baselines.
		layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
						.addComponent(kategorieLabel).addComponent(preisLabel))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(kategorieCombo, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
						.addComponent(preisField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(chooseButton).addComponent(currencyLabel))
				.addContainerGap());
		layout.setVerticalGroup(layout.createSequentialGroup().addContainerGap()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(kategorieLabel).addComponent(kategorieCombo).addComponent(chooseButton))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(preisLabel).addComponent(preisField).addComponent(currencyLabel))
				.addContainerGap());

		formInitialised = true;
	}

	// "auswaehlen...": Preiskategorie aus der Liste waehlen
	static void chooseActionPerformed(DishPriceEditPanel panel, ActionEvent event) {
		// Builds a fresh price category list on each click and switches it to table variant 1. The
		// detail panel, the second filter and the refresh, PDF, export and print buttons are
		// hidden, and the dialog is 700 by 600.
		PreiskategorieDetailPanel liste = new PreiskategorieDetailPanel(panel.controller);
		PanelEinstellungListeConfig config = liste.getConfig();
		config.setPanelDetailHide(true);
		config.setTabellenVariante(1);
		config.setButtonRefreshHide(true);
		config.setButtonPDFHide(true);
		config.setButtonExportHide(true);
		config.setButtonPrintHide(true);
		config.setFilter2Hide(true);
		config.setDialogSize(new Dimension(700, 600));
		new DialogEinstellungenDict(panel.controller, new PE_TAB(panel.controller, liste, null),
				new PriceCategoryChosenListener(panel)).setVisible(true);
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
		this.zeile = dto;
		if (dto == null) {
			return;
		}
		// The category is selected by its stored name in column 2, not by the id in column 1.
		TmUtils.setComboItem(dto.get(2), kategorieCombo);
		preisField.setText(dto.get(3));
	}

	@Override
	public void setGuiToObj(DataboxZeile dto) {
		// Precondition: sindEingabenKorrekt has passed, so the combo text finds a category row,
		// whose id and name are read straight away.
		DataboxZeile kategorie = controller.getData().getTabelle(2455, 0).suchen(4, TmUtils.getComboValue(kategorieCombo));
		dto.set(0, "" + gerichtId);
		dto.set(1, "" + kategorie.getId());
		dto.set(2, kategorie.get(4));
		// Uses the parse that does not throw; the throwing variant has already checked this text
		// in sindEingabenKorrekt.
		dto.set(3, TmBetrag.parseDbToTmbetrag_OhneException(preisField.getText()));
	}

	@Override
	public boolean sindEingabenKorrekt() {
		// Collects the errors so that a missing category and a bad price are reported together in
		// one message.
		FehlerMeldungController fmc = new FehlerMeldungController(controller);
		if (controller.getData().getTabelle(2455, 0).suchen(4, TmUtils.getComboValue(kategorieCombo)) == null) {
			fmc.addFehlerLeeresFeld(controller.s("preiskategorie"));
		}
		try {
			// Only whether this throws matters; the result is discarded.
			TmBetrag.getDbToTmbetrag(preisField.getText());
		} catch (Exception e) {
			fmc.addFehlerInkorrektesFeld(controller.s("preis"));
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
		return formInitialised;
	}

	@Override
	public void tabClose(int index) {
	}

	@Override
	public DataboxZeile getObj() {
		return zeile;
	}

	@Override
	public void setEnterKeyListener(IListener listener) {
		TmListeners.initEnterListener(listener, preisField);
	}
}
