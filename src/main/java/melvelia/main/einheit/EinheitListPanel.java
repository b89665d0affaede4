/*
 * Sets up the settings-list entry for table 10032 and shows a small read-only view of the selected
 * row. The constructor fills a PanelEinstellungListeConfig that getConfig returns.
 * getPanelEinstellung_Edit hands out a fresh EinheitEditPanel for each edit. showDataboxZeile
 * displays columns 0 and 1 of the first selected row in two non-editable text fields.
 */
package melvelia.main.einheit;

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

/**
 * Das ListPanel fuer die Einheit
 */
public final class EinheitListPanel extends JPanel implements InterfacePanelEinstellungen_Detail {

    // Model
    private Controller controller;
    /**
     * Built once in the constructor; getConfig returns this same instance each time, so any change
     * made through it also changes this panel's settings.
     */
    private PanelEinstellungListeConfig config;
    /**
     * The row currently displayed; null means both fields are blank.
     */
    private DataboxZeile zeile;

    // View
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JTextField jTextField1;
    private JTextField jTextField2;

    public EinheitListPanel(Controller controller) {
        this.jLabel1 = new JLabel();
        this.jTextField1 = new JTextField();
        this.jLabel2 = new JLabel();
        this.jTextField2 = new JTextField();
        
        config = new PanelEinstellungListeConfig();
        this.controller = controller;
        this.zeile = null;
        
        jLabel1.setText("jLabel1");

        // Both text fields only display values and cannot be edited.
        jTextField1.setEditable(false);
        jTextField1.setText("jTextField1");

        jLabel2.setText("jLabel2");

        jTextField2.setEditable(false);
        jTextField2.setText("jTextField2");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(jLabel1).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jTextField1, GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE)).addGroup(layout.createSequentialGroup().addComponent(jLabel2).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jTextField2))).addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel1).addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel2).addComponent(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // Runs while zeile is still null, so it only clears the placeholder texts.
        this.resetFields();
        
        // Parameter zusammenstellen
        config.setJtreeName(this.controller.s("einheit"));
        config.setJtreeIcon("16_16/einheiten16.png");
        // The same table number and variant 0 that EinheitEditPanel scans when it demotes other
        // standard rows.
        config.setTabelleNummer(10032);
        config.setTabellenVariante(0);

        config.setFilter1Hide(true);
        config.setFilter2Hide(true);
        // Single selection; showDataboxZeile would use only the first row in any case.
        config.setMultiSelect(false);
        config.setButtonRefreshHide(true);
        config.setPanelDetailHide(true);

        config.setFeldNoDel(6);
    }

    public final JPanel getPanel() {
        return this;
    }

    @Override
    public final PanelEinstellungListeConfig getConfig() {
        return config;
    }

    public final void setPanelTabelle(PanelEinstellungListe panelTabelle) {
    }

    /**
     * Returns a new panel on each call, so every edit starts with a fresh construction timestamp
     * and the new-row defaults before any row is loaded into it.
     */
    public final InterfacePanel_Edit getPanelEinstellung_Edit() {
        return new EinheitEditPanel(this.controller);
    }

    /**
     * Example: for [r1, r2] the fields show r1's columns 0 and 1 and r2 is ignored; for an empty
     * list both fields are cleared. The list itself must not be null.
     */
    public final void showDataboxZeile(List<DataboxZeile> list) {
        if (list.isEmpty()) {
            this.zeile = null;
        } else {
            this.zeile = list.get(0);
        }

        if (this.zeile == null) {
            this.resetFields();
        } else {
            this.fillFields(this.zeile);
        }
    }

    private void resetFields() {
        this.jTextField1.setText("");
        this.jTextField2.setText("");

        if (this.zeile != null) {
            this.fillFields(this.zeile);
        }
    }

    private void fillFields(DataboxZeile item) {
        // A null row leaves the current texts unchanged.
        if (item == null) {
            return;
        }
        
        this.jTextField1.setText(item.get(0));
        this.jTextField2.setText(item.get(1));
    }
}
