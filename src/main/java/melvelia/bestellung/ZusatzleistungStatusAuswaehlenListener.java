/*
 * Opens a selection dialog listing the status entries of table 2413 when the status button is
 * clicked. The detail panel is configured to show only the bare list, without refresh, PDF,
 * export, print or second filter, and is wrapped in a PE_TAB. The row the user picks goes to
 * ZusatzleistungStatusSelectedCallback, which updates the panel's combo and status name.
 */
package melvelia.bestellung;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tmtemplate.gui.standard.PE_TAB_Dict_FarbStatus_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

final class ZusatzleistungStatusAuswaehlenListener implements ActionListener {

  private ZusatzleistungPanel panel;

  ZusatzleistungStatusAuswaehlenListener(final ZusatzleistungPanel panel_) {
    panel = panel_;
  }

  @Override
  public final void actionPerformed(final ActionEvent ae) {

    // The same translated word serves as both title arguments, and the last argument is the
    // resource path of a PNG image.
    final InterfacePanelEinstellungen_Detail panelDetail = new PE_TAB_Dict_FarbStatus_Detail(
      panel.controller,
      panel.controller.s("status"),
      panel.controller.s("status"),
      2413,
      "16_16/laender16.png");

    final PanelEinstellungListeConfig config = panelDetail.getConfig();
    // Detailbereich ausblenden, Dialog dient nur der Auswahl
    config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
    config.setButtonRefreshHide(true);
    config.setButtonPDFHide(true);
    config.setButtonExportHide(true);
    config.setButtonPrintHide(true);
    config.setFilter2Hide(true);
    // The dialog size is fixed at 700 by 600 pixels, the same as the service selection dialog.
    config.setDialogSize(new Dimension(700, 600));

    final PE_TAB panelTab = new PE_TAB(panel.controller, panelDetail, null);

    // The callback is bound to the panel that owns the button, so the chosen status lands in that
    // form.
    new DialogEinstellungenDict(
      panel.controller, panelTab, new ZusatzleistungStatusSelectedCallback(this.panel)).setVisible(true);

  }
}
