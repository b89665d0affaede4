/*
 * Shows one selected record read-only in a fixed-size Swing panel and supplies the list
 * configuration and edit panel that an owning settings list uses. The constructor builds the
 * widgets, sets every caption from leitsystem.s with a colon appended, and fills listConfig. The
 * owner passes selected rows to showDataboxZeile, which keeps the first row in selectedZeile and
 * copies its columns into non-editable fields, or clears them when nothing is selected.
 * refreshTexts and fillFields share selectedZeile, so re-running the caption setup redraws the
 * current row instead of blanking it.
 */
package melvelia.menu;

import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmZeit;

/**
 * The owner reaches this panel through the interface methods getPanel, getConfig, setPanelTabelle,
 * showDataboxZeile and getPanelEinstellung_Edit, and nothing else is public.
 */
public final class PreiskategorieDetailPanel extends javax.swing.JPanel implements InterfacePanelEinstellungen_Detail {

	/**
	 * Controller given at construction; used for caption keys, for date and time formatting in
	 * fillFields, and handed to every edit panel.
	 */
	private Controller leitsystem;

	/**
	 * Created at field initialisation, so it already exists when the constructor body sets its
	 * values; getConfig returns this same instance every time.
	 */
	private PanelEinstellungListeConfig listConfig = new PanelEinstellungListeConfig();
	/**
	 * Row currently shown, or null when nothing is selected; set only by showDataboxZeile.
	 */
	private DataboxZeile selectedZeile;

	public PreiskategorieDetailPanel(Controller leitsystem) {
		super();
		this.leitsystem = leitsystem;
		
		// Must come before refreshTexts, which writes to the labels and fields created here; the
		// other order would hit null components.
		initComponents();

		// selectedZeile is still null at this point, so this only sets captions and empties the
		// value fields.
		refreshTexts();
		listConfig.setJtreeName(leitsystem.s("preiskategorien"));
		listConfig.setJtreeIcon("16_16/rechnungspositionen_16_16.png");
		listConfig.setTabelleNummer(2455);
		listConfig.setTabellenVariante(0);
		listConfig.setFilter1Hide(false);
		listConfig.setFilter2Hide(false);
		// With multi-select on, showDataboxZeile can receive several rows, but only the first one
		// is displayed.
		listConfig.setMultiSelect(true);
		listConfig.setFeldNoDel(6);
		listConfig.setPanelDetailHide(true);
	}

	/**
	 * Builds a new PreiskategorieEditPanel on each call, with null for both trailing arguments; no
	 * instance is cached, so each caller gets its own.
	 */
	public final InterfacePanel_Edit getPanelEinstellung_Edit() {
		return new PreiskategorieEditPanel(leitsystem, null, null);
	}

	/**
	 * Sets captions, then empties every value field and date/time label, then refills from
	 * selectedZeile if one is set. The net result is current captions plus the values of the
	 * current selection, or empty fields if there is none.
	 */
	private void refreshTexts() {
		salutationLabel.setText(leitsystem.s("anrede")+":");
		name1Label.setText(leitsystem.s("name1")+":");
		firstNameLabel.setText(leitsystem.s("name2")+":");
		suffixLabel.setText(leitsystem.s("name3")+":");
		birthDateLabel.setText(leitsystem.s("geburtsdatum")+":");
		birthPlaceLabel.setText(leitsystem.s("geburtsort")+":");
		numberLabel.setText(leitsystem.s("nummer")+":");
		createdtLabel.setText(leitsystem.s("createdt")+":");		
		updatedtLabel.setText(leitsystem.s("geaendert")+":");
		internalNoteLabel.setText(leitsystem.s("interne_notiz")+":");
		
		// Clearing first means no value from an earlier row survives when selectedZeile is null,
		// or when the new row leaves a column out of what fillFields writes.
		name1Field.setText("");
		firstNameField.setText("");
		suffixField.setText("");
		birthDateField.setText("");
		birthPlaceField.setText("");
		salutationField.setText("");
		numberField.setText("");		
		noteArea.setText("");
		createdDateLabel.setText("");
		createdTimeLabel.setText("");
		updatedDateLabel.setText("");
		updatedTimeLabel.setText("");

		// The button caption gets no colon, unlike the label captions above.
		openButton.setText(leitsystem.s("oeffnen"));
		borrowedLabel.setText(leitsystem.s("ausgeliehen")+":");

		if(selectedZeile != null){
			fillFields(selectedZeile);
		}
	}

