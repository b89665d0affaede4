/*
 * Edit form for one order row: a header strip with person count, amount, status, payment status
 * and invoice number, plus a tab holding a BestellungPanel for the rest of the row. The
 * constructor builds and labels the widgets and attaches change listeners. The caller must then
 * call setObjToGui, which loads the row or reserves a new ID and creates the BestellungPanel that
 * setGuiToObj, sindEingabenKorrekt and the title methods depend on. save validates the form,
 * copies it into a row and adds or updates it in table 2410; status and payment changes save at
 * once.
 */
package melvelia.bestellung;

import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmUtils;

public final class BestellungEditPanel extends javax.swing.JPanel implements tmtemplate.einstellungen.miListe.InterfacePanel_Edit{

	Controller controller;

	// wenn Eintrag geoeffnet wurde, ist curObj != null.
	// Wenn ein neuer neuer Eintrag angelegt wird, ist sie gruendsaetzlich null
	private DataboxZeile curObj;
	/** true, sobald das Formular fertig befuellt ist (siehe isFormInitialisiert) */
	private boolean formulargeladen = false;
	/**
	 * Created in setObjToGui and null before that, so every method that dereferences it needs
	 * setObjToGui to have run first.
	 */
	private BestellungPanel detailPanel;
	private InterfaceOpenReiter reiter;
	/**
	 * Table that new orders are added to and updated in, and that is scanned for invoice numbers
	 * already in use.
	 */
	private int tableId = 2410;
	
	/**
	 * Status text (column 3 of the chosen status row) kept next to the combo value and written to
	 * column 7; BestellungStatusSelectedCallback sets it directly, hence package access.
	 */
	String curStatusname="";
	
	/** ID des geoeffneten Eintrags, bei neuem Eintrag die ID des neu erzeugten Dto; vor setObjToGui 0 */
	private int curId = 0;

	private javax.swing.JButton saveButton;
	private javax.swing.JButton selectButton;
	/**
	 * Package-visible so BestellungStatusSelectedCallback can select the chosen status.
	 */
	JComboBox statusCombo;
	private javax.swing.JComboBox paymentCombo;
	private javax.swing.JLabel statusLabel;
	private javax.swing.JLabel personCountLabel;
	private javax.swing.JLabel amountLabel;
	private javax.swing.JLabel currencyLabel;
	private javax.swing.JLabel paymentStatusLabel;
	private javax.swing.JLabel invoiceNoLabel;
	private javax.swing.JTabbedPane tabs;
	private javax.swing.JTextField personCountField;
	private javax.swing.JTextField amountField;
	private javax.swing.JTextField invoiceNoField;

