// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.einstellungen;

import java.awt.FlowLayout;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.tmUtils.TmListeners;

/**
 * The list of a lookup table (as Databox_Combobox keeps it: 1 key, 2 name) for PE_TAB, e.g. in a
 * dictionary dialog; its editor edits the name. The last argument names the tree icon (null: none).
 */
public class PE_TAB_Dict_Combo_Detail extends JPanel implements InterfacePanelEinstellungen_Detail {

    private final Controller c;
    private final PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();

    public PE_TAB_Dict_Combo_Detail(Controller c, String titel, int tabNr, int variante, String icon) {
        this.c = c;
        config.setJtreeName(titel);
        if (icon != null && !icon.isEmpty()) {
            config.setJtreeIcon(icon);
        }
        config.setTabelleNummer(tabNr);
        config.setTabellenVariante(variante);
        config.setFeldNoDel(2);
    }

    @Override
    public InterfacePanel_Edit getPanelEinstellung_Edit() {
        return new Edit();
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public PanelEinstellungListeConfig getConfig() {
        return config;
    }

    @Override
    public void setPanelTabelle(PanelEinstellungListe panelTabelle) {
    }

    @Override
    public void showDataboxZeile(List<DataboxZeile> zeilen) {
    }

    /** The editor of one entry: its name (cell 2). */
    private final class Edit extends JPanel implements InterfacePanel_Edit {

        private final JTextField name = new JTextField(25);
        private DataboxZeile zeile;

        Edit() {
            super(new FlowLayout(FlowLayout.LEFT));
            add(new JLabel(c.s("bezeichnung") + ":"));
            add(name);
        }

        public String getPanelTitelEdit() {
            return c.s("aendern");
        }

        public String getPanelTitelNew() {
            return c.s("anlegen");
        }

        public void setObjToGui(DataboxZeile z) {
            zeile = z;
            name.setText(z == null ? "" : z.get(2));
        }

        public void setGuiToObj(DataboxZeile z) {
            z.set(2, name.getText().trim());
        }

        public boolean sindEingabenKorrekt() {
            if (name.getText().trim().isEmpty()) {
                c.showFehler(c.s("bezeichnung") + ": " + c.s("bitte_ausfuellen"));
                return false;
            }
            return true;
        }

        public JPanel getPanel() {
            return this;
        }

        public boolean tabEscFragen() {
            return true;
        }

        public String tabFrageTitle() {
            return "";
        }

        public String tabFrageMess() {
            return "";
        }

        public boolean tabEscClickSave() {
            return true;
        }

        public void tabEscClickCancel() {
        }

        public void feldeGeaendert(int feld) {
        }

        public boolean isFormInitialisiert() {
            return true;
        }

        public void tabClose(int index) {
        }

        public DataboxZeile getObj() {
            return zeile;
        }

        public void setEnterKeyListener(IListener l) {
            TmListeners.initEnterListener(l, name);
        }
    }
}
