// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.einstellungen.miListe;

import java.util.List;

import javax.swing.JPanel;

import tmtemplate.databox.DataboxZeile;

/** What PE_TAB lists: its configuration, its editor and the panel that shows the selected rows. */
public interface InterfacePanelEinstellungen_Detail {

    InterfacePanel_Edit getPanelEinstellung_Edit();

    JPanel getPanel();

    PanelEinstellungListeConfig getConfig();

    void setPanelTabelle(PanelEinstellungListe panelTabelle);

    /** The selected rows (empty: none). */
    void showDataboxZeile(List<DataboxZeile> zeilen);
}
