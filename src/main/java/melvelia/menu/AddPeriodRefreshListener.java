/*
 * After a period dialog, reloads the owning listener's table from the price category panel's
 * model, passing on the row it receives, and then sets the count label, if any, to "[n]".
 */
package melvelia.menu;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

final class AddPeriodRefreshListener implements TabellenRefreshListener {

	private AddPeriodListener listener;

	AddPeriodRefreshListener(AddPeriodListener listener) {
		this.listener = listener;
	}

	@Override
	public void refreshTabelle(DataboxZeile idZeileAuswaehlen) {
		// Must run before the count below, which reads the row count of the reloaded table.
		TmTabelle.refreshTabelle(listener.panel.tableModel, idZeileAuswaehlen, listener.table);
		// Anzahl aktualisieren:
		if(listener.countLabel != null)
			listener.countLabel.setText("[" + 
					TmZahl.getZahlToString(listener.panel.controller, listener.table.getRowCount()) + "]");
	}
}
