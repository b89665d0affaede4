/*
 * Opens a selection dialog for services when the panel's button is clicked. A
 * ZusatzleistungDetailPanel supplies the list configuration, which is cut down to the bare table,
 * wrapped in a PE_TAB and shown in a DialogEinstellungenDict. The row the user picks goes to a
 * ZusatzleistungSelectedCallback bound to the same panel.
 */
package melvelia.bestellung;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melvelia.menu.ZusatzleistungDetailPanel;

import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

final class ZusatzleistungAuswaehlenListener implements ActionListener {

  private ZusatzleistungPanel panel;

  ZusatzleistungAuswaehlenListener(final ZusatzleistungPanel panel1) {
    panel = panel1;
  }

  @Override
  public final void actionPerformed(final ActionEvent ae) {

    // Built on the panel's controller, so the dialog reads the same data and texts as the edit
    // form.
    final InterfacePanelEinstellungen_Detail panelDetail = new ZusatzleistungDetailPanel(panel.controller);
    final PanelEinstellungListeConfig config = panelDetail.getConfig();
    // Detailbereich ausblenden, Dialog dient nur der Auswahl
    config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
    config.setButtonRefreshHide(true);
    config.setButtonPDFHide(true);
    config.setButtonExportHide(true);
    config.setButtonPrintHide(true);
    config.setFilter2Hide(true);
    // The dialog size is fixed at 700 by 600 pixels.
    config.setDialogSize(new Dimension(700, 600));

    
    final PE_TAB panelTab = new PE_TAB(panel.controller, panelDetail, null);
    
    // The callback receives the panel that owns the button, so the chosen row is written back into
    // that form.
    new DialogEinstellungenDict(
      panel.controller, panelTab, new ZusatzleistungSelectedCallback(this.panel)).setVisible(true);

  }
}
