/*
 * Edit form for one price category record: name, priority, description, created and updated
 * timestamps, and a table of periods that belong to the record. The constructor builds the
 * widgets, translates the labels and proposes a priority. The host then calls setObjToGui, which
 * loads the row or asks the controller for a fresh id and binds the period table (table 2456,
 * filtered on column 0 equal to that id). Before saving, sindEingabenKorrekt validates the input
 * against the category table 2455. setGuiToObj then writes the fields back and condenses the
 * matching period rows into one text column per period type, so it relies on the id and timestamps
 * set by setObjToGui.
 */
package melvelia.menu;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

/**
 * Implements the InterfacePanel_Edit contract, so the hosting tab calls the setters, the
 * validation and the Esc/close hooks below rather than this class driving itself.
 */
public final class PreiskategorieEditPanel extends JPanel implements InterfacePanel_Edit {
	Controller controller;
	private DataboxZeile row;
	/**
	 * Holds the current time, set in initGui, until setObjToGui finds a non-empty column 0 in the
	 * loaded row.
	 */
	private String createdStamp;
	/**
	 * Starts equal to createdStamp and is replaced by row column 2 when that column is non-empty.
	 */
	private String updatedStamp;
	/**
	 * Stays false while the constructor runs and is reported through isFormInitialisiert, so
	 * callers can tell setup from user edits.
	 */
	private boolean formInitialized = false;
	private PanelEinstellungListe_Filter_BenDef filter;
	TabellenModell tableModel;
	private InterfaceOpenReiter reiter;
	/**
	 * Remains 0 until setObjToGui runs; it is then the filter key for period rows and the record
	 * excluded from the priority clash check.
	 */
	int id = 0;
	/**
	 * Scratch buffers, one per period type "0" to "7", that setGuiToObj rebuilds on each call and
	 * copies into columns 7 to 14.
	 */
	private String periodsType0 = "";
	private String periodsType1 = "";
	private String periodsType2 = "";
	private String periodsType3 = "";
	private String periodsType4 = "";
	private String periodsType5 = "";
	private String periodsType6 = "";
	private String periodsType7 = "";
	/**
	 * Creates new form PreiskategorieEditPanel
	 */
	public PreiskategorieEditPanel(Controller controller, InterfaceOpenReiter reiter, DataboxZeile row) {
		initComponents();
		// initGui reads controller, so the assignments must come after initComponents, which
		// creates the widgets, and before initGui.
		PreiskategorieEditPanel.this.controller = controller;
		PreiskategorieEditPanel.this.reiter = reiter;
		PreiskategorieEditPanel.this.row = row;
		initGui();			
		// Only hidden; setObjToGui still attaches the settings popup and tooltip to it.
		settingsButton.setVisible(false);
		formInitialized = true;
	}

