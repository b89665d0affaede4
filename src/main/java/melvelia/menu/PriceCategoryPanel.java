/*
 * Shows a filterable table with toolbar buttons for adding, editing, deleting, printing, CSV
 * export, PDF saving and table settings. The constructor creates the widgets, attaches their first
 * listeners, lays them out with GroupLayout and applies localized texts from the Controller. It
 * then calls initPriceCategoryList, which builds the table model through TmTabelle with the filter
 * object, wires the add, delete and edit listeners and the settings and popup menus, and registers
 * the filter field with TmListeners under id 0. feldeGeaendert handles that id by rebuilding the
 * filter conditions, refreshing the table and updating the row count label.
 */
package melvelia.menu;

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

public final class PriceCategoryPanel extends JPanel implements InterfaceWaitCursor, TmListenersInterface{
	// GUI
	private JLabel countLabel;
	private JButton addButton;
	private JButton deleteButton;
	private JButton editButton;
	private JButton settingsButton;
	private JButton pdfButton;
	private JButton printButton;
	private JButton exportButton;
	private JLabel filterLabel;
	private JTextField filterField;
	private JScrollPane scrollPane;
	JTable table;
	private JPanel contentPanel;
	// Datenbox-Bildung
	TabellenModell tableModel;
	/**
	 * The same instance is handed to TmTabelle.setTabMod, and feldeGeaendert clears and refills
	 * its conditions before each refresh.
	 */
	private PanelEinstellungListe_Filter_BenDef filter;
	// Misc
	protected Controller controller;
	/**
	 * Static, so all instances share it; each constructor overwrites it, and exportTable and
	 * saveAsPdf use it as their title.
	 */
	static String priceCategoryTitle;
	/**
	 * Static number passed to every TmTabelle call and to the add, delete and edit listeners of
	 * this panel.
	 */
	private static int tableId= 2455;
	/**
	 * Turns true only at the end of the constructor, so it stays false if anything before that
	 * throws.
	 */
	private boolean formInitialised = false;
	@SuppressWarnings("unused")

