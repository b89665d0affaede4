/*
 * Shows one selected list row in read-only fields and supplies the list configuration and the edit
 * form for a settings list. The host calls showDataboxZeile with the current selection, and the
 * first row is kept in selectedZeile with its columns copied into the fields. An empty selection
 * resets every value to blank under freshly localized labels. The constructor must assign
 * controller before calling initComponents, because initComponents ends with updateTexts, which
 * reads localized strings through it. The layout is a fixed 1044x200 strip of four equal cells: a
 * blank spacer, the data fields, a table and an internal note.
 */
package melvelia.menu;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmZeit;

final public class MenuekategorieDetailPanel extends javax.swing.JPanel implements InterfacePanelEinstellungen_Detail {

    /**
     * Supplies localized strings through s, the long time format and the timestamp conversion; it
     * must be non-null before initComponents runs.
     */
    private Controller controller;
    /**
     * Built once in the constructor; getConfig returns this same instance on every call, so a
     * change one caller makes to it is seen by later callers.
     */
    private PanelEinstellungListeConfig listConfig = new PanelEinstellungListeConfig();
    /**
     * Row currently on display, or null when the last selection was empty; updateTexts writes it
     * back after clearing the fields.
     */
    private DataboxZeile selectedZeile;
    
    public MenuekategorieDetailPanel(Controller controller) {
         this.controller = controller;
         // initComponents already calls updateTexts, which calls controller.s, so controller has
         // to be assigned above this line or construction throws NullPointerException.
         initComponents();
       
         // Only the tree caption is localized. The icon path, table number 2451, variant 0 and the
         // setFeldNoDel value 5 are passed on as fixed values. The flags keep both filters
         // unhidden, allow selecting several rows and set PanelDetailHide.
         listConfig.setJtreeName(controller.s("kategorien"));
        listConfig.setJtreeIcon("16_16/rechnungspositionen_16_16.png");
        listConfig.setTabelleNummer(2451);
        listConfig.setTabellenVariante(0);
        listConfig.setFilter1Hide(false);
        listConfig.setFilter2Hide(false);
        listConfig.setMultiSelect(true);
        listConfig.setFeldNoDel(5);
        listConfig.setPanelDetailHide(true);
    }
    
    @Override
    public JPanel getPanel() {
        // Returns this component itself, so the host embeds this panel directly and no wrapper is
        // created.
        return this;
    }

    /**
     * Ignored: this panel keeps no reference to the list panel and gets its rows only through
     * showDataboxZeile.
     */
    @Override
    public void setPanelTabelle(PanelEinstellungListe panelTabelle) {
        
    }
    
    @Override
    public PanelEinstellungListeConfig getConfig() {
        return listConfig;
    }
    
    @Override
    public InterfacePanel_Edit getPanelEinstellung_Edit() {
        // Every call builds a new form, so no edit state carries over between calls. The form gets
        // no InterfaceOpenReiter and no starting row.
        return new MenuekategorieEditPanel(controller, null, null);
    }

    @Override
    public void showDataboxZeile(List<DataboxZeile> dtoZeilen) {
        // Expects a non-null list, because isEmpty on null throws. With multi-select on, only the
        // first row of the list is displayed. For example, passing three selected rows shows the
        // one at index 0.
        if(dtoZeilen.isEmpty()) {
            selectedZeile = null;
        } else {
            selectedZeile = dtoZeilen.get(0);
        }
        
        // Clearing goes through updateTexts, which also reapplies the localized labels. A
        // non-empty selection goes straight to fillFields, which overwrites only the value fields
        // and leaves the labels as they were.
        if(selectedZeile == null) {
            updateTexts();
        } 
            else 
        {
            fillFields(selectedZeile);
        }
    }
    