	public BestellungEditPanel(Controller controller, InterfaceOpenReiter reiter, DataboxZeile curObj) {
		this.controller = controller;
		this.reiter = reiter;
		this.curObj = curObj;		
		
        tabs = new javax.swing.JTabbedPane();
        saveButton = new javax.swing.JButton();
        personCountLabel = new javax.swing.JLabel();
        personCountField = new javax.swing.JTextField();
        amountLabel = new javax.swing.JLabel();
        amountField = new javax.swing.JTextField();
        currencyLabel = new javax.swing.JLabel();
        statusLabel = new javax.swing.JLabel();
        statusCombo = new javax.swing.JComboBox<>();
        selectButton = new javax.swing.JButton();
        paymentStatusLabel = new javax.swing.JLabel();
        paymentCombo = new javax.swing.JComboBox<>();
        invoiceNoLabel = new javax.swing.JLabel();
        invoiceNoField = new javax.swing.JTextField();

        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.setEnabled(false);
        saveButton.addActionListener(new SaveButtonListener(this));
        
        personCountLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 13));
        personCountLabel.setText("Personenanzahl:");

        // Not reset by initGuiValues, so a new order starts with a person count of 2.
        personCountField.setText("2");

        amountLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 13));
        amountLabel.setText("Rechnungsbetrag:");

        amountField.setEditable(false);
        amountField.setText("jTextField2");

        currencyLabel.setText("EUR");

        statusLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 13));
        statusLabel.setText("Status:");

        // Placeholder items; initGuiValues refills this combo from table 2412.
        statusCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        selectButton.setText("auswählen...");
        selectButton.addActionListener(new BestellungStatusAuswaehlenListener(this));

        paymentStatusLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 13));
        paymentStatusLabel.setText("Zahlungsstatus:");

        // Placeholder items; initGuiValues replaces them with the two payment entries.
        paymentCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        invoiceNoLabel.setText("Rechnungsnummer:");

        invoiceNoField.setText("jTextField3");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tabs)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(saveButton)
                .addGap(18, 18, 18)
                .addComponent(personCountLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(personCountField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(amountLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(amountField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(currencyLabel)
                .addGap(18, 18, 18)
                .addComponent(statusLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(statusCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(selectButton)
                .addGap(18, 18, 18)
                .addComponent(paymentStatusLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(paymentCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(invoiceNoLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(invoiceNoField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(saveButton)
                    .addComponent(personCountLabel)
                    .addComponent(personCountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(amountLabel)
                    .addComponent(amountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currencyLabel)
                    .addComponent(statusLabel)
                    .addComponent(statusCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectButton)
                    .addComponent(paymentStatusLabel)
                    .addComponent(paymentCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(invoiceNoLabel)
                    .addComponent(invoiceNoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tabs, GroupLayout.DEFAULT_SIZE, 411, Short.MAX_VALUE))
        );

		// Runs before any listener is attached, so filling texts and combos here raises no change
		// callbacks from TmListeners.
		initGuiValues();
		
		// Listener fuer normale Felder...
		TmListeners .initListener(this, personCountField, 0);
		TmListeners .initListener(this, amountField, 0);
		TmListeners .initListener(this, invoiceNoField, 0);
		
		// Listener fuer Dropdowns:
		TmListeners .initListener(this, statusCombo, 1);
		// The third argument matches the ids feldeGeaendert branches on: 0 for text fields, 1 for
		// status, 2 for payment.
		TmListeners .initListener(this, paymentCombo, 2);
		
		// Only from here on does isFormInitialisiert report true; it stayed false through all of
		// construction.
		formulargeladen = true;
	}
	
	
	public final String getPanelTitelEdit() {
		// The title comes from the detail panel, so this needs setObjToGui to have run.
		return detailPanel.getDisplayLabel();
	}

	public final String getPanelTitelNew() {
		return controller .s("neue_bestellung");
	}
	
	/** Setzt Texte (translations) und Zahlenformate von den Gui-Komponenten.
	 * Leert und fuellt die Combos */
	private void initGuiValues(){
		
		saveButton.setText( controller .s("speichern"));
		personCountLabel.setText( controller .s("personenanzahl") + ":");
		amountLabel.setText( controller .s("betrag") + ":");
		currencyLabel.setText( controller .getWaehrungszeichen());
		statusLabel.setText( controller .s("status") + ":");
		paymentStatusLabel.setText( controller .s("zahlungsstatus") + ":");
		invoiceNoLabel.setText( controller .s("rechnungsnummer") + ":");
		selectButton.setText( controller .s("auswaehlen...") );
		
		// Shows a default TmBetrag in the controller's display format until a loaded row or
		// setAmount supplies a value.
		amountField.setText( new TmBetrag() .getTmbetragToGui(controller));

		Databox_Combobox .fillComboAusDatabox( controller, statusCombo
				, 2412, 1, 2);
				
		
		// Standardstatus (Spalte 4 == "J") vorauswaehlen
		for (DataboxZeile dto: controller.getData().getTabelle(2412, 1).getZeilen()){
			// The first row flagged J in column 4 wins; if no row is flagged, curStatusname keeps
			// its empty value.
			if (dto.get(4).equals("J")){
				TmUtils .setComboItem(dto .get(2), statusCombo);
				curStatusname = dto.get(3);
				break;
			}
		}
		
		// Index 0 means unpaid and index 1 paid; setObjToGui and setGuiToObj map these to N and J
		// in column 8.
		paymentCombo .removeAllItems();
		paymentCombo .addItem( controller .s("nicht_bezahlt"));
		paymentCombo .addItem( controller .s("bezahlt"));
		
		invoiceNoField .setText("");
		
	}

	/** Wird von aussen aufgerufen, um das Formular zu fuellen */
	public final void setObjToGui(DataboxZeile dto) {
		
		// Held false while fields are written, so isFormInitialisiert reports an unfinished form
		// during loading.
		formulargeladen = false;

		if (dto == null){

			// hole neue ID fuer den neuen Eintrag
			curId = controller .newDto() .getId();
			// A new order can be saved at once, even before any field is edited.
			saveButton.setEnabled(true);

		}else{

			curId = dto .getId();

			// Column layout shared with setGuiToObj: 28 person count, 11 amount, 6 status value, 7
			// status name, 8 paid flag, 29 invoice number.
			personCountField.setText(dto .get(28));
			// Converts the stored amount to display form; sindEingabenKorrekt later parses it
			// back.
			amountField.setText(TmBetrag .dbToGui(controller, dto.get(11)));
			
			curStatusname = dto.get(7);
			TmUtils .setComboItem( dto .get(6), statusCombo);

			// selectedIndex statt selectedItem:
			// die Reihenfolge der combo-items ist aus initGuiValues bekannt
			if (dto.get(8).equals("J")){
				paymentCombo .setSelectedIndex(1);
			}else{
				paymentCombo .setSelectedIndex(0);
			}

			invoiceNoField .setText( dto.get(29));
		}
		
		// Each call builds a new BestellungPanel and adds another tab, so calling it twice leaves
		// two tabs.
		detailPanel = new BestellungPanel(controller, this, curObj, curId);
		tabs.add(BestellungPanel.generalText, detailPanel);
		
		formulargeladen = true;
	}

	/** Wird von aussen aufgerufen, um aus dem Formular zu lesen */
	public final void setGuiToObj(DataboxZeile dto) {

		// Stamps the row with the ID reserved in setObjToGui: for a new order, the fresh newDto()
		// created in save takes that ID instead of its own; curId 0 leaves the row's ID untouched.
		if (curId != 0){
			dto.setId(curId);
		}
		dto .set(28, personCountField.getText());
		// Parsed without throwing; save and tabEscClickSave run sindEingabenKorrekt first, which
		// reports an unparsable amount.
		dto .set(11, TmBetrag .parseGuiToTmbetrag_OhneException(controller, amountField.getText()));
		dto .set(6, TmUtils .getComboValue(statusCombo));
		dto .set(7, curStatusname);
		if (paymentCombo.getSelectedIndex() == 1){
			dto.set(8, "J");
		}else{
			dto.set(8, "N");
		}
		
		dto .set(29, invoiceNoField.getText());
		
		// The detail panel writes its own columns into the same row last.
		detailPanel.saveToRow(dto);
		
	}

	/** Wird von aussen aufgerufen, um vor einem Speichervorgang zu pruefen, ob die Eingaben korrekt sind */
	public final boolean sindEingabenKorrekt() {

		// A failing detail panel returns false before any check here runs; no message is added
		// here for it.
		if (! detailPanel.validateInput()){
			return false;
		}
		
		FehlerMeldungController err = new FehlerMeldungController(controller);
		
		// Only negative results are rejected, so a person count of 0 passes.
		int personenAnzahl = TmUtils .pars(personCountField.getText(), -1);
		if (personenAnzahl < 0){
			err .addFehlerInkorrektesFeld(controller .s("personenanzahl"));
		}
		try {
			// TmBetrag pruefen:
			TmBetrag.getGuiToTmbetrag(controller, amountField.getText());
		} catch (Exception e) {
			// Any exception from parsing the amount is reported as an empty amount field.
			err .addFehlerLeeresFeld(controller .s("betrag"));
		}

		// Fehlermeldung anzeigen
		if (err .istFehlerhaft()){
			// All collected errors are shown together in a single message.
			err .showFehlermeldung();
			return false;
		}
		return true;
	}


	/** Dient zum Speichern
	 * (wird beim Klick auf Speichern und bei Aenderung von Status
	 * oder Zahlungsstatus ausgefuehrt) */
	public final void save(){
		
		// Invalid input returns before the wait cursor is set, so no cursor reset is needed on
		// that path.
		if (! sindEingabenKorrekt()){
			return;
		}
		
		controller .setCursorWait();

		if (curObj == null){
			// neuer Eintrag
			DataboxZeile curObj2 = controller .newDto();
			setGuiToObj(curObj2);

			// Eintrag in Liste der vorhandenen Eintraege anhaengen
			controller .getData().add(tableId, curObj2);
			
			// Dto merken als "ausgewähltes Element", damit bei weiterem Speichern nur geupdated wird:
			curObj = curObj2;

		}else{

			// bestehender Eintrag wurde veraendert
			setGuiToObj( curObj);

			// Eintrag in vorhandener Liste aktualisieren
			controller .getData().updateTabelle(tableId, curObj);
		}

		// Liste (bzw. Tab) aktualisieren, sodass Veraenderungen gleich zu sehen sind
		reiter .refreshTabelle(null);
		reiter .refreshTabName(this, getPanelTitelEdit());
		// A disabled save button marks the form as unchanged; tabEscFragen reads this state.
		saveButton.setEnabled(false);
		
		controller .setCursorDefault();
	}

	public final JPanel getPanel() {
		return this;
	}

	public final boolean tabEscFragen() {
		// True only while the save button is disabled, as save and tabEscClickSave leave it and as
		// an existing row starts out.
		if (! saveButton .isEnabled()){
			return true;
		}
		return false;
	}

	public final String tabFrageTitle() {
		return controller .s("bestaetigung");
	}

	public final String tabFrageMess() {
		return controller .s("moechten_sie_die_vorgenommenen_aenderungen_speichern");
	}

	public final boolean tabEscClickSave() {

		// Same new-or-existing split as save, without cursor or tab-title changes; false means
		// nothing was written.
		if (! sindEingabenKorrekt()){
			return false;
		}

		if (curObj == null){
			DataboxZeile curObj2 = controller .newDto();
			setGuiToObj(curObj2);
			controller .getData().add(tableId, curObj2);
		}else{
			setGuiToObj( curObj);
			controller .getData().updateTabelle(tableId, curObj);
		}
		reiter .refreshTabelle(null);
		saveButton.setEnabled(false);

		return true;
	}

	public final void tabEscClickCancel() {
	}

	public final void feldeGeaendert(int feldId){
		// Id 0 only enables saving; ids 1 and 2 call save directly, without the button being
		// enabled.
		if (feldId == 0){
			saveButton. setEnabled(true);
		}else if (feldId == 1){
			
			// status
			String comboValue = TmUtils .getComboValue(this.statusCombo );
			// Looks the selected value up in column 2 of table 2412 and takes column 3; if no row
			// matches, the name stays empty.
			curStatusname = "";
			for (DataboxZeile dto : controller .getData().getTabelle(2412, 0).getZeilen()){
				if (comboValue .equals(dto .get(2))){
					curStatusname = dto .get(3);
					break;
				}
			}
			save();
		}else if (feldId == 2){
			
			// payment
			if (paymentCombo .getSelectedIndex() == 1){
				// An existing invoice number is kept; only an empty field gets a new one.
				if (invoiceNoField .getText() .isEmpty()){
					// formulargeladen is lowered around the programmatic setText so
					// isFormInitialisiert reports false while it happens.
					formulargeladen = false;
					invoiceNoField .setText( getNextInvoiceNo());
					formulargeladen = true;
				}
			}else{
				// Switching back to unpaid clears the number under the same guard.
				formulargeladen = false;
				invoiceNoField .setText("");
				formulargeladen = true;
			}
			save();
		}
		// A separate if rather than else-if: id 10 only refreshes the tab title, and only when a
		// reiter exists.
		if (feldId == 10){
			if (reiter != null){
				reiter .refreshTabName(getPanel(), getPanelTitelEdit());
			}
		}
	}
	
	/** liefert die naechste freie Rechnungsnummer (Praefix + Zaehler) */
	private String getNextInvoiceNo(){
		String prefix = controller .getEinstellung("bondrucker.repr");
		if (prefix == null){
			// A missing prefix yields plain numbers.
			prefix = ""; // default
		}
		// Starts one past the stored counter and steps up until unused: with prefix "R" and
		// counter 41, "R42" is tried first and "R43" if another order holds "R42". The stored
		// counter is not changed here.
		int nummer = controller .getEinstellungInt("bondrucker.renr") + 1;
		while (isInvoiceNoTaken(prefix + nummer)){
			nummer++;
		}
		return prefix + nummer;
	}
	
	/** prueft, ob die Rechnungsnummer bei einer anderen Bestellung schon vergeben ist */
	private boolean isInvoiceNoTaken(String invoiceNo) {
		boolean gefunden = false;
		
		// bereits vorhandene Eintraege kontrollieren
		for (DataboxZeile aktDto : controller .getData().getTabelle(tableId, 0).getZeilen()){
			// Rows with the same ID as curId are skipped, so an order's own number never counts as
			// taken.
			if (
					aktDto .get(29) .equals(invoiceNo)
					 && aktDto .getId() != curId){
				gefunden = true;
				break;
			}
		}
		return gefunden;
	}
	

	public final boolean isFormInitialisiert() {
		return formulargeladen;
	}

	public final void tabClose(int index) {
		reiter .tabClose(index); // schliesst den Tab mit diesem Index
	}

	public final DataboxZeile getObj() {
		return curObj;
	}

	public final void setEnterKeyListener(IListener listener) {
	}
	

	public final void addPosition() {
		// Forwards to the detail panel, which setObjToGui must have created.
		detailPanel .addItem();
	}

	public final void openBarcodeScanner() {
		detailPanel .openBarcodeScanner();
	}

	public final void setAmount(TmBetrag betrag) {
		// The amount field is not user-editable, so besides loading a row this is how its value
		// changes.
		amountField.setText( betrag .getTmbetragToGui( controller ));
	}

}
