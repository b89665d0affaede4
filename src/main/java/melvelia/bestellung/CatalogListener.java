/*
 * Runs the two-step catalog flow. The button opens a reduced dish list dialog with this object as
 * its IListener. The row handed back through updateListener then opens a PositionEditPanel for the
 * panel's order, prefilled with that dish. The two steps share only the order panel reference.
 */
package melvelia.bestellung;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import melvelia.menu.DishListPanel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

/** Aus Katalog: Gericht auswaehlen, dann die Bestellposition mit diesem Gericht oeffnen */
final class CatalogListener implements ActionListener, IListener {
    private BestellungPanel panel;

    CatalogListener(BestellungPanel panel, JTable tableView, JLabel countLabel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DishListPanel liste = new DishListPanel(this.panel.controller);
        PanelEinstellungListeConfig config = liste.getConfig();
        // The detail pane, the refresh, PDF, export and print buttons, and the second filter are
        // all hidden. The list uses table variant 1 in a fixed 700 by 600 dialog.
        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
        config.setButtonRefreshHide(true);
        config.setButtonPDFHide(true);
        config.setButtonExportHide(true);
        config.setButtonPrintHide(true);
        config.setFilter2Hide(true);
        config.setDialogSize(new Dimension(700, 600));
        // This object is passed as the dialog's IListener, which is why it implements both
        // ActionListener and IListener.
        new DialogEinstellungenDict(this.panel.controller, new PE_TAB(this.panel.controller, liste, null), (IListener) this).setVisible(true);
    }

    @Override
    public final void updateListener(Object o) {
        // The received object is cast to DataboxZeile without a check, so any other type throws
        // ClassCastException here.
        new DialogEinstellung_Edit(this.panel.controller,
                new PositionEditPanel(this.panel.controller, this.panel.orderId, (DataboxZeile) o),
                2411, 0, new PositionChangedRefreshListener(this.panel), null, null);
    }
}