	private void initComponents() {
		generalPanel = new JPanel();
		createdLabel = new JLabel();
		updatedLabel = new JLabel();
		updatedDateLabel = new JLabel();
		createdDateLabel = new JLabel();
		createdTimeLabel = new JLabel();
		updatedTimeLabel = new JLabel();
		priceCategoryField = new JTextField();
		priorityField = new JTextField();
		priorityLabel = new JLabel();
		priceCategoryLabel = new JLabel();
		descriptionLabel = new JLabel();
		descriptionScrollPane = new JScrollPane();
		descriptionArea = new JTextArea();
		periodPanel = new JPanel();
		tableScrollPane = new JScrollPane();
		table = new JTable();
		addButton = new JButton();
		editButton = new JButton();
		deleteButton = new JButton();
		settingsButton = new JButton();

		generalPanel.setBorder(BorderFactory.createTitledBorder("Allgemein"));
		createdLabel.setText("createdt:");
		updatedLabel.setText("updatedt:");
		// Placeholder texts; setObjToGui overwrites all four date and time labels.
		updatedDateLabel.setText("jLabel10");
		createdDateLabel.setText("jLabel3");
		createdTimeLabel.setText("jLabel4");
		updatedTimeLabel.setText("jLabel11");
		// initGui clears the name field and overwrites the priority field with a suggestion.
		priceCategoryField.setText("jTextField1");
		priorityField.setText("jTextField2");
		priorityLabel.setText("Priorit\u00e4t:");
		priceCategoryLabel.setText("Preisbezeichnung:");
		descriptionLabel.setText("Beschreibung:");
		descriptionArea.setColumns(20);
		// Gives the multi-line description the same font as the single-line text fields.
		descriptionArea.setFont(UIManager.getFont("TextField.font"));
		descriptionArea.setLineWrap(true);
		descriptionArea.setRows(2);
		descriptionArea.setWrapStyleWord(true);
		descriptionScrollPane.setViewportView(descriptionArea);

		GroupLayout generalLayout = new GroupLayout(generalPanel);
		generalPanel.setLayout(generalLayout);
		generalLayout.setHorizontalGroup(
			generalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING, generalLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
					.addComponent(descriptionLabel)
					.addComponent(priorityLabel)
					.addComponent(priceCategoryLabel)
					.addComponent(updatedLabel)
					.addComponent(createdLabel))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(descriptionScrollPane, GroupLayout.DEFAULT_SIZE, 311, Short.MAX_VALUE)
					.addComponent(priceCategoryField)
					.addGroup(generalLayout.createSequentialGroup()
						.addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addGroup(generalLayout.createSequentialGroup()
								.addComponent(createdDateLabel)
								.addGap(18, 18, 18)
								.addComponent(createdTimeLabel))
							.addGroup(generalLayout.createSequentialGroup()
								.addComponent(updatedDateLabel)
								.addGap(18, 18, 18)
								.addComponent(updatedTimeLabel))
							.addComponent(priorityField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
						.addGap(0, 0, Short.MAX_VALUE)))
				.addContainerGap())
		);
		generalLayout.setVerticalGroup(
			generalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(generalLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(createdLabel)
					.addComponent(createdDateLabel)
					.addComponent(createdTimeLabel))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(updatedLabel)
					.addComponent(updatedDateLabel)
					.addComponent(updatedTimeLabel))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(priceCategoryLabel)
					.addComponent(priceCategoryField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(priorityLabel)
					.addComponent(priorityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(descriptionLabel)
					.addComponent(descriptionScrollPane, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		periodPanel.setBorder(BorderFactory.createTitledBorder("Zeitraum"));
		// Placeholder 4x4 model; setObjToGui replaces it through TmTabelle.setTabMod.
		table.setModel(new DefaultTableModel(
			new Object[][] {
				{null, null, null, null},
				{null, null, null, null},
				{null, null, null, null},
				{null, null, null, null}
			},
			new String[] {
				"Title 1", "Title 2", "Title 3", "Title 4"
			}
		));
		table.setRowHeight(20);
		tableScrollPane.setViewportView(table);

		// Icons are loaded from the root of the classpath by absolute resource name.
		addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png")));
		addButton.setToolTipText("");
		// Swing notifies every registered listener, so this one runs alongside the listener that
		// setObjToGui adds to the same button.
		addButton.addActionListener(new PeriodAddButtonNoopListener(this));

		editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
		editButton.setToolTipText("");
		editButton.addActionListener(new PeriodEditButtonNoopListener(this));

		deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
		deleteButton.setToolTipText("");
		deleteButton.addActionListener(new PeriodDeleteButtonNoopListener(this));

		settingsButton.setIcon(new ImageIcon(getClass().getResource("/einst24.png")));
		settingsButton.setToolTipText("");
		settingsButton.addActionListener(new PeriodSettingsButtonNoopListener(this));

		GroupLayout periodLayout = new GroupLayout(periodPanel);
		periodPanel.setLayout(periodLayout);
		// Stacks the four buttons in a narrow column to the left of the period table, which takes
		// the remaining width.
		periodLayout.setHorizontalGroup(
			periodLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING, periodLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(periodLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
					.addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
					.addComponent(editButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
					.addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(tableScrollPane, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
				.addContainerGap())
		);
		periodLayout.setVerticalGroup(
			periodLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(periodLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(periodLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(tableScrollPane, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
					.addGroup(periodLayout.createSequentialGroup()
						.addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
						.addGap(0, 149, Short.MAX_VALUE)))
				.addContainerGap())
		);

		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(generalPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(periodPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addContainerGap())
		);
		// The general panel keeps its preferred height, and the period panel absorbs any extra
		// vertical space.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(generalPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(periodPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
	}
	@Override
	public String getPanelTitelEdit() {
		// Both titles are translated through controller.s with a fixed key.
		return controller.s("aendern");
	}
	@Override
	public String getPanelTitelNew() {
		return controller.s("anlegen");
	}

	/**
	 * Replaces the design-time German texts with translated ones and prepares the defaults for a
	 * new record.
	 */
	private void initGui() {
		((TitledBorder)generalPanel.getBorder()).setTitle(controller.s("allgemein"));
		createdLabel.setText(controller.s("createdt") + ":");
		updatedLabel.setText(controller.s("geaendert") + ":");
		priceCategoryLabel.setText(controller.s("preiskategorie") + ":");
		priorityLabel.setText(controller.s("prioritaet") + ":");
		descriptionLabel.setText(controller.s("beschreibung") + ":");
		( (TitledBorder) periodPanel.getBorder() ).setTitle(controller.s("zeitraum"));
		// A new record therefore shows identical created and updated times until a loaded row
		// overrides them.
		createdStamp = TmTimestamp.getCurTimeStamp();
		updatedStamp = createdStamp;
		TmTabelle.setStyle(table);
		priceCategoryField.setText("");
		descriptionArea.setText("");
		TmTextArea.turnOffTabs(descriptionArea);
		// Naechsten Zehner oberhalb der hoechsten Prioritaet vorschlagen
		int prio = findMaxPriority() + 1;
		// Rounds up to the next multiple of ten: a highest priority of 23 gives 24 and then 30, a
		// highest of 30 gives 31 and then 40, and an empty table gives 1 and then 10.
		while(prio % 10 != 0)
			prio++;
		priorityField.setText("" + prio);
	}
	@Override
	public void setObjToGui(DataboxZeile o) {
		row = o;
		if(o == null) {
			id = controller.newDto().getId();
		}
		else {
			id = o.getId();
			// An empty column keeps the timestamp that initGui set, so a row that was never
			// stamped still shows the current time.
			if(!o.get(0).isEmpty())
				createdStamp = o.get(0);
			if(!o.get(2).isEmpty())
				updatedStamp = o.get(2); 
		}
		
		final String addBEStr = controller.s("hinzufuegen");
		addButton.setToolTipText(addBEStr);
		final String delBEStr = controller.s("loeschen");
		deleteButton.setToolTipText(delBEStr);
		final String edBEStr = controller.s("aendern");
		editButton.setToolTipText(edBEStr);
		final String einstBEStr = controller.s("einstellungen");
		filter = new PanelEinstellungListe_Filter_BenDef(controller);
		// Condition on column 0 equal to the id, so the table lists only periods that belong to
		// this category.
		filter.addBedingung(0, ""+id);
		// Tabellen- Modell:
		tableModel = TmTabelle.setTabMod(controller, 2456, 0, table, filter);
		// Hinzufuegen:
		addButton.addActionListener(new AddPeriodListener(PreiskategorieEditPanel.this, table, null));
		// Loeschen:
		deleteButton.addActionListener(new DeletePeriodListener(PreiskategorieEditPanel.this, table, null));
		// Aendern:
		editButton.addActionListener(new EditPeriodListener(PreiskategorieEditPanel.this, table, null));
		// Einstellungen:
		TmTabelle.initEinstPopup(controller, settingsButton, 2456, 0, tableModel, table);
		// The popup from a second initEinstPopup call, made without a button, is passed to
		// setBE_und_DoppelClick together with each button and its tooltip text.
		TmTabelle.setBE_und_DoppelClick(table, 
				TmTabelle.initEinstPopup(controller, null, 2456, 0, tableModel, table), 
				addButton, addBEStr, deleteButton, delBEStr, 
				editButton, edBEStr,
				settingsButton, einstBEStr
				);
		
		// Rendered after the row has been read, so the labels show the loaded stamps when present.
		createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createdStamp));
		createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdStamp));
		updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, updatedStamp));
		updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updatedStamp));
		// For a new record the name, description and suggested priority from initGui stay as they
		// are.
		if(o == null)
			return;
		// Columns 4, 5 and 6 hold name, priority and description, mirroring what setGuiToObj
		// writes.
		priceCategoryField.setText(o.get(4));
		priorityField.setText(o.get(5));
		descriptionArea.setText(o.get(6));
	}
	@Override
	public void setGuiToObj(DataboxZeile o) {
		// With id 0, meaning setObjToGui has not run, the target row keeps whatever id it already
		// has.
		if(id != 0) {
			o.setId(id);
		}
		o.set(0, createdStamp);
		// An empty column 2 marks a row that was never saved, so updated equals created; otherwise
		// the current time becomes the new update stamp.
		if(o.get(2).isEmpty())
			o.set(2, createdStamp);
			else
				o.set(2, TmTimestamp.getCurTimeStamp());
		o.set(4, priceCategoryField.getText());
		o.set(5, priorityField.getText());
		o.set(6, descriptionArea.getText());
		
		// Reset first so that repeated saves do not append to the previous summary.
		periodsType0 = periodsType1 = periodsType2 = periodsType3 = periodsType4 = periodsType5 = periodsType6 = periodsType7 = "";
		// Scans every period row in table 2456 and keeps those whose column 0 matches this id as
		// text; type values other than "0" to "7" are skipped.
		for(DataboxZeile zeile : controller.getData().getTabelle(2456, 0).getZeilen()) {
			if(zeile.get(0).equals(""+id)) {
				String type = zeile.get(1);
				if(type.equals("0")) {
					if(!periodsType0.isEmpty())
						periodsType0 += ", ";
					// Type 0 includes dates, converted by dbToGui from columns 2 and 5, with times
					// from columns 3:4 and 6:7, giving "<date> 8:00-<date> 12:30".
					periodsType0 += TmDatum.dbToGui(controller, zeile.get(2));
					periodsType0 += " " + zeile.get(3);
					periodsType0 += ":" + zeile.get(4);
					periodsType0 += "-" + TmDatum.dbToGui(controller, zeile.get(5));
					periodsType0 += " " + zeile.get(6);
					periodsType0 += ":" + zeile.get(7);
				}
				else if(type.equals("1")) {
					if(!periodsType1.isEmpty())
						periodsType1 += ", ";
					// Times only: columns 3, 4, 6 and 7 holding "8", "00", "12", "30" give
					// "8:00-12:30", and a second row appends ", 14:00-18:00".
					periodsType1 += zeile.get(3) + ":" +
							zeile.get(4) + "-" +
							zeile.get(6) + ":" +
							zeile.get(7);
				}
				else if(type.equals("2")) {
					if(!periodsType2.isEmpty())
						periodsType2 += ", ";
					periodsType2 += zeile.get(3) + ":" +
							zeile.get(4) + "-" +
							zeile.get(6) + ":" +
							zeile.get(7);
				}
				else if(type.equals("3")) {
					if(!periodsType3.isEmpty())
						periodsType3 += ", ";
					periodsType3 += zeile.get(3) + ":" +
							zeile.get(4) + "-" +
							zeile.get(6) + ":" +
							zeile.get(7);
				}
				else if(type.equals("4")) {
					if(!periodsType4.isEmpty())
						periodsType4 += ", ";
					periodsType4 += zeile.get(3) + ":" +
							zeile.get(4) + "-" +
							zeile.get(6) + ":" +
							zeile.get(7);
				}
				else if(type.equals("5")) {
					if(!periodsType5.isEmpty())
						periodsType5 += ", ";
					periodsType5 += zeile.get(3) + ":" +
							zeile.get(4) + "-" +
							zeile.get(6) + ":" +
							zeile.get(7);
				}
				else if(type.equals("6")) {
					if(!periodsType6.isEmpty())
						periodsType6 += ", ";
					periodsType6 += zeile.get(3) + ":" +
							zeile.get(4) + "-" +
							zeile.get(6) + ":" +
							zeile.get(7);
				}
				else if(type.equals("7")) {
					if(!periodsType7.isEmpty())
						periodsType7 += ", ";
					periodsType7 += zeile.get(3) + ":" +
							zeile.get(4) + "-" +
							zeile.get(6) + ":" +
							zeile.get(7);
				}
			}
		}
		// One column per type, in type order, so type 0 lands in column 7 and type 7 in column 14.
		o.set(7, periodsType0);
		o.set(8, periodsType1);
		o.set(9, periodsType2);
		o.set(10, periodsType3);
		o.set(11, periodsType4);
		o.set(12, periodsType5);
		o.set(13, periodsType6);
		o.set(14, periodsType7);
	}
	@Override
	public boolean sindEingabenKorrekt() {
		// Collects every error before showing any, so the user sees all problems in one message.
		FehlerMeldungController fc = new FehlerMeldungController(controller);
		if(priceCategoryField.getText().isEmpty())
			fc.addFehlerLeeresFeld(controller.s("preiskategorie"));
		// Any value below zero, including the -1 default handed to TmUtils.pars, is reported as
		// incorrect, and the clash check is then skipped.
		int prio = TmUtils.pars(priorityField.getText(), -1);
		if(prio < 0) {
			fc.addFehlerInkorrektesFeld(controller.s("prioritaet"));
		}
		else {
			if(isPriorityInUse(prio)) {
				fc.addFehlerInkorrektesFeld(controller.s("prioritaet"));
			}
		}
		
		// On any collected error the message is shown and false keeps the record from being
		// accepted.
		if(fc.istFehlerhaft()) {
			fc.showFehlermeldung();
			return false;
		}
		
		
		return true;
	}
	/**
	 * Priorities must be unique across table 2455; the row with this panel's id is skipped, so an
	 * edited record may keep its own priority.
	 */
	private boolean isPriorityInUse(int prio) {
		for(DataboxZeile zeile : controller.getData().getTabelle(2455, 0).getZeilen()) {
			// Compared as text, so a stored "010" would not match the priority 10.
			if(zeile.get(5).equals(""+prio) &&
					zeile.getId() != id)
				return true;
		}
		return false;
	}
	@Override
	public JPanel getPanel() {
		return PreiskategorieEditPanel.this;
	}
	@Override
	public boolean tabEscFragen() {
		// Esc closes without asking, so the question title and message below are not used on that
		// path.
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
		// Reports that the save choice succeeded without doing any work itself.
		return true;
	}
	@Override
	public void tabEscClickCancel() {
		
	}
	@Override
	public void feldeGeaendert(int i) {
	}
	@Override
	public boolean isFormInitialisiert() {
		// False only while the constructor is still running.
		return formInitialized;
	}
	@Override
	public void tabClose(int i) {
		// Delegates closing to the reiter passed in through the constructor.
		reiter.tabClose(i);
	}
	// Getter von row:
	@Override
	public DataboxZeile getObj() {
		return row;
	}
	@Override
	public void setEnterKeyListener(IListener l) {
		// Enter triggers l in both single-line fields; the description area gets no Enter
		// listener.
		TmListeners.initEnterListener(l, priceCategoryField);
		TmListeners.initEnterListener(l, priorityField);
	}
	/**
	 * Returns the largest parsable priority in table 2455, or 0 when the table is empty or holds
	 * only unparsable or negative values, because -1 never exceeds the starting 0.
	 */
	private int findMaxPriority() {
		int greatest = 0;
		
		for(DataboxZeile zeile : controller.getData()
				.getTabelle(2455, 0).getZeilen()) {
			final int curr = TmUtils.pars(zeile.get(5), -1);
			if(curr > greatest)
				greatest = curr;
		}
		return greatest;
	}

	private JButton deleteButton;
	private JButton editButton;
	private JButton settingsButton;
	private JButton addButton;
	private JLabel createdLabel;
	private JLabel updatedDateLabel;
	private JLabel updatedTimeLabel;
	private JLabel updatedLabel;
	private JLabel createdDateLabel;
	private JLabel createdTimeLabel;
	private JLabel priceCategoryLabel;
	private JLabel priorityLabel;
	private JLabel descriptionLabel;
	private JPanel generalPanel;
	private JPanel periodPanel;
	private JScrollPane descriptionScrollPane;
	private JScrollPane tableScrollPane;
	JTable table;
	private JTextArea descriptionArea;
	private JTextField priceCategoryField;
	private JTextField priorityField;
}
