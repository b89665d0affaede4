/*
 * Supplies the list configuration and the edit form for table 2430 to the list component that asks
 * for them. The panel holds no row data itself.
 */
package melvelia.detail;

import java.util.List;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

/** Die Liste der Gaeste (Tabelle 2430): der Reiter Gaeste und die Gastauswahl. */
public final class GastListPanel extends JPanel implements InterfacePanelEinstellungen_Detail {

    private Controller controller;
    /**
     * Filled once in the constructor. getConfig hands out this same instance, so later changes to
     * it reach whoever holds it.
     */
    private PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();

    public GastListPanel(Controller controller) {
        this.controller = controller;

        // Config
        this.config.setJtreeName(this.controller.s("gaeste"));
        this.config.setJtreeIcon("16_16/rechnungspositionen_16_16.png");
        // Table 2430, variant 0: together these select what the list loads and shows.
        this.config.setTabelleNummer(2430);
        this.config.setTabellenVariante(0);
        this.config.setFilter1Hide(false);
        this.config.setFilter2Hide(false);
        // Several rows can be selected at once.
        this.config.setMultiSelect(true);
        this.config.setPanelDetailHide(true);
        this.config.setFeldNoDel(6);
        this.config.setButtonDublHide(true);
    }

    @Override
    public InterfacePanel_Edit getPanelEinstellung_Edit() {
        // A new GastEditPanel on every call, so two edits never share form state.
        return new GastEditPanel(controller);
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
