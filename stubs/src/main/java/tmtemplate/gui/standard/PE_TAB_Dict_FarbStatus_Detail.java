// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.gui.standard;

import java.util.List;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

/**
 * The list of a colour-status dictionary (a Databox_FarbStatus table: col 2 name, col 3 colour, col 4
 * default, col 5 order); its rows are edited with PE_TAB_Dict_FarbStatus_Edit.
 */
public class PE_TAB_Dict_FarbStatus_Detail extends JPanel implements InterfacePanelEinstellungen_Detail {

    private final Controller c;
    private final String feldName;
    private final int tabNr;
    private final PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();

    /** titel names the list (tree node), feldName the name field of the editor. */
    public PE_TAB_Dict_FarbStatus_Detail(Controller c, String titel, String feldName, int tabNr, String icon) {
        this.c = c;
        this.feldName = feldName;
        this.tabNr = tabNr;
        config.setJtreeName(titel);
        config.setJtreeIcon(icon);
        config.setTabelleNummer(tabNr);
        config.setTabellenVariante(0);
        config.setMultiSelect(false);
        config.setPanelDetailHide(true);
        config.setFeldNoDel(2);
    }

    public InterfacePanel_Edit getPanelEinstellung_Edit() {
        return new PE_TAB_Dict_FarbStatus_Edit(c, tabNr, feldName);
    }

    public JPanel getPanel() {
        return this;
    }

    public PanelEinstellungListeConfig getConfig() {
        return config;
    }

    public void setPanelTabelle(PanelEinstellungListe panelTabelle) {
    }

    public void showDataboxZeile(List<DataboxZeile> zeilen) {
    }
}
