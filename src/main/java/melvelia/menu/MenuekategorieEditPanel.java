/*
 * Edits one row, holding nummer, bezeichnung and beschreibung in columns 4 to 6 and the created
 * and updated timestamps in columns 0 and 2. setObjToGui loads a row; for a null row it instead
 * draws a fresh id from the controller and proposes the next unused number, built from a stored
 * prefix and counter. sindEingabenKorrekt checks the fields and uses nummerExists to reject a
 * number that another row of the same table already holds. setGuiToObj writes the fields back and
 * stores the counter. setObjToGui has to run first, since only it sets objectId and nummerValue;
 * while both are 0, setGuiToObj leaves the id and the counter setting alone.
 */
package melvelia.menu;

import javax.swing.GroupLayout;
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
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmZeit;

public final class MenuekategorieEditPanel extends JPanel implements InterfacePanel_Edit {

    private Controller controller;
    private DataboxZeile databoxZeile;
    /**
     * Both start at the construction time; setObjToGui replaces each one with the row's value when
     * that column is non-empty.
     */
    private String createdTimestamp, updatedTimestamp;
    /**
     * Set to true only as the constructor's last step, and returned by isFormInitialisiert.
     */
    private boolean initialised = false;

    /**
     * Settings keys for the number prefix and counter, each followed by MenuCategoryPanel.tabId;
     * as static fields they are shared by every instance.
     */
    public static String praefixSetting = "num.praefix." + MenuCategoryPanel.tabId;
    public static String nummerSetting = "num.nummer." + MenuCategoryPanel.tabId;

    /**
     * Last number proposed for a new row. It stays 0 for an existing row, and setGuiToObj saves it
     * only when it is non-zero.
     */
    private int nummerValue;
    private InterfaceOpenReiter openReiter;
    /**
     * 0 means no id is known, and setGuiToObj then keeps the target row's own id.
     */
    private int objectId = 0;

