/*
 * Handles the choose button of a PositionEditPanel. Each click builds a fresh dish list panel and
 * trims its configuration to a bare list, with no detail pane, refresh, PDF, export, print or
 * second filter. The list is wrapped in a tab and opened in a 700 by 600 dialog, whose selection
 * callback receives the same edit panel.
 */
package melvelia.bestellung;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melvelia.menu.DishListPanel;

import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

final class PositionGerichtAuswaehlenListener implements ActionListener {
    private PositionEditPanel panel;

    PositionGerichtAuswaehlenListener(PositionEditPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DishListPanel liste;
        PanelEinstellungListeConfig config = (liste = new DishListPanel(this.panel.controller)).getConfig();
        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
        config.setButtonRefreshHide(true);
        config.setButtonPDFHide(true);
        config.setButtonExportHide(true);
        config.setButtonPrintHide(true);
        config.setFilter2Hide(true);
        config.setDialogSize(new Dimension(700, 600));
        PE_TAB tab = new PE_TAB(this.panel.controller, liste, null);
        new DialogEinstellungenDict(this.panel.controller, tab, new PositionGerichtSelectedCallback(this.panel)).setVisible(true);
    }
}
