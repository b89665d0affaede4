package melvelia.main.einheit;

import java.util.Iterator;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmTimestamp;

/**
 * Editpanel fuer die Einheit
 */
public final class EinheitEditPanel extends JPanel implements InterfacePanel_Edit {

    // Model
    private Controller controller;
    private String oldId;

    // View
    private JCheckBox jCheckBox1;
    private JLabel jLabel1;
    private JTextField jTextField1;

    public EinheitEditPanel(Controller controller) {
        this.jTextField1 = new JTextField();
        this.jLabel1 = new JLabel();
        this.jCheckBox1 = new JCheckBox();
        
        this.jTextField1.setText("jTextField1");

        this.jLabel1.setText("Bezeichnung:");

        this.jCheckBox1.setText("Standard");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(jLabel1).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(jCheckBox1).addGap(0, 161, Short.MAX_VALUE)).addComponent(jTextField1)).addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel1)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jCheckBox1).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        this.controller = controller;
        this.oldId = TmTimestamp.getCurTimeStamp();

        this.jLabel1.setText(controller.s("bezeichnung") + ":");
        this.jCheckBox1.setText(controller.s("standard"));

        this.jTextField1.setText("");
        this.jCheckBox1.setSelected(true);
    }

    public final JPanel getPanel() {
        return this;
    }

    public final void setObjToGui(DataboxZeile item) {
        if (item == null) {
            return;
        }

        if (!item.get(0).isEmpty()) {
            this.oldId = item.get(0);
        }
        if (!item.get(2).isEmpty()) {
            item.get(2);
        }

        this.jTextField1.setText(item.get(6));

        if (item.get(4).equals("J")) {
            this.jCheckBox1.setSelected(true);
        } else {
            this.jCheckBox1.setSelected(false);
        }
    }

    public final DataboxZeile getObj() {
        return null;
    }

    public final void setGuiToObj(DataboxZeile item) {
        item.set(0, this.oldId);
        
        if (item.get(2).isEmpty()) {
            item.set(2, this.oldId);
        } else {
            item.set(2, TmTimestamp.getCurTimeStamp());
        }

        item.set(6, this.jTextField1.getText());

        if (this.jCheckBox1.isSelected()) {
            // eine vorhandene Standardeinheit Standard=Ja zuruecknehmen
            Iterator<DataboxZeile> it = this.controller.getData().getTabelle(10032, 0).getZeilenForUpdate().iterator();
            
            while (it.hasNext()) {
                DataboxZeile z = it.next();
                
                if (z.get(4).equals("J")) {
                    // Fuer jeden Datensatz ausser dem zu aendernden
                    if (z.getId() != item.getId()) {
                        z.set(4, "N");
                        this.controller.getData().updateTabelle(10032, z);
                    }
                }
            }
            
            item.set(4, "J");
        } else {
            item.set(4, "N");
        }
    }

    public final String getPanelTitelNew() {
        return "";
    }

    public final String getPanelTitelEdit() {
        return "";
    }

    public final boolean sindEingabenKorrekt() {
        FehlerMeldungController fmc = new FehlerMeldungController(this.controller);
        
        if (this.jTextField1.getText().trim().isEmpty()) {
            fmc.addFehlerLeeresFeld(this.controller.s("bezeichnung"));
        }

        if (fmc.istFehlerhaft()) {
            fmc.showFehlermeldung();
            return false;
        }

        return true;
    }

    public final boolean tabEscFragen() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public final String tabFrageTitle() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public final String tabFrageMess() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public final boolean tabEscClickSave() {
        throw new UnsupportedOperationException("Not supported yet.");

    }

    public final void tabEscClickCancel() {
        throw new UnsupportedOperationException("Not supported yet.");

    }

    public final void setEnterKeyListener(IListener keyListener) {
        // do nothing
    }

    public final boolean isFormInitialisiert() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public final void feldeGeaendert(int schalter) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public final void tabClose(int tabID) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