	/**
	 * Copies columns of the row by fixed index: 4 number, 5 salutation, 6 name1, 7 firstName, 8
	 * suffix, 9 birth date, 10 birth place, 11 note, 0 created timestamp, 2 updated timestamp.
	 * Columns 1 and 3 are not shown. A null row returns at once and leaves the fields as they are.
	 */
	private void fillFields(DataboxZeile zeile){
		if(zeile == null){
			return;
		}
		
		name1Field.setText(zeile.get(6));
		firstNameField.setText(zeile.get(7));
		suffixField.setText(zeile.get(8));
		birthDateField.setText(zeile.get(9));
		birthPlaceField.setText(zeile.get(10));
		salutationField.setText(zeile.get(5));
		
		numberField.setText(zeile.get(4));
		noteArea.setText(zeile.get(11));
		// The same timestamp column feeds both the date label and the time label, so column 0
		// shows as two separate pieces; the time uses the controller's long time format.
		createdDateLabel.setText(TmDatum.getGuiDatumAusTS(leitsystem, zeile.get(0)));
		createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(leitsystem.getFormatTmZeitLang(), zeile.get(0)));
		// Column 2 is split the same way for the updated date and time.
		updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(leitsystem, zeile.get(2)));
		updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(leitsystem.getFormatTmZeitLang(), zeile.get(2)));
	}
	
	/**
	 * Returns this panel itself, so the owner embeds this very instance.
	 */
	public final javax.swing.JPanel getPanel() {
		return this;
	}

	@Override
	public final PanelEinstellungListeConfig getConfig() {
		return listConfig;
	}

	/**
	 * The given list panel is ignored; this class keeps no reference back to the list.
	 */
	public final void setPanelTabelle(PanelEinstellungListe panel) {
	}

	/**
	 * zeilen must not be null, since isEmpty is called on it directly. An empty list clears the
	 * selection; otherwise element 0 wins, so with three selected rows only the first is shown.
	 */
	public final void showDataboxZeile(List<DataboxZeile> zeilen) {
		if (zeilen.isEmpty()) {
			selectedZeile = null;
		} else {
			selectedZeile = zeilen.get(0);
		}

		// Also covers a list whose first element is null: that case falls through to refreshTexts
		// and shows empty fields.
		if (selectedZeile == null) {
			// refreshTexts clears every value and, with selectedZeile null, does not refill
			// anything.
			refreshTexts();
			return;
		}

		// Only the values are rewritten here; the captions keep what the last refreshTexts set.
		fillFields(selectedZeile);
	}

	/**
	 * Builds four side-by-side columns: the empty holderPanel, the detail form, the borrowed table
	 * with its button, and the internal note area. Captions set here are placeholders that
	 * refreshTexts overwrites straight after construction.
	 */
	private void initComponents() {
		holderPanel = new javax.swing.JPanel();
		detailFormPanel = new javax.swing.JPanel();
		name1Label = new javax.swing.JLabel();
		firstNameLabel = new javax.swing.JLabel();
		suffixLabel = new javax.swing.JLabel();
		name1Field = new javax.swing.JTextField();
		firstNameField = new javax.swing.JTextField();
		suffixField = new javax.swing.JTextField();
		birthDateLabel = new javax.swing.JLabel();
		birthDateField = new javax.swing.JTextField();
		birthPlaceLabel = new javax.swing.JLabel();
		birthPlaceField = new javax.swing.JTextField();
		numberLabel = new javax.swing.JLabel();
		salutationLabel = new javax.swing.JLabel();
		salutationField = new javax.swing.JTextField();
		numberField = new javax.swing.JTextField();
		createdDateLabel = new javax.swing.JLabel();
		createdTimeLabel = new javax.swing.JLabel();
		updatedDateLabel = new javax.swing.JLabel();
		updatedTimeLabel = new javax.swing.JLabel();
		createdtLabel = new javax.swing.JLabel();
		updatedtLabel = new javax.swing.JLabel();
		borrowPanel = new javax.swing.JPanel();
		borrowContentPanel = new javax.swing.JPanel();
		borrowedScrollPane = new javax.swing.JScrollPane();
		borrowedTable = new javax.swing.JTable();
		borrowedLabel = new javax.swing.JLabel();
		openButton = new javax.swing.JButton();
		noteFormPanel = new javax.swing.JPanel();
		internalNoteLabel = new javax.swing.JLabel();
		notesScrollPane = new javax.swing.JScrollPane();
		noteArea = new javax.swing.JTextArea();

		// Width and height are pinned by setting the same 1044 x 200 as minimum, maximum and
		// preferred size.
		setMaximumSize(new java.awt.Dimension(1044, 200));
		setMinimumSize(new java.awt.Dimension(1044, 200));
		setPreferredSize(new java.awt.Dimension(1044, 200));
		// A single row with four cells gives each of the four added children an equal share, about
		// 1044 / 4 = 261 pixels wide.
		setLayout(new java.awt.GridLayout(1, 4));

		holderPanel.setLayout(new java.awt.GridLayout(1, 1));
		add(holderPanel);

		// These German captions and the "label" texts below are replaced in the constructor by
		// refreshTexts, which sets captions from leitsystem.s and empties the value labels.
		name1Label.setText("Name:");

		firstNameLabel.setText("Vorname:");

		suffixLabel.setText("Zusatzname:");
		// Every value widget is made non-editable, so the panel only displays data; changes go
		// through the edit panel.
		name1Field.setEditable(false);
		firstNameField.setEditable(false);
		suffixField.setEditable(false);
		birthDateLabel.setText("Gebirtsdatum:");
		birthDateField.setEditable(false);
		birthPlaceLabel.setText("Geburtsort:");
		birthPlaceField.setEditable(false);
		numberLabel.setText("Nummer:");

		salutationLabel.setText("Anrede:");
		salutationField.setEditable(false);
		numberField.setEditable(false);
		createdDateLabel.setText("label");
		createdTimeLabel.setText("label");
		updatedDateLabel.setText("label");
		updatedTimeLabel.setText("label");
		createdtLabel.setText("createdt:");

		updatedtLabel.setText("updatedt:");

		// Horizontally, captions form one trailing-aligned column and values a second column after
		// an unrelated gap. The salutation field is fixed at 176 pixels, and the birth date field
		// at 74 pixels is followed on the same row by the birth place caption and field. The date
		// and time labels sit 18 pixels apart.
		GroupLayout detailFormPanelLayout = new GroupLayout(detailFormPanel);
		detailFormPanel.setLayout(detailFormPanelLayout);
		detailFormPanelLayout.setHorizontalGroup(detailFormPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				detailFormPanelLayout.createSequentialGroup().addContainerGap().addGroup(
						detailFormPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(
								salutationLabel).addComponent(numberLabel).addComponent(birthDateLabel).addGroup(
								detailFormPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
										suffixLabel).addComponent(firstNameLabel,
										GroupLayout.Alignment.TRAILING).addComponent(name1Label,
										GroupLayout.Alignment.TRAILING)).addComponent(createdtLabel)
								.addComponent(updatedtLabel)).addPreferredGap(
						LayoutStyle.ComponentPlacement.UNRELATED).addGroup(
						detailFormPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(name1Field).addComponent(firstNameField).addComponent(suffixField)
								.addComponent(numberField).addGroup(
										detailFormPanelLayout
												.createSequentialGroup()
												.addGroup(
														detailFormPanelLayout.createParallelGroup(
																GroupLayout.Alignment.LEADING).addGroup(
																detailFormPanelLayout.createSequentialGroup()
																		.addComponent(createdDateLabel)
																		.addGap(18, 18, 18)
																		.addComponent(createdTimeLabel)).addGroup(
																detailFormPanelLayout.createSequentialGroup()
																		.addComponent(updatedDateLabel)
																		.addGap(18, 18, 18)
																		.addComponent(updatedTimeLabel)).addComponent(
																salutationField,
																GroupLayout.PREFERRED_SIZE, 176,
																GroupLayout.PREFERRED_SIZE))
												.addGap(0, 0, Short.MAX_VALUE)).addGroup(
										detailFormPanelLayout
												.createSequentialGroup()
												.addComponent(
														birthDateField,
														GroupLayout.PREFERRED_SIZE, 74,
														GroupLayout.PREFERRED_SIZE)
												.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(
														birthPlaceLabel).addPreferredGap(
														LayoutStyle.ComponentPlacement.RELATED).addComponent(birthPlaceField)))
								.addContainerGap()));
		// Vertically, each caption sits on a baseline-aligned row with its field, in the order
		// salutation, name1, firstName, suffix, birth date with birth place, number, then the
		// created and updated rows at the bottom. Extra height goes to the final container gap,
		// not to the fields.
		detailFormPanelLayout.setVerticalGroup(detailFormPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				GroupLayout.Alignment.TRAILING,
				detailFormPanelLayout
						.createSequentialGroup()
						.addContainerGap()
						.addGroup(
								detailFormPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(
										salutationLabel).addComponent(salutationField,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
								detailFormPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(
										name1Label).addComponent(name1Field, GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
								detailFormPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(
										firstNameLabel).addComponent(firstNameField,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
								detailFormPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(
										suffixLabel).addComponent(suffixField, GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
								detailFormPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(
										birthDateLabel).addComponent(birthDateField,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE).addComponent(birthPlaceLabel).addComponent(
										birthPlaceField, GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
								detailFormPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(
										numberLabel).addComponent(numberField, GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
								detailFormPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(
										detailFormPanelLayout.createSequentialGroup().addGroup(
												detailFormPanelLayout.createParallelGroup(
														GroupLayout.Alignment.BASELINE).addComponent(createdDateLabel)
														.addComponent(createdTimeLabel)).addGap(23, 23, 23)).addGroup(
										detailFormPanelLayout.createSequentialGroup().addComponent(createdtLabel)
												.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
														detailFormPanelLayout.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
																.addComponent(updatedtLabel).addComponent(updatedDateLabel)
																.addComponent(updatedTimeLabel)))).addContainerGap(
								GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		// Added second, so it takes the second grid cell after holderPanel.
		add(detailFormPanel);

		borrowPanel.setLayout(new java.awt.BorderLayout());

		borrowedTable.setModel(new javax.swing.table.DefaultTableModel(new Object[][] { { null, null, null, null },
				{ null, null, null, null }, { null, null, null, null }, { null, null, null, null } }, new String[] {
				"Title 1", "Title 2", "Title 3", "Title 4" }));
		borrowedScrollPane.setViewportView(borrowedTable);

		borrowedLabel.setText("Ausgeliehen:");

		openButton.setText("\u00d6ffnen");
		openButton.setEnabled(false);
		GroupLayout borrowContentPanelLayout = new GroupLayout(borrowContentPanel);
		borrowContentPanel.setLayout(borrowContentPanelLayout);
		// The borrowed caption sits at the left and the button at the right, with a gap of at
		// least 133 pixels that stretches between them. The table spans the full width below them
		// and may shrink to zero.
		borrowContentPanelLayout.setHorizontalGroup(borrowContentPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				borrowContentPanelLayout.createSequentialGroup().addComponent(borrowedLabel).addPreferredGap(
						LayoutStyle.ComponentPlacement.RELATED,
						133, Short.MAX_VALUE).addComponent(openButton)).addComponent(borrowedScrollPane,
				GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE));
		// The table starts at 192 pixels high and takes any extra height, below the button and
		// caption row.
		borrowContentPanelLayout.setVerticalGroup(borrowContentPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				GroupLayout.Alignment.TRAILING,
				borrowContentPanelLayout
						.createSequentialGroup()
						.addContainerGap()
						.addGroup(
								borrowContentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addComponent(openButton).addComponent(borrowedLabel)).addPreferredGap(
								LayoutStyle.ComponentPlacement.RELATED).addComponent(borrowedScrollPane,
								GroupLayout.DEFAULT_SIZE, 192, Short.MAX_VALUE)));
		borrowPanel.add(borrowContentPanel, java.awt.BorderLayout.CENTER);

		add(borrowPanel);

		internalNoteLabel.setText("Interne Notiz:");
		// The note area is read-only and uses the text field font so it matches the other value
		// fields; 20 columns and 5 rows set its preferred size inside the scroll pane.
		noteArea.setEditable(false);
		noteArea.setColumns(20);
		noteArea.setFont(UIManager.getFont("TextField.font"));
		noteArea.setRows(5);
		notesScrollPane.setViewportView(noteArea);

		GroupLayout noteFormPanelLayout = new GroupLayout(noteFormPanel);
		noteFormPanel.setLayout(noteFormPanelLayout);
		// The note scroll pane is at least 254 pixels wide by preference and widens with the cell;
		// the caption above it is pushed to the left by a stretching gap.
		noteFormPanelLayout.setHorizontalGroup(noteFormPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				noteFormPanelLayout.createSequentialGroup().addContainerGap().addGroup(
						noteFormPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
								notesScrollPane, GroupLayout.DEFAULT_SIZE, 254, Short.MAX_VALUE)
								.addGroup(noteFormPanelLayout.createSequentialGroup().addComponent(internalNoteLabel)
										.addGap(0, 0, Short.MAX_VALUE))).addContainerGap()));
		// The caption comes first, then an unrelated gap, then the scroll pane at 195 pixels
		// preferred height, which also grows.
		noteFormPanelLayout.setVerticalGroup(noteFormPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				noteFormPanelLayout.createSequentialGroup().addContainerGap().addComponent(internalNoteLabel)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(notesScrollPane,
						GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE)));
		// Added last, so the note column takes the fourth grid cell.
		add(noteFormPanel);
	}

	/**
	 * These component fields are assigned only in initComponents, so they stay null until the
	 * constructor has called it.
	 */
	private javax.swing.JLabel birthDateLabel;
	private javax.swing.JLabel birthPlaceLabel;
	private javax.swing.JLabel borrowedLabel;
	private javax.swing.JPanel borrowPanel;
	private javax.swing.JScrollPane borrowedScrollPane;
	private javax.swing.JTable borrowedTable;
	private javax.swing.JPanel borrowContentPanel;
	private javax.swing.JLabel createdDateLabel;
	private javax.swing.JLabel createdTimeLabel;
	private javax.swing.JLabel createdtLabel;
	private javax.swing.JPanel detailFormPanel;
	private javax.swing.JLabel firstNameLabel;
	private javax.swing.JPanel holderPanel;
	private javax.swing.JLabel internalNoteLabel;
	private javax.swing.JLabel name1Label;
	private javax.swing.JLabel numberLabel;
	private javax.swing.JLabel suffixLabel;
	private javax.swing.JLabel updatedDateLabel;
	private javax.swing.JLabel updatedTimeLabel;
	private javax.swing.JLabel updatedtLabel;
	private javax.swing.JTextField birthDateField;
	private javax.swing.JTextField birthPlaceField;
	private javax.swing.JTextField firstNameField;
	private javax.swing.JTextField name1Field;
	private javax.swing.JTextField numberField;
	private javax.swing.JTextField suffixField;
	private javax.swing.JLabel salutationLabel;
	private javax.swing.JTextField salutationField;
	private javax.swing.JPanel noteFormPanel;
	private javax.swing.JScrollPane notesScrollPane;
	private javax.swing.JTextArea noteArea;
	
	private javax.swing.JButton openButton;

}
