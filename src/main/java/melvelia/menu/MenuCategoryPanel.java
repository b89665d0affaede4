/*
 * Builds a Swing panel that lists menu categories in a table under a toolbar row of add, edit,
 * delete, print, export, pdf and settings buttons, plus a search field and a row count. The
 * constructor first creates and lays out the components with fixed texts, then replaces those
 * texts with strings looked up through the controller. It then creates a filter, builds the table
 * model from it and wires the buttons and the settings popup through TmTabelle. Edits in the
 * search field reach feldeGeaendert, which rebuilds the filter from the text, refreshes the table
 * and updates the count label. formReady turns true only after all of this wiring is done.
 */
package melvelia.menu;

import java.awt.Cursor;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.table.DefaultTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmZahl;

@SuppressWarnings("serial")
public final class MenuCategoryPanel extends JPanel implements InterfaceWaitCursor, TmListenersInterface {

	/**
	 * Set only after the components are laid out; every text lookup and TmTabelle call below needs
	 * it.
	 */
	protected Controller controller;

	private JScrollPane scrollPane;
	JTable table;

	TabellenModell tableModel;

	private JPanel contentPanel;

	/**
	 * Stays false for the whole constructor and is set as its last step; isFormInitialisiert
	 * reports it.
	 */
	private boolean formReady = false;

	private JLabel countLabel;

	private JButton printButton;
	private JButton pdfButton;
	private JButton addButton;
	private JButton editButton;
	private JButton deleteButton;
	private JButton settingsButton;
	private JTextField searchField;

	/**
	 * Holds the search conditions; the same object is given to the table model, so conditions
	 * added here decide which rows the table shows.
	 */
	private PanelEinstellungListe_Filter_BenDef filter;
	private JButton exportButton;
	private JLabel searchLabel;
	/**
	 * Table identifier passed to every TmTabelle call and to the add, delete and edit listeners;
	 * as a public static field, a change to it affects every instance.
	 */
	public static int tabId = 2451;
	/**
	 * Static, so each constructed panel overwrites it with the controller's text for the key
	 * "kategorien".
	 */
	static String categoryName;

