/*
 * List view over table 2400 with a button row, a text filter and a bracketed row count. The
 * constructor builds the components, binds a TabellenModell for table 2400 to the JTable through
 * TmTabelle.setTabMod together with a filter object, and attaches the add, delete and edit
 * listeners. Those listeners get this panel and can read its package-visible table and tableModel.
 * The filter field is registered under index 0, which feldeGeaendert handles by rebuilding the
 * filter, refreshing the table and recounting rows. The static print, export and PDF helpers use a
 * panel's controller and table and the shared tableTitle.
 */
package melvelia.tische;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmZahl;

public final class TischListePanel
extends JPanel
implements InterfaceWaitCursor,
		TmListenersInterface {

	/**
	 * Table id shared by the model, the three button listeners and both settings popups.
	 */
	public static int tableId	= 2400;
	/**
	 * Static and assigned by every constructor, so the most recently built panel decides the title
	 * used by the print, export and PDF helpers.
	 */
	public static String tableTitle;
	
	/**
	 * Becomes true only as the constructor's last step.
	 */
	private boolean formInitialized = false;
	
	// Controller
	protected Controller controller;

	// data
	TabellenModell	tableModel;
	/**
	 * Filter object bound to the table model; feldeGeaendert clears its conditions and adds new
	 * ones.
	 */
	private PanelEinstellungListe_Filter_BenDef filterSettings;
	
	private JPanel buttonPanel;
	private JButton addButton;
	private JButton deleteButton;
	private JButton editButton;
	private JScrollPane tableScrollPane;
	/**
	 * Package-visible so listeners in this package can read it; EditButtonListener takes the
	 * selected row index from here and the row from tableModel.
	 */
	JTable table;
	/**
	 * Shows the number of rows the JTable currently displays, in brackets.
	 */
	private JLabel countLabel;
	private JButton settingsButton;
	private JLabel filterLabel;
	private JTextField filterField;
	private JButton printButton;
	private JButton exportButton;
	private JButton pdfButton;
	
	public TischListePanel(Controller controller) {
		// Must come first, because everything below configures the components created there.
		initComponents();

		this.controller = controller;
		// Overwrites the static title shared by all instances.
		tableTitle = controller.s("tische");
		
		addButton.setText(controller.s("tisch"));
		addButton.setToolTipText(controller.s("hinzufuegen") + " (F1)");
		editButton.setToolTipText(controller.s("aendern"));
		deleteButton.setToolTipText(controller.s("loeschen"));
		filterLabel.setText("   " + controller.s("filterbegriff") + ":");
		filterField.setText("");
		printButton.setToolTipText(controller.s("tabelle_ausdrucken"));
		exportButton.setToolTipText(controller.s("tabelle_in_csv-format_exportieren"));
		pdfButton.setToolTipText(controller.s("tabelle_als_pdf-datei_abspeichern"));
		settingsButton.setToolTipText(controller.s("tabelleneinstellungen"));
		
		TmTabelle.setStyle(this.table);
		// Each title is passed to setBE_und_DoppelClick together with its button.
		final String addTitle = controller.s(
				"hinzufuegen");
		final String deleteTitle = controller.s(
				"loeschen");
		final String editTitle = controller.s(
				"aendern");
		final String settingsTitle = controller.s(
				"einstellungen");
		
		// die FilterListener der Tabelle
		filterSettings = new PanelEinstellungListe_Filter_BenDef(controller);

		// Das TabellenModell setzen
		tableModel = TmTabelle.setTabMod(controller, tableId, 0, this.table, filterSettings);
		
		// nach dem TabellenModell die Zeilenzahl setzen
		if (countLabel!=null) {
			// Read after the model is set. For example, 12 displayed rows give "[12]" in the
			// controller's number format.
			countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
		}
		
		// The add button already has an AddButtonNoopHandler from initComponents, and that
		// handler's actionPerformed is empty, so the work happens in this listener.
		addButton.addActionListener(new AddTischListener(this, tableId, table, countLabel));

		deleteButton.addActionListener(new DeleteButtonListener(this, tableId, table, countLabel));

		// EditButtonListener opens the dialog only when exactly one row is selected.
		editButton.addActionListener(new EditButtonListener(this, tableId, table, countLabel));
		
		// ein "Tabelle einstellen" DropDown Popup
		TmTabelle.initEinstPopup(controller, settingsButton, tableId, 0, tableModel, table);
		// A second popup, built without a button, is passed here with the four buttons and their
		// titles; the popup built just above is attached to settingsButton.
		TmTabelle.setBE_und_DoppelClick(
				table, 
				TmTabelle.initEinstPopup(controller, null, tableId, 0, tableModel, table), 
				addButton, addTitle, 
				deleteButton, deleteTitle, 
				editButton, editTitle, 
				settingsButton, settingsTitle);
		
		// Listener für die Suche
		TmListeners.initListener(this, filterField, 0);
		
		formInitialized = true;
	} // konstruiere das Liste-Panel

	/**
	 * Sets the wait cursor both in the controller and on the table itself. The panel is passed to
	 * DialogPrintPdf as its InterfaceWaitCursor, and setCursorDefault reverses this.
	 */
	public final void setCursorWait() {
		controller.setCursorWait();
		this.table.setCursor(new Cursor(Cursor.WAIT_CURSOR));
	}

	public final void setCursorDefault() {
		controller.setCursorDefault();
		this.table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	public final boolean isFormInitialisiert() {
		return formInitialized ? true : false;
	} // isFormInitialisiert

	/**
	 * Only index 0, the filter field, is handled.
	 */
	public final void feldeGeaendert(int index) {
		if (index == 0) {
			// Feld 0 = Filterfeld
			filterSettings.removeAllBedingungen();
			// Surrounding spaces are ignored, e.g. " A " filters for "A".
			String val = filterField.getText().trim();
			if (! val.isEmpty()) {
				List<Integer> suchSpaltenInd = new ArrayList<Integer>();
				// Searches columns 4, 5, 6, 7 and 10, which are name, number, persons, hall number
				// and the reservation flag in the column list of TischEditPanel.
				suchSpaltenInd.add(4);
				suchSpaltenInd.add(5);
				suchSpaltenInd.add(6);
				suchSpaltenInd.add(7);
				suchSpaltenInd.add(10);
				filterSettings.addBedingung(suchSpaltenInd, val, 6);
			}
			// The count is refreshed after the table, so it reflects the filtered rows.
			TmTabelle.refreshTabelle(tableModel, null, table);
			if (countLabel!=null) {
				countLabel.setText("[" + TmZahl.getZahlToString(controller, table.getRowCount()) + "]");
			}
		}
	} // feldeGeaendert

	// Tabelle ausdrucken
	static void printTable(TischListePanel panel, ActionEvent event) {
		// Prints the table as currently shown, titled with the shared tableTitle.
		DialogPrintPdf pdf = new DialogPrintPdf(panel.controller, panel.table, tableTitle, panel);
		pdf.drucken();
	}

	// Tabelle mit aktuellem Datum im Namen exportieren
	static void exportTable(TischListePanel panel, ActionEvent event) {
		// The export name is the title, a space and today's date, for example "<title> <date>".
		String title = tableTitle + " " + TmDatum.getCurDatum(panel.controller);
		TmExportTabelle.export(panel.controller, panel.table, title);
	}

	// Tabelle als pdf-Datei speichern
	static void saveTableAsPdf(TischListePanel panel, ActionEvent event) {
		// Same dialog as printTable, but it saves a PDF file instead of printing.
		DialogPrintPdf pdf = new DialogPrintPdf(panel.controller, panel.table, tableTitle, panel);
		pdf.speichernAlsPdf();
	}
	
	/**
	 * Icons are loaded as classpath resources by absolute name. The texts set here are replaced in
	 * the constructor.
	 */
	private void initComponents() {
		buttonPanel = new JPanel();
		addButton = new JButton();
		deleteButton = new JButton();
		editButton = new JButton();
		tableScrollPane = new JScrollPane();
		table = new JTable();
		countLabel = new JLabel();
		settingsButton = new JButton();
		filterLabel = new JLabel();
		filterField = new JTextField();
		printButton = new JButton();
		exportButton = new JButton();
		pdfButton = new JButton();

		//======== buttonPanel ========
		
		//---- addButton ----
		addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png")));
		// Replaced by the localized "tisch" text in the constructor.
		addButton.setText("Hinzufügen");
		addButton.setToolTipText("");
		addButton.setName("");
				// Its actionPerformed does nothing; the constructor adds AddTischListener as a
				// second listener.
				addButton.addActionListener(new AddButtonNoopHandler(this));

		//---- deleteButton ----
		deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
		deleteButton.setToolTipText("");
		deleteButton.addActionListener(new DeleteButtonNoopHandler(this));
		
		//---- editButton ----
		editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
		editButton.setToolTipText("");
		editButton.addActionListener(new EditButtonNoopHandler(this));

		//======== tableScrollPane ========
		{

			//---- table ----
			table.setModel(new DefaultTableModel(
				new Object[][] {
					{null, null, null, null},
					{null, null, null, null},
					{null, null, null, null},
					{null, null, null, null},
				},
				new String[] {
					"Title 1", "Title 2", "Title 3", "Title 4"
				}
			));
			// The table starts with four empty rows under generic headers; the constructor then
			// passes it to TmTabelle.setTabMod.
			table.setRowHeight(20);
			tableScrollPane.setViewportView(table);
		}

		//---- countLabel ----
		countLabel.setText("[0]");
		
		//---- settingsButton ----
		settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png")));
		settingsButton.setToolTipText("");
				settingsButton.addActionListener(new SettingsButtonNoopHandler(this));

		//---- filterLabel ----
		filterLabel.setText("jLabel1");

		//---- filterField ----
		filterField.setText("jTextField1");

		//---- printButton ----
		printButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png")));
		printButton.setToolTipText("Drucken");
		printButton.setFocusPainted(false);
		printButton.setMaximumSize(new Dimension(57, 33));
		printButton.setMinimumSize(new Dimension(57, 33));
		printButton.setPreferredSize(new Dimension(57, 33));
		// The print, export and PDF handlers are the only listeners these three buttons get.
		printButton.addActionListener(new PrintButtonHandler(this));

		//---- exportButton ----
		exportButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png")));
		exportButton.setToolTipText("Exportieren");
		exportButton.setFocusPainted(false);
		exportButton.addActionListener(new ExportButtonHandler(this));
		
		//---- pdfButton ----
		pdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png")));
		pdfButton.setToolTipText("Als pdf-Datei speichern");
		pdfButton.setFocusPainted(false);
		pdfButton.addActionListener(new PdfButtonHandler(this));
		
		GroupLayout buttonPanelLayout =
			new GroupLayout(buttonPanel);
		buttonPanel.setLayout(buttonPanelLayout);
		// One row: add, edit, delete, print, export and PDF buttons, then the filter label and a
		// 128-wide field, then a stretching gap of at least 319, the count label and the settings
		// button. The table spans the full width below.
		buttonPanelLayout.setHorizontalGroup(
			buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(buttonPanelLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(tableScrollPane)
						.addGroup(buttonPanelLayout.createSequentialGroup()
							.addComponent(addButton)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(editButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(printButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(filterLabel)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(filterField, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 319, Short.MAX_VALUE)
							.addComponent(countLabel)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)))
					.addContainerGap())
		);
		// The button row starts 14 down; the count label is offset by 9 and the filter row by 5 so
		// they line up with the buttons. The table has a preferred height of 428 and takes any
		// extra height.
		buttonPanelLayout.setVerticalGroup(
			buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
					.addGap(14, 14, 14)
					.addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
							.addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
							.addComponent(settingsButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
							.addGroup(buttonPanelLayout.createSequentialGroup()
								.addGap(9, 9, 9)
								.addComponent(countLabel)))
						.addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
							.addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
							.addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
							.addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
							.addGroup(buttonPanelLayout.createSequentialGroup()
								.addGap(5, 5, 5)
								.addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
									.addComponent(filterLabel)
									.addComponent(filterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
						.addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
							.addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(tableScrollPane, GroupLayout.DEFAULT_SIZE, 428, Short.MAX_VALUE)
					.addContainerGap())
		);

		// The button panel fills the whole panel in both directions.
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup()
				.addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup()
				.addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
	}

}
