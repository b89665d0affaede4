/*
 * Configures the generic settings list for choosing tables. The table number is taken from
 * TischListePanel.tableId with variant 1, and the detail panel is hidden. Edits open a new
 * TischEditPanel built with two null arguments. The same config object is returned by every
 * getConfig call, getPanel returns the panel itself, and setPanelTabelle and showDataboxZeile
 * ignore their input.
 */
package melvelia.module.tisch;

import java.util.List;

import javax.swing.JPanel;

import melvelia.tische.TischEditPanel;
import melvelia.tische.TischListePanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

/** Auswahlliste der Tische (2400) fuer die Bestellung */
public final class TischListPanel extends JPanel implements InterfacePanelEinstellungen_Detail {

    private Controller controller;
    private PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();

    public TischListPanel(Controller controller) {
        this.controller = controller;
        // The tree label is the controller's text for the key tische.
        this.config.setJtreeName(controller.s("tische"));
        this.config.setTabelleNummer(TischListePanel.tableId);
        this.config.setTabellenVariante(1);
        this.config.setPanelDetailHide(true);
        this.config.setFeldNoDel(4);
    }

    @Override
    public InterfacePanel_Edit getPanelEinstellung_Edit() {
        return new TischEditPanel(controller, null, null);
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
    }
}