	public MenuCategoryPanel(Controller controller) {
		this.contentPanel = new JPanel();
		this.addButton = new JButton();
		this.deleteButton = new JButton();
		this.editButton = new JButton();
		this.scrollPane = new JScrollPane();
		this.table = new JTable();
		this.countLabel = new JLabel();
		this.settingsButton = new JButton();
		this.searchLabel = new JLabel();
		this.searchField = new JTextField();
		this.printButton = new JButton();
		this.exportButton = new JButton();
		this.pdfButton = new JButton();

		// Icons load from the classpath root; if a resource is missing, getResource returns null
		// and creating the ImageIcon fails, which stops construction.
		this.addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png")));
		// These fixed texts and tooltips are replaced further down with controller strings once
		// the controller is assigned.
		this.addButton.setText("Ausgabe");
		this.addButton.setToolTipText("Ausgabe hionzuf\u00fcgen (F1)");
		this.addButton.setName("");
		this.addButton.addActionListener(new MenuCategoryAddButtonNoopListener(this));

		this.deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
		this.deleteButton.setToolTipText("");
		this.deleteButton.addActionListener(new MenuCategoryDeleteButtonNoopListener(this));

		this.editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
		this.editButton.setToolTipText("");
		this.editButton.addActionListener(new MenuCategoryEditButtonNoopListener(this));

		this.table.setModel(new DefaultTableModel(new Object[][] {
				new Object[] { null, null, null, null }, new Object[] { null, null, null, null },
				new Object[] { null, null, null, null }, new Object[] { null, null, null, null }, },
				new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
		this.table.setRowHeight(20);
		this.scrollPane.setViewportView(this.table);

		this.countLabel.setText("[0]");

		this.settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png")));
		this.settingsButton.setToolTipText("");
		this.settingsButton.addActionListener(new MenuCategorySettingsButtonNoopListener(this));

		this.searchLabel.setText("Suchbegriff:");

		// Cleared again before the field listener is attached, so the first refresh runs without a
		// search term.
		this.searchField.setText("jTextField1");

		this.printButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png")));
		this.printButton.setToolTipText("Drucken");
		this.printButton.setFocusPainted(false);
		this.printButton.setMaximumSize(new Dimension(57, 33));
		this.printButton.setMinimumSize(new Dimension(57, 33));
		this.printButton.setPreferredSize(new Dimension(57, 33));
		this.printButton.addActionListener(new MenuCategoryPrintListener(this));

		this.exportButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png")));
		this.exportButton.setToolTipText("Exportieren");
		this.exportButton.setFocusPainted(false);
		this.exportButton.addActionListener(new MenuCategoryExportListener(this));

		this.pdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png")));
		this.pdfButton.setToolTipText("Als pdf-Datei speichern");
		this.pdfButton.setFocusPainted(false);
		this.pdfButton.addActionListener(new MenuCategoryPdfListener(this));

		// The horizontal layout places the scroll pane full width and the toolbar row above it;
		// the flexible 423 gap pushes the count label and settings button to the right edge.
		GroupLayout contentPanelLayout = new GroupLayout(this.contentPanel);
		this.contentPanel.setLayout(contentPanelLayout);
		contentPanelLayout.setHorizontalGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(
				contentPanelLayout.createSequentialGroup().addContainerGap().addGroup(contentPanelLayout
						.createParallelGroup(Alignment.LEADING).addComponent(this.scrollPane)
						.addGroup(contentPanelLayout.createSequentialGroup().addComponent(this.addButton)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(this.editButton, GroupLayout.PREFERRED_SIZE, 31,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(this.deleteButton, GroupLayout.PREFERRED_SIZE, 32,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(this.printButton, GroupLayout.PREFERRED_SIZE, 31,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(this.exportButton, GroupLayout.PREFERRED_SIZE, 33,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(this.pdfButton, GroupLayout.PREFERRED_SIZE, 33,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(ComponentPlacement.RELATED).addComponent(this.searchLabel)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(this.searchField, GroupLayout.PREFERRED_SIZE, 128,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(ComponentPlacement.RELATED, 423, Short.MAX_VALUE)
								.addComponent(this.countLabel).addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(this.settingsButton, GroupLayout.PREFERRED_SIZE, 32,
										GroupLayout.PREFERRED_SIZE)))
						.addContainerGap()));
		// The vertical layout stacks the toolbar row, a 3 pixel gap and the scroll pane; the pane
		// starts at 426 pixels high and takes any extra height.
		contentPanelLayout.setVerticalGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING, contentPanelLayout.createSequentialGroup().addContainerGap()
						.addGroup(contentPanelLayout.createParallelGroup(Alignment.TRAILING)
								.addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
										.addComponent(this.settingsButton)
										.addGroup(contentPanelLayout.createSequentialGroup().addGap(9, 9, 9)
												.addComponent(this.countLabel)))
								.addGroup(contentPanelLayout.createSequentialGroup()
										.addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING, false)
												.addComponent(this.editButton, GroupLayout.PREFERRED_SIZE, 33,
														GroupLayout.PREFERRED_SIZE)
												.addComponent(this.deleteButton, GroupLayout.PREFERRED_SIZE, 33,
														GroupLayout.PREFERRED_SIZE)
												.addComponent(this.printButton, GroupLayout.PREFERRED_SIZE, 33,
														GroupLayout.PREFERRED_SIZE)
												.addGroup(contentPanelLayout.createSequentialGroup().addGap(5, 5, 5)
														.addGroup(contentPanelLayout
																.createParallelGroup(Alignment.BASELINE)
																.addComponent(this.searchLabel)
																.addComponent(this.searchField,
																		GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.PREFERRED_SIZE)))
												.addGroup(Alignment.TRAILING, contentPanelLayout
														.createParallelGroup(Alignment.LEADING)
														.addComponent(this.pdfButton, GroupLayout.PREFERRED_SIZE, 33,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(this.exportButton, GroupLayout.PREFERRED_SIZE,
																33, GroupLayout.PREFERRED_SIZE))
												.addComponent(this.addButton, GroupLayout.PREFERRED_SIZE, 33,
														GroupLayout.PREFERRED_SIZE))
										.addGap(3, 3, 3)))
						.addComponent(this.scrollPane, GroupLayout.DEFAULT_SIZE, 426, Short.MAX_VALUE)
						.addContainerGap()));
		// The outer layout stretches the content panel to fill this panel in both directions.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING)
				.addComponent(this.contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
				.addComponent(this.contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		this.controller = controller;
		// Tooltip strings are kept in locals because setBE_und_DoppelClick takes them together
		// with their buttons.
		final String addBtnTooltip = this.controller.s("hinzufuegen");
		final String delBtnTooltip = this.controller.s("loeschen");
		final String editBtnTooltip = this.controller.s("aendern");
		final String settingsBtnTooltip = this.controller.s("einstellungen");
		categoryName = controller.s("kategorien");
		this.addButton.setText(this.controller.s("kategorie"));
		this.addButton.setToolTipText(this.controller.s("hinzufuegen"));
		this.editButton.setToolTipText(this.controller.s("aendern"));
		this.deleteButton.setToolTipText(this.controller.s("loeschen"));
		this.searchLabel.setText("   " + this.controller.s("filterbegriff") + ":");
		this.searchField.setText("");
		this.printButton.setToolTipText(this.controller.s("tabelle_ausdrucken"));
		this.exportButton.setToolTipText(this.controller.s("tabelle_in_csv-format_exportieren"));
		this.pdfButton.setToolTipText(this.controller.s("tabelle_als_pdf-datei_abspeichern"));
		this.settingsButton.setToolTipText(this.controller.s("tabelleneinstellungen"));


		// ================================ Tabellen-Start
		// ===================================== //

		this.filter = new PanelEinstellungListe_Filter_BenDef(this.controller);

		this.tableModel = TmTabelle.setTabMod(this.controller, tabId, 0, table, this.filter);

		// The count shows the table's row count after setup, formatted by TmZahl and put in
		// brackets, for example "[12]".
		if (countLabel != null) {
			countLabel.setText("[" + TmZahl.getZahlToString(this.controller, table.getRowCount()) + "]");
		}

		// Each listener gets the table id, the table and the count label so it can act on the
		// selected row and update the count.
		addButton.addActionListener(new AddMenuCategoryListener(this, tabId, table, countLabel));

		deleteButton.addActionListener(new DeleteMenuCategoryListener(this, tabId, table, countLabel));

		editButton.addActionListener(new EditMenuCategoryListener(this, tabId, table, countLabel));

		// initEinstPopup runs twice: here it is bound to the settings button, and below, with no
		// button, its result goes to setBE_und_DoppelClick.
		TmTabelle.initEinstPopup(this.controller, settingsButton, tabId, 0, this.tableModel, table);

		TmTabelle.setBE_und_DoppelClick(table,
				TmTabelle.initEinstPopup(this.controller, null, tabId, 0, this.tableModel, table), addButton,
				addBtnTooltip, deleteButton, delBtnTooltip, editButton, editBtnTooltip, settingsButton,
				settingsBtnTooltip);


		// ============================= Listeners
		// ========================================== //

		TmListeners.initListener(this, this.searchField, 0);


		// ==================================== end Listeners init
		// ================================== //
		this.formReady = true;

	}
	// ==============================================================================================
	// ========================BEGIN_METHODES========================================================
	// ==============================================================================================

	public final void setCursorWait() {
		// Sets the wait cursor on both the controller and the table; setCursorDefault must follow
		// to restore both.
		this.controller.setCursorWait();
		this.table.setCursor(new Cursor(Cursor.WAIT_CURSOR));
	}

	public final void setCursorDefault() {
		this.controller.setCursorDefault();
		this.table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

	}

	@Override
	public final boolean isFormInitialisiert() {
		if (this.formReady) {
			return true;
		} else {
			return false;
		}

	}

	@Override
	public final void feldeGeaendert(int feldIndex) {

		// Only index 0, the search field, is handled; any other index does nothing.
		switch (feldIndex) {
		case 0:
			// Old conditions are removed first, so each edit replaces the previous search instead
			// of adding to it; empty or blank text leaves no condition, so all rows show again.
			this.filter.removeAllBedingungen();

			String searchText = this.searchField.getText().trim();
			if (!searchText.isEmpty()) {
				// Suchbegriff über mehrere Spalten filtern
				List<Integer> indexe = new ArrayList<>();
				// The search term is matched against columns 4, 5, 6, 7 and 10 in one condition;
				// the mode value 6 is passed unchanged to addBedingung.
				indexe.add(4);
				indexe.add(5);
				indexe.add(6);
				indexe.add(7);
				indexe.add(10);
				this.filter.addBedingung(indexe, searchText, 6);
			}
			// The count is read after the refresh, so it shows the filtered rows: if 40 rows exist
			// and 3 match, the label reads "[3]".
			TmTabelle.refreshTabelle(this.tableModel, null, this.table);
			if (this.countLabel != null) {
				this.countLabel.setText("[" + TmZahl.getZahlToString(this.controller, this.table.getRowCount()) + "]");
			}
			break;
		}

	}
}
