/*
 * Sets up a list panel for table 2401, variant 0, shown in a tree under the localized "raeume"
 * text with a fixed icon. Every setting goes once, in the constructor, into a single
 * PanelEinstellungListeConfig. Both filters, the refresh button and the detail panel are hidden,
 * and only one row can be selected at a time. getConfig hands out that same object, and
 * getPanelEinstellung_Edit supplies a new RaumEditPanel as the edit form on each call.
 */
package melvelia.main.einheit;

import java.util.List;

import javax.swing.JPanel;

import melvelia.tische.RaumEditPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

/**
 * Das ListPanel fuer die Raeume (Saele, Tabelle 2401)
 */
public final class RaumListPanel extends JPanel implements InterfacePanelEinstellungen_Detail {

    // Model
    private Controller controller;
    /**
     * Built once in the constructor; getConfig returns this very instance, so changes a caller
     * makes to it apply to this panel.
     */
    private PanelEinstellungListeConfig config;

    public RaumListPanel(Controller controller) {
        config = new PanelEinstellungListeConfig();
        // Must be set before the tree name below, which reads the localized text through
        // this.controller.
        this.controller = controller;

        // Parameter zusammenstellen
        config.setJtreeName(this.controller.s("raeume"));
        config.setJtreeIcon("16_16/rechnungspositionen_16_16.png");
        config.setTabelleNummer(2401);
        config.setTabellenVariante(0);

        config.setFilter1Hide(true);
        config.setFilter2Hide(true);
        config.setMultiSelect(false);
        config.setButtonRefreshHide(true);
        config.setPanelDetailHide(true);

        config.setFeldNoDel(4);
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
     * Each call builds a new RaumEditPanel from the controller and two null arguments, so no form
     * state carries over between calls.
     */
    public final InterfacePanel_Edit getPanelEinstellung_Edit() {
        return new RaumEditPanel(this.controller, null, null);
    }

    public final void showDataboxZeile(List<DataboxZeile> list) {
    }
}
