/*
 * Edits one Einheit row of table 10032. setObjToGui copies columns 0, 4 and 6 of a row into a name
 * field and a standard checkbox, sindEingabenKorrekt rejects a blank name, and setGuiToObj writes
 * the fields back and fills the timestamp columns 0 and 2. Ticking the standard box demotes every
 * other row flagged "J" in column 4 of that table and saves those rows through the controller's
 * data layer, so the edited row becomes the one flagged "J".
 */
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
    /**
     * Starts as the time this panel was built and is replaced by column 0 of a loaded row; it is
     * written to column 0 on every save, so an existing row keeps its stored value while a new row
     * gets the panel's construction time, not the save time.
     */
    private String createdTimestamp;

    // View
    private JCheckBox standardCheckBox;
    private JLabel nameLabel;
    private JTextField nameField;

    /**
     * Builds the form, then replaces the placeholder texts with localized ones; new rows start
     * with an empty name and a ticked standard box, so saving a new row without unticking makes it
     * the standard.
     */
    public EinheitEditPanel(Controller controller) {
        this.nameField = new JTextField();
        this.nameLabel = new JLabel();
        this.standardCheckBox = new JCheckBox();
        
        this.nameField.setText("jTextField1");

        this.nameLabel.setText("Bezeichnung:");

        this.standardCheckBox.setText("Standard");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(nameLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(standardCheckBox).addGap(0, 161, Short.MAX_VALUE)).addComponent(nameField)).addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(nameLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(standardCheckBox).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        this.controller = controller;
        this.createdTimestamp = TmTimestamp.getCurTimeStamp();

        this.nameLabel.setText(controller.s("bezeichnung") + ":");
        this.standardCheckBox.setText(controller.s("standard"));

        this.nameField.setText("");
        this.standardCheckBox.setSelected(true);
    }

    public final JPanel getPanel() {
        return this;
    }

    public final void setObjToGui(DataboxZeile item) {
        // A null row leaves the new-row defaults in place.
        if (item == null) {
            return;
        }

        // An empty column 0 keeps the construction time as createdTimestamp.
        if (!item.get(0).isEmpty()) {
            this.createdTimestamp = item.get(0);
        }
        if (!item.get(2).isEmpty()) {
            item.get(2);
        }

        // The name field shows column 6.
        this.nameField.setText(item.get(6));

        // Only an exact "J" ticks the box; "N", an empty value or a lowercase "j" leave it
        // unticked.
        if (item.get(4).equals("J")) {
            this.standardCheckBox.setSelected(true);
        } else {
            this.standardCheckBox.setSelected(false);
        }
    }

    public final DataboxZeile getObj() {
        return null;
    }

    public final void setGuiToObj(DataboxZeile item) {
        item.set(0, this.createdTimestamp);
        
        // Example: a new row built at T1 and saved gets T1 in both columns 0 and 2; loaded later
        // and saved again at T3, column 0 stays T1 and column 2 becomes T3.
        if (item.get(2).isEmpty()) {
            item.set(2, this.createdTimestamp);
        } else {
            item.set(2, TmTimestamp.getCurTimeStamp());
        }

        item.set(6, this.nameField.getText());

        // Example: rows A (id 1, "J") and B (id 2, "N"); saving B with the box ticked sets A to
        // "N" and saves it, then B gets "J". Saving A with the box ticked leaves A alone because
        // the ids match.
        if (this.standardCheckBox.isSelected()) {
            // eine vorhandene Standardeinheit Standard=Ja zuruecknehmen
            Iterator<DataboxZeile> it = this.controller.getData().getTabelle(10032, 0).getZeilenForUpdate().iterator();
            
            while (it.hasNext()) {
                DataboxZeile z = it.next();
                
                if (z.get(4).equals("J")) {
                    // Fuer jeden Datensatz ausser dem zu aendernden
                    if (z.getId() != item.getId()) {
                        z.set(4, "N");
                        // Each demoted row is saved here at once, before the edited row is even
                        // filled in, and independent of whether the edited row is later stored;
                        // the edited row itself is not passed to updateTabelle by this method.
                        this.controller.getData().updateTabelle(10032, z);
                    }
                }
            }
            
            item.set(4, "J");
        } else {
            // Unticking writes "N" without touching other rows, so the table can end up with no
            // "J" row at all.
            item.set(4, "N");
        }
    }

    public final String getPanelTitelNew() {
        return "";
    }

    public final String getPanelTitelEdit() {
        return "";
    }

    /**
     * A name of only spaces, e.g. "   ", counts as blank: the error is shown and false is
     * returned; any other name passes.
     */
    public final boolean sindEingabenKorrekt() {
        FehlerMeldungController fmc = new FehlerMeldungController(this.controller);
        
        if (this.nameField.getText().trim().isEmpty()) {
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