    public MenuekategorieEditPanel(Controller controller, InterfaceOpenReiter openReiter, DataboxZeile zeile) {
        // The components must exist before the texts below are set on them, so initComponents
        // comes first.
        initComponents();
        this.controller = controller;
        this.openReiter = openReiter;
        this.databoxZeile = zeile;

        createdtLabel.setText(controller.s("createdt") + ":");
        updatedtLabel.setText(controller.s("geaendert") + ":");
        nummerLabel.setText(controller.s("nummer") + ":");
        bezeichnungLabel.setText(controller.s("bezeichnung") + ":");
        beschreibungLabel.setText(controller.s("beschreibung") + ":");

        // Default timestamps for a new row, so created and updated are equal until the row is
        // saved over an existing one.
        createdTimestamp = TmTimestamp.getCurTimeStamp();
        updatedTimestamp = createdTimestamp;

        // Clears the designer placeholder texts left by initComponents.
        bezeichnungField.setText("");
        nummerField.setText("");
        beschreibungArea.setText("");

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

        if (dto == null) {
            // A new row: an id is reserved now so that setGuiToObj can stamp it onto the target
            // row.
            objectId = controller.newDto().getId();
            String praefix = controller.getEinstellung(praefixSetting);
            // A missing prefix setting is treated as no prefix.
            if (praefix == null) {
                praefix = "";
            }
            nummerValue = controller.getEinstellungInt(nummerSetting);

            // Starts one above the stored counter and skips numbers already taken. For example,
            // prefix "K" and a stored 7 tries "K8"; if another row holds "K8", the field shows
            // "K9" and nummerValue becomes 9. The counter is stored only later, in setGuiToObj.
            nummerValue++;
            while (nummerExists(praefix + nummerValue)) {
                nummerValue++;
            }
            nummerField.setText(praefix + nummerValue);
        } else {
            objectId = dto.getId();
            // An empty timestamp column keeps the construction-time default, so the labels never
            // go blank.
            if (!dto.get(0).isEmpty()) {
                createdTimestamp = dto.get(0);
            }
            if (!dto.get(2).isEmpty()) {
                updatedTimestamp = dto.get(2);
            }
        }

        // Shows the chosen timestamps, each split into a date and a long-format time.
        createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createdTimestamp));
        createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), createdTimestamp));
        updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, updatedTimestamp));
        updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), updatedTimestamp));

        bezeichnungField.requestFocus();

        // A new row has nothing more to load, so bezeichnung and beschreibung keep their current
        // text.
        if (dto == null) {
            return;
        }

        // An existing row overwrites all three fields, the number included, from columns 4, 5 and
        // 6.
        nummerField.setText(dto.get(4));
        bezeichnungField.setText(dto.get(5));
        beschreibungArea.setText(dto.get(6));
    }

    @Override
    public void setGuiToObj(DataboxZeile dto) {
        // Stores the proposed counter, not the number finally typed. If 9 was proposed but the
        // user typed "K20", the setting still becomes 9, and the next proposal starts at 10.
        if (nummerValue != 0) {
            controller.setEinstellung(nummerSetting, "" + nummerValue);
        }

        if (objectId != 0) {
            dto.setId(objectId);
        }

        // An empty column 2 means the target row was never saved, so it gets the creation time;
        // otherwise the update time is the current time.
        dto.set(0, createdTimestamp);
        if (dto.get(2).isEmpty()) {
            dto.set(2, createdTimestamp);
        } else {
            dto.set(2, TmTimestamp.getCurTimeStamp());
        }
        // Texts are stored exactly as typed, without trimming.
        dto.set(4, nummerField.getText());
        dto.set(5, bezeichnungField.getText());
        dto.set(6, beschreibungArea.getText());
    }

    @Override
    public boolean sindEingabenKorrekt() {
        // Errors are collected first and shown together, so one message lists every problem.
        FehlerMeldungController fehlerController = new FehlerMeldungController(controller);
        // The duplicate check runs only for a non-empty number. A number made only of spaces
        // counts as non-empty and passes the empty check.
        if (nummerField.getText().isEmpty()) {
            fehlerController.addFehlerLeeresFeld(controller.s("nummer"));
        } else if (nummerExists(nummerField.getText())) {
            fehlerController.addFehlerNummerVorhanden();
        }

        if (bezeichnungField.getText().isEmpty()) {
            fehlerController.addFehlerLeeresFeld(controller.s("bezeichnung"));
        }

        if (fehlerController.istFehlerhaft()) {
            fehlerController.showFehlermeldung();
            return false;
        }

        return true;
    }

    // a number is taken only by a row other than the edited one (told apart by its creation timestamp)
    private boolean nummerExists(String nummer) {
        // Scans every row of table tabId, variant 0, and compares numbers exactly and
        // case-sensitively, so "k8" does not clash with "K8".
        for (DataboxZeile zeile : controller.getData().getTabelle(MenuCategoryPanel.tabId, 0).getZeilen()) {
            if (zeile.get(4).equals(nummer)) {
                if (!zeile.get(0).equals(createdTimestamp)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public boolean tabEscFragen() {
        // Returns false, so no save question is requested when Escape is pressed.
        return false;
    }

    @Override
    public String tabFrageTitle() {
        return controller.s("bestaetigung");
    }

    @Override
    public String tabFrageMess() {
        // The question text is a fixed German string and is not looked up through controller.s.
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
        switch (index) {
            case 1:
                break;
        }
    }

    @Override
    public boolean isFormInitialisiert() {
        return initialised;
    }

    @Override
    public void tabClose(int index) {
        // Passes the close request to the InterfaceOpenReiter given to the constructor.
        openReiter.tabClose(index);
    }

    @Override
    public DataboxZeile getObj() {
        return databoxZeile;
    }

    @Override
    public void setEnterKeyListener(IListener listener) {
        // Only the number and bezeichnung fields get the Enter listener. The description area is
        // not bound, so Enter there keeps its normal text-area behaviour.
        TmListeners.initEnterListener(listener, nummerField);
        TmListeners.initEnterListener(listener, bezeichnungField);
    }



    /**
     * Designer-built layout; the jTextField and jLabel texts set here are placeholders that the
     * constructor overwrites.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panel = new JPanel();
        descScroll = new JScrollPane();
        beschreibungArea = new JTextArea();
        beschreibungLabel = new JLabel();
        bezeichnungField = new JTextField();
        bezeichnungLabel = new JLabel();
        nummerField = new JTextField();
        nummerLabel = new JLabel();
        updatedtLabel = new JLabel();
        createdtLabel = new JLabel();
        updatedDateLabel = new JLabel();
        createdDateLabel = new JLabel();
        createdTimeLabel = new JLabel();
        updatedTimeLabel = new JLabel();

        beschreibungArea.setColumns(20);
        beschreibungArea.setFont(UIManager.getFont("TextField.font"));
        // Long descriptions wrap at word boundaries inside the 72 px high scroll pane instead of
        // scrolling sideways.
        beschreibungArea.setLineWrap(true);
        beschreibungArea.setRows(2);
        beschreibungArea.setWrapStyleWord(true);
        descScroll.setViewportView(beschreibungArea);

        beschreibungLabel.setText("Beschreibung:");

        bezeichnungField.setText("jTextField2");

        bezeichnungLabel.setText("Bezeichnung:");

        nummerField.setText("jTextField1");

        nummerLabel.setText("Nummer:");

        updatedtLabel.setText("updatedt:");

        createdtLabel.setText("createdt:");

        updatedDateLabel.setText("jLabel10");

        createdDateLabel.setText("jLabel3");

        createdTimeLabel.setText("jLabel4");

        updatedTimeLabel.setText("jLabel11");

        GroupLayout panelLayout = new GroupLayout(panel);
        panel.setLayout(panelLayout);
        // Horizontal: right-aligned labels, then the values. nummerField is fixed at 90 px, while
        // bezeichnungField and the description scroll pane stretch with the panel.
        panelLayout.setHorizontalGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(beschreibungLabel)
                    .addComponent(bezeichnungLabel)
                    .addComponent(nummerLabel)
                    .addComponent(updatedtLabel)
                    .addComponent(createdtLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panelLayout.createSequentialGroup()
                        .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(nummerField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addGroup(panelLayout.createSequentialGroup()
                                .addComponent(createdDateLabel)
                                .addGap(18, 18, 18)
                                .addComponent(createdTimeLabel))
                            .addGroup(panelLayout.createSequentialGroup()
                                .addComponent(updatedDateLabel)
                                .addGap(18, 18, 18)
                                .addComponent(updatedTimeLabel)))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(descScroll, GroupLayout.DEFAULT_SIZE, 302, Short.MAX_VALUE)
                    .addComponent(bezeichnungField, GroupLayout.Alignment.TRAILING))
                .addContainerGap())
        );
        // Vertical order: created, updated, nummer, bezeichnung, then the description block, whose
        // label is aligned to the block's top edge.
        panelLayout.setVerticalGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(createdtLabel)
                    .addComponent(createdDateLabel)
                    .addComponent(createdTimeLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(updatedtLabel)
                    .addComponent(updatedDateLabel)
                    .addComponent(updatedTimeLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(nummerLabel)
                    .addComponent(nummerField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(bezeichnungLabel)
                    .addComponent(bezeichnungField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(beschreibungLabel)
                    .addComponent(descScroll, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The inner panel fills the full width but is held at its preferred height.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(panel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel beschreibungLabel;
    private JTextArea beschreibungArea;
    private JTextField bezeichnungField;
    private JLabel bezeichnungLabel;
    private JLabel createdDateLabel;
    private JLabel createdTimeLabel;
    private JLabel createdtLabel;
    private JScrollPane descScroll;
    private JTextField nummerField;
    private JLabel nummerLabel;
    private JPanel panel;
    private JLabel updatedDateLabel;
    private JLabel updatedTimeLabel;
    private JLabel updatedtLabel;
    // End of variables declaration//GEN-END:variables
}