	public PriceCategoryPanel(Controller controllerA) {
		super();

		contentPanel = new JPanel();
		addButton = new JButton();
		deleteButton = new JButton();
		editButton = new JButton();
		scrollPane = new JScrollPane();
		table = new JTable();
		countLabel = new JLabel();
		settingsButton = new JButton();
		filterLabel = new JLabel();
		filterField = new JTextField();
		printButton = new JButton();
		exportButton = new JButton();
		pdfButton = new JButton();

		// This text and tooltip are replaced later in the constructor by controller.s lookups.
		addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
		addButton.setText("Ausgabe");
		addButton.setToolTipText("Ausgabe hionzufügen (F1)");
		addButton.setName(""); // NOI18N
		// This listener stays registered; initPriceCategoryList adds AddPriceCategoryListener to
		// the same button, so Swing calls both on a click, and the delete and edit buttons get a
		// second listener the same way.
		addButton.addActionListener(new PriceCategoryAddButtonNoopListener(this));

		deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
		deleteButton.setToolTipText("");
		deleteButton.addActionListener(new PriceCategoryDeleteButtonNoopListener(this));

		editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
		editButton.setToolTipText("");
		editButton.addActionListener(new PriceCategoryEditButtonNoopListener(this));

		// Empty four-by-four starter model; the table is then handed to TmTabelle.setTabMod in
		// initPriceCategoryList.
		table.setModel(new DefaultTableModel(new Object [][] {{null, null, null, null},{null, null, null, null},{null, null, null, null},{null, null, null, null}},new String [] { "Title 1", "Title 2", "Title 3", "Title 4" }));
		table.setRowHeight(20);
		scrollPane.setViewportView(table);

		// Shows [0] until initPriceCategoryList writes the actual row count.
		countLabel.setText("[0]");

		settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
		settingsButton.setToolTipText("");
		settingsButton.addActionListener(new PriceCategorySettingsButtonNoopListener(this));

		filterLabel.setText("jLabel1");

		filterField.setText("jTextField1");

		printButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
		printButton.setToolTipText("Drucken");
		printButton.setFocusPainted(false);
		printButton.setMaximumSize(new Dimension(57, 33));
		printButton.setMinimumSize(new Dimension(57, 33));
		printButton.setPreferredSize(new Dimension(57, 33));
		printButton.addActionListener(new PriceCategoryPrintListener(this));

		exportButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
		exportButton.setToolTipText("Exportieren");
		exportButton.setFocusPainted(false);
		exportButton.addActionListener(new PriceCategoryExportListener(this));

		pdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
		pdfButton.setToolTipText("Als pdf-Datei speichern");
		pdfButton.setFocusPainted(false);
		pdfButton.addActionListener(new PriceCategoryPdfListener(this));

		GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
		contentPanel.setLayout( contentPanelLayout);
		// One row of toolbar controls sits above the scroll pane; the gap before countLabel
		// prefers 928 and may grow to Short.MAX_VALUE, pushing the count and settings button to
		// the right edge while the buttons keep their fixed widths.
		contentPanelLayout.setHorizontalGroup(
			contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(contentPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(scrollPane)
					.addGroup(contentPanelLayout.createSequentialGroup()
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
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 928, Short.MAX_VALUE)
						.addComponent(countLabel)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)))
				.addContainerGap())
		);
		// Vertically the settings button and count label (offset by 9) share the toolbar row with
		// buttons fixed at 33 high, and the scroll pane below prefers 426 and takes all extra
		// height.
		contentPanelLayout.setVerticalGroup(
			contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
					.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(settingsButton)
						.addGroup(contentPanelLayout.createSequentialGroup()
							.addGap(9, 9, 9)
							.addComponent(countLabel)))
					.addGroup(contentPanelLayout.createSequentialGroup()
						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
							.addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
							.addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
							.addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
							.addGroup(contentPanelLayout.createSequentialGroup()
								.addGap(5, 5, 5)
								.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
									.addComponent(filterLabel)
									.addComponent(filterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
							.addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
								.addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
							.addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
						.addGap(3, 3, 3)))
				.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 426, Short.MAX_VALUE)
				.addContainerGap())
		);

		// contentPanel is the only child of this panel and stretches to fill it in both
		// directions.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);

		controller = controllerA;
		priceCategoryTitle = controller.s("preiskategorien");
		addButton.setText( controller.s("preiskategorie"));
		addButton.setToolTipText( controller.s("hinzufuegen") );
		editButton.setToolTipText( controller.s("aendern") );
		deleteButton.setToolTipText( controller.s("loeschen") );
		filterLabel.setText( "   "+controller.s("filterbegriff")+":" );
		// Starting with an empty field means the filter text adds no search condition until
		// something is typed.
		filterField.setText("");
		printButton.setToolTipText( controller.s("tabelle_ausdrucken") );
		exportButton.setToolTipText( controller.s("tabelle_in_csv-format_exportieren"));
		pdfButton.setToolTipText( controller.s("tabelle_als_pdf-datei_abspeichern") );
		settingsButton.setToolTipText( controller.s("tabelleneinstellungen") );
		
		// Tabelle	Komplett-Einrichtung + Refresh	
		initPriceCategoryList( addButton, deleteButton, editButton, settingsButton );
		// Set only after initPriceCategoryList returns, so isFormInitialisiert reports false
		// during the table setup.
		formInitialised = true;
	}

	/* Initialisierung der Preiskategorien-Tabelle samt Listenern */
	private void initPriceCategoryList( JButton buNew, JButton buDelete, JButton buEdit, JButton buSettings ){
		
		// Lokale, zu uebernehmende Variablen
		
		String textAddS =  controller.s("hinzufuegen");
		// These label texts are passed to setBE_und_DoppelClick, each paired with its button.
		String textDeleteS =  controller.s("loeschen");
		String textEditS =  controller.s("aendern");
		String textSettingsS =  controller.s("einstellungen");
		
		// TabellenModell erzeugen
		filter = new PanelEinstellungListe_Filter_BenDef( controller );

		// Tabelle Komplett-Einrichtung
		tableModel = TmTabelle.setTabMod(controller, tableId, 0, table, filter );
		if( countLabel != null){
			// The label is the table.getRowCount() value formatted by TmZahl and wrapped in square
			// brackets.
			countLabel.setText( "["+TmZahl.getZahlToString(controller, table.getRowCount())+"]" );
		}
		
		// Listener: addButton, deleteButton, editButton
		buNew.addActionListener( new AddPriceCategoryListener(this, tableId, table, countLabel) );

		// Each of the three listeners receives this panel, the same tableId, the table and
		// countLabel.
		buDelete.addActionListener( new DeletePriceCategoryListener(this, tableId, table, countLabel) );

		buEdit.addActionListener(new EditPriceCategoryListener(this, tableId, table, countLabel) );

		// Listener: 	Einstellungs-Knopf
		TmTabelle.initEinstPopup(controller, buSettings,tableId, 0, tableModel, table );
	
		// Popup-Menue und Doppelklick auf der Tabelle
		TmTabelle.setBE_und_DoppelClick( table, TmTabelle.initEinstPopup( controller, null, tableId, 0, tableModel, table ),
				buNew, textAddS, buDelete, textDeleteS, buEdit,
				textEditS, buSettings, textSettingsS );
									
		// Listener: 	Filterfeld
		TmListeners.initListener( this, filterField , 0 );

	}

	// Fenstereinstellungen
	public final void setCursorWait(){
		// Puts the wait cursor on both the controller and the table; setCursorDefault sets both
		// back.
		controller.setCursorWait();
		table.setCursor(new Cursor(Cursor.WAIT_CURSOR));
	}

	public final void setCursorDefault(){
		controller.setCursorDefault();
		table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	public final boolean isFormInitialisiert(){
		
		// Rückgabewert: die vollendete Felderzeugung

		if( formInitialised ){
			return true;
		}else{
			return false;
		}

	}

	/*
	 * Filtern
	 */
	public final void feldeGeaendert(int feld){
		
		// Only field 0, the id passed to TmListeners.initListener for filterField, does any work;
		// every other value falls into the empty default.
		switch( feld ){

			case 0:{// filterText
	
				// 0) zurueckfuehren der Bedingungen
				filter.removeAllBedingungen();
				
				
				// 1) Suchfilter 
				String suche = filterField.getText().trim();
				// The text is trimmed first, so "  abc " searches for abc, while blank input
				// leaves the filter with no conditions after the removal above.
				if( !suche.isEmpty() ){
					
					// The condition covers column indices 4 through 14, eleven columns in all.
					List<Integer> spalten = new ArrayList<Integer>();
					spalten.add( 4 );
				 	spalten.add( 5 );
				 	spalten.add( 6 );
					spalten.add( 7 ); 
				 	spalten.add( 8 );
				 	spalten.add( 9 ); 
				 	spalten.add( 10 ); 			 
				 	spalten.add( 11 );
				 	spalten.add( 12 ); 			 
				 	spalten.add( 13 );
				 	spalten.add( 14 );
					filter.addBedingung(spalten, suche, 6);
				} 
	
				// 2) Liste neu erzeugen + refresh
				TmTabelle.refreshTabelle(tableModel, null, table );
				if( countLabel != null){
					countLabel.setText( "["+TmZahl.getZahlToString(controller, table.getRowCount())+"]" );
				}
					
				break;
			}
			default:{
	
			}
		}

	}

	// Tabelle als CSV exportieren, Dateiname mit aktuellem Datum
	void exportTable(ActionEvent event){
		// The title is priceCategoryTitle, one space, then the string from TmDatum.getCurDatum;
		// TmExportTabelle receives the table and this title.
		String title = priceCategoryTitle + " " + TmDatum.getCurDatum(controller);
		TmExportTabelle.export(controller, table, title);
	}

	// Tabelle als pdf-Datei speichern
	void saveAsPdf(ActionEvent event){
		// Passes this panel, which implements InterfaceWaitCursor, as the dialog's last argument,
		// and starts the save right away with speichernAlsPdf.
		new DialogPrintPdf( controller, table, priceCategoryTitle, this).speichernAlsPdf();
	}
	
}
