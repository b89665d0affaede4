/*
 * Shows a read-only summary of the selected list row and supplies the settings list with its
 * configuration and its edit panel. The constructor lays out two label/field pairs, empties the
 * fields, then fills a config object that the list reads through getConfig. When the selection
 * changes, showDataboxZeile keeps the first selected row and writes its columns 0 and 1 into the
 * two fields, or empties them when nothing is selected.
 */
package melvelia.contact.form;

import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

public final class KellnerDetailPanel extends JPanel implements InterfacePanelEinstellungen_Detail {

    private Controller controller;
    private JLabel firstLabel;
    private JLabel secondLabel;
    private JTextField firstField;
    private JTextField secondField;
    /**
     * Created with the panel so the constructor can fill it; getConfig hands out this same
     * instance each time.
     */
    private PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();

    /**
     * Row last passed to showDataboxZeile; null before any selection arrives or after an empty
     * selection, and clearFields uses it to restore the display.
     */
    private DataboxZeile currentRow;

    public KellnerDetailPanel(Controller controller) {
        firstLabel = new JLabel();
        firstField = new JTextField();
        secondLabel = new JLabel();
        secondField = new JTextField();

        firstLabel.setText("jLabel1");

        // Display-only fields; editing happens in the panel returned by getPanelEinstellung_Edit.
        firstField.setEditable(false);
        firstField.setText("jTextField1");

        secondLabel.setText("jLabel2");

        secondField.setEditable(false);
        secondField.setText("jTextField2");

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The first field prefers a width of 616 and may grow without limit; the second field sits
        // in the same parallel group, so it stretches to the same width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(firstLabel)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(firstField, GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE))
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(secondLabel)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(secondField)))
                                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(firstLabel)
                                        .addComponent(firstField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(secondLabel)
                                        .addComponent(secondField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // currentRow is still null here, so this only wipes the placeholder texts set above.
        clearFields();
        // Must be assigned before the config block below, which calls controller.s for the tree
        // name.
        this.controller = controller;

        // Config
        this.config.setJtreeName(this.controller.s("kellner"));
        this.config.setJtreeIcon("16_16/rechnungspositionen_16_16.png");
        this.config.setTabelleNummer(2460);
        this.config.setTabellenVariante(1);
        this.config.setFilter1Hide(false);
        this.config.setFilter2Hide(false);
        // Several rows can be selected, yet showDataboxZeile displays only the first of them.
        this.config.setMultiSelect(true);
        this.config.setPanelDetailHide(true);
        this.config.setFeldNoDel(6);
        this.config.setButtonDublHide(true);
    }

    @Override
    public InterfacePanel_Edit getPanelEinstellung_Edit() {
        // Each call builds a fresh edit panel with no tab owner and no row; the row reaches it
        // later through setObjToGui.
        return new KellnerEditPanel(controller, null, null);
    }

    /**
     * Empties both fields and then, if a row is held, writes it back, so calling this while a row
     * is current redisplays that row instead of leaving the fields blank.
     */
    private void clearFields() {
        firstField.setText("");
        secondField.setText("");
        if (currentRow != null) {
            fillFields(currentRow);
        }
    }

    private void fillFields(DataboxZeile zeile) {
        // A null row leaves whatever the fields already show.
        if (zeile == null) {
            return;
        }
        // Column 0 feeds the first field and column 1 the second.
        firstField.setText(zeile.get(0));
        secondField.setText(zeile.get(1));
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public PanelEinstellungListeConfig getConfig() {
        return this.config;
    }

    @Override
    public void setPanelTabelle(PanelEinstellungListe panelTabelle) {
    }

    @Override
    public void showDataboxZeile(List<DataboxZeile> zeilen) {
        DataboxZeile zeile;
        if (zeilen.isEmpty()) {
            zeile = null;
        } else {
            zeile = zeilen.get(0);
        }
        // Stored before display so clearFields sees the new selection rather than the previous
        // row.
        currentRow = zeile;
        if (zeile == null) {
            clearFields();
        } else {
            fillFields(zeile);
        }
    }
}