    /**
     * Resets the form. Every label gets its localized text with a trailing colon, and every value
     * field and the four timestamp labels become empty. A selected row is written back only after
     * that, so the clearing never wipes the row being shown. The table and the enabled state of
     * the button are not touched.
     */
    private void updateTexts() {
        anredeLabel.setText(controller.s("anrede") + ":");
        nameLabel.setText(controller.s("name1") + ":");
        vornameLabel.setText(controller.s("name2") + ":");
        zusatznameLabel.setText(controller.s("name3") + ":");
        geburtsdatumLabel.setText(controller.s("geburtsdatum") + ":");
        geburtsortLabel.setText(controller.s("geburtsort") + ":");
        nummerLabel.setText(controller.s("nummer") + ":");
        createdtLabel.setText(controller.s("createdt") + ":");
        updatedtLabel.setText(controller.s("geaendert") + ":");
        interneNotizLabel.setText(controller.s("interne_notiz") + ":");
        nameField.setText("");
        vornameField.setText("");
        zusatznameField.setText("");
        geburtsdatumField.setText("");
        geburtsortField.setText("");
        anredeField.setText("");
        nummerField.setText("");
        noteTextArea.setText("");
        createdDateLabel.setText("");
        createdTimeLabel.setText("");
        updatedDateLabel.setText("");
        updatedTimeLabel.setText("");
        // Only the caption is localized here; the button stays disabled as initComponents left it.
        openButton.setText(controller.s("oeffnen"));
        ausgeliehenLabel.setText(controller.s("ausgeliehen") + ":");
        
        if(selectedZeile != null) {
            fillFields(selectedZeile);
        }
    }
    
    private void fillFields(DataboxZeile zeile) {
        // Null is ignored, so callers may pass selectedZeile unchecked.
        if(zeile == null) {
            return;
        }
        // Columns map straight to fields: 6 to 10 go to name, vorname, zusatzname, geburtsdatum
        // and geburtsort, 5 to anrede, 4 to nummer and 11 to the note. Each value is shown exactly
        // as stored, so the geburtsdatum column gets no date formatting, unlike the timestamps.
        nameField.setText(zeile.get(6));
        vornameField.setText(zeile.get(7));
        zusatznameField.setText(zeile.get(8));
        geburtsdatumField.setText(zeile.get(9));
        geburtsortField.setText(zeile.get(10));

        anredeField.setText(zeile.get(5));
        nummerField.setText(zeile.get(4));
        noteTextArea.setText(zeile.get(11));
        
        // column 0 holds the creation timestamp, column 2 the last change
        createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, zeile.get(0)));
        // Each timestamp is split into a date text through TmDatum and a time text in the long
        // format, so one stored value fills two labels.
        createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), zeile.get(0)));
        updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, zeile.get(2)));
        updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), zeile.get(2)));

    }
    
    /**
     * Designer-built layout. Every text set in this method is a placeholder that the final
     * updateTexts call replaces.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        wrapperPanel = new JPanel();
        fieldsPanel = new JPanel();
        nameLabel = new JLabel();
        vornameLabel = new JLabel();
        zusatznameLabel = new JLabel();
        nameField = new JTextField();
        vornameField = new JTextField();
        zusatznameField = new JTextField();
        geburtsdatumLabel = new JLabel();
        geburtsdatumField = new JTextField();
        geburtsortLabel = new JLabel();
        geburtsortField = new JTextField();
        nummerLabel = new JLabel();
        anredeLabel = new JLabel();
        anredeField = new JTextField();
        nummerField = new JTextField();
        createdDateLabel = new JLabel();
        createdTimeLabel = new JLabel();
        updatedDateLabel = new JLabel();
        updatedTimeLabel = new JLabel();
        createdtLabel = new JLabel();
        updatedtLabel = new JLabel();
        rentalPanel = new JPanel();
        rentalContentPanel = new JPanel();
        rentalScrollPane = new JScrollPane();
        rentalTable = new JTable();
        ausgeliehenLabel = new JLabel();
        openButton = new JButton();
        notePanel = new JPanel();
        interneNotizLabel = new JLabel();
        noteScrollPane = new JScrollPane();
        noteTextArea = new JTextArea();

        // Minimum, maximum and preferred size are all 1044x200, so any container that honours
        // these hints keeps the strip at that size.
        setMaximumSize(new Dimension(1044, 200));
        setMinimumSize(new Dimension(1044, 200));
        setPreferredSize(new Dimension(1044, 200));
        // One row and four columns. The four panels added below each get an equal quarter, 1044 /
        // 4 = 261 pixels wide at the fixed size.
        setLayout(new GridLayout(1, 4));

        // The wrapper gets no children, so the first of the four cells stays blank.
        wrapperPanel.setLayout(new GridLayout(1, 1));
        add(wrapperPanel);

        nameLabel.setText("Name:");

        vornameLabel.setText("Vorname:");

        zusatznameLabel.setText("Zusatzname:");

        // All value fields are read-only because this panel only displays the row; changes go
        // through the separate edit form.
        nameField.setEditable(false);

        vornameField.setEditable(false);

        zusatznameField.setEditable(false);

        geburtsdatumLabel.setText("Gebirtsdatum:");

        geburtsdatumField.setEditable(false);

        geburtsortLabel.setText("Geburtsort:");

        geburtsortField.setEditable(false);

        nummerLabel.setText("Nummer:");

        anredeLabel.setText("Anrede:");

        anredeField.setEditable(false);

        nummerField.setEditable(false);

        createdDateLabel.setText("label");

        createdTimeLabel.setText("label");

        updatedDateLabel.setText("label");

        updatedTimeLabel.setText("label");

        createdtLabel.setText("createdt:");

        updatedtLabel.setText("updatedt:");

        GroupLayout fieldsPanelLayout = new GroupLayout(fieldsPanel);
        fieldsPanel.setLayout(fieldsPanelLayout);
        // Horizontal: a right-aligned label column, an unrelated gap, then a value column.
        // geburtsdatumField is fixed at 74 px, with geburtsortLabel and geburtsortField sharing
        // its row. anredeField is fixed at 176 px.
        fieldsPanelLayout.setHorizontalGroup(fieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(fieldsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(fieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(anredeLabel)
                    .addComponent(nummerLabel)
                    .addComponent(geburtsdatumLabel)
                    .addGroup(fieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(zusatznameLabel)
                        .addComponent(vornameLabel, GroupLayout.Alignment.TRAILING)
                        .addComponent(nameLabel, GroupLayout.Alignment.TRAILING))
                    .addComponent(createdtLabel)
                    .addComponent(updatedtLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(fieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(nameField)
                    .addComponent(vornameField)
                    .addComponent(zusatznameField)
                    .addComponent(nummerField)
                    .addGroup(fieldsPanelLayout.createSequentialGroup()
                        .addGroup(fieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(fieldsPanelLayout.createSequentialGroup()
                                .addComponent(createdDateLabel)
                                .addGap(18, 18, 18)
                                .addComponent(createdTimeLabel))
                            .addGroup(fieldsPanelLayout.createSequentialGroup()
                                .addComponent(updatedDateLabel)
                                .addGap(18, 18, 18)
                                .addComponent(updatedTimeLabel))
                            .addComponent(anredeField, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(fieldsPanelLayout.createSequentialGroup()
                        .addComponent(geburtsdatumField, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(geburtsortLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(geburtsortField)))
                .addContainerGap())
        );
        // Vertical: one baseline-aligned row per label and field, in the order anrede, name,
        // vorname, zusatzname, geburtsdatum with geburtsort, and nummer. The created and updated
        // timestamp rows come last.
        fieldsPanelLayout.setVerticalGroup(fieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, fieldsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(fieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(anredeLabel)
                    .addComponent(anredeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(fieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(nameLabel)
                    .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(fieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(vornameLabel)
                    .addComponent(vornameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(fieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(zusatznameLabel)
                    .addComponent(zusatznameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(fieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(geburtsdatumLabel)
                    .addComponent(geburtsdatumField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(geburtsortLabel)
                    .addComponent(geburtsortField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(fieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(nummerLabel)
                    .addComponent(nummerField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(fieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(fieldsPanelLayout.createSequentialGroup()
                        .addGroup(fieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(createdDateLabel)
                            .addComponent(createdTimeLabel))
                        .addGap(23, 23, 23))
                    .addGroup(fieldsPanelLayout.createSequentialGroup()
                        .addComponent(createdtLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(fieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(updatedtLabel)
                            .addComponent(updatedDateLabel)
                            .addComponent(updatedTimeLabel))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        add(fieldsPanel);

        rentalPanel.setLayout(new BorderLayout());

        // The model holds four empty rows under generic headings; nothing in this class writes to
        // it afterwards.
        rentalTable.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        rentalScrollPane.setViewportView(rentalTable);

        ausgeliehenLabel.setText("Ausgeliehen:");

        openButton.setText("Öffnen");
        // The button starts disabled, and this class attaches no action listener to it.
        openButton.setEnabled(false);

        GroupLayout rentalContentPanelLayout = new GroupLayout(rentalContentPanel);
        rentalContentPanel.setLayout(rentalContentPanelLayout);
        // The label and the button share the top row, pushed apart by a gap that prefers 133 px
        // and can grow. The table's scroll pane spans the full width below and may shrink to 0.
        rentalContentPanelLayout.setHorizontalGroup(rentalContentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rentalContentPanelLayout.createSequentialGroup()
                .addComponent(ausgeliehenLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 133, Short.MAX_VALUE)
                .addComponent(openButton))
            .addComponent(rentalScrollPane, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
        );
        rentalContentPanelLayout.setVerticalGroup(rentalContentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, rentalContentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(rentalContentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(openButton)
                    .addComponent(ausgeliehenLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rentalScrollPane, GroupLayout.DEFAULT_SIZE, 192, Short.MAX_VALUE))
        );

        rentalPanel.add(rentalContentPanel, BorderLayout.CENTER);

        add(rentalPanel);

        interneNotizLabel.setText("Interne Notiz:");

        // A read-only area using the text field font so the note matches the other values; the 20
        // columns and 5 rows are only preferred-size hints.
        noteTextArea.setEditable(false);
        noteTextArea.setColumns(20);
        noteTextArea.setFont(UIManager.getFont("TextField.font"));
        noteTextArea.setRows(5);
        noteScrollPane.setViewportView(noteTextArea);

        GroupLayout notePanelLayout = new GroupLayout(notePanel);
        notePanel.setLayout(notePanelLayout);
        notePanelLayout.setHorizontalGroup(notePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(notePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(notePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(noteScrollPane, GroupLayout.DEFAULT_SIZE, 254, Short.MAX_VALUE)
                    .addGroup(notePanelLayout.createSequentialGroup()
                        .addComponent(interneNotizLabel)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        notePanelLayout.setVerticalGroup(notePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(notePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(interneNotizLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(noteScrollPane, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE))
        );

        add(notePanel);

        // Runs last so the localized texts replace the designer placeholders. selectedZeile is
        // still null at this point, so every value ends up empty.
        updateTexts();
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel createdDateLabel;
    /**
     * Components created by initComponents; each is null until it has run, so no code that touches
     * them may run earlier in the constructor.
     */
    private JLabel createdTimeLabel;
    private JLabel createdtLabel;
    private JLabel updatedDateLabel;
    private JLabel updatedTimeLabel;
    private JLabel updatedtLabel;
    private JTextField anredeField;
    private JLabel anredeLabel;
    private JButton openButton;
    private JScrollPane noteScrollPane;
    private JTextArea noteTextArea;
    private JPanel notePanel;
    private JLabel interneNotizLabel;
    private JPanel fieldsPanel;
    private JTextField geburtsdatumField;
    private JLabel geburtsdatumLabel;
    private JTextField geburtsortField;
    private JLabel geburtsortLabel;
    private JTextField nameField;
    private JLabel nameLabel;
    private JTextField nummerField;
    private JLabel nummerLabel;
    private JPanel rentalContentPanel;
    private JLabel ausgeliehenLabel;
    private JScrollPane rentalScrollPane;
    private JTable rentalTable;
    private JPanel rentalPanel;
    private JTextField vornameField;
    private JLabel vornameLabel;
    private JTextField zusatznameField;
    private JLabel zusatznameLabel;
    private JPanel wrapperPanel;
    // End of variables declaration//GEN-END:variables
}
