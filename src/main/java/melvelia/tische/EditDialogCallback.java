/*
 * After an edited table has been saved, recomputes the counts through
 * ReservationTableBuilder.updateCounts and refreshes the owner's table with the saved row. It then
 * shows the new row count.
 */
package melvelia.tische;

import melvelia.ReservationTableBuilder;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

/**
 * Nach dem Speichern eines geänderten Tisches: Saal-Zähler, Tabelle und Anzahl aktualisieren.
 */
final class EditDialogCallback
implements TabellenRefreshListener {

	private final EditButtonListener owner;

	EditDialogCallback(EditButtonListener owner) {
		this.owner = owner;
	}

	public final void refreshTabelle(DataboxZeile zeile) {
		ReservationTableBuilder.updateCounts(owner.tischPanel.controller);
		TmTabelle.refreshTabelle(owner.tischPanel.tableModel, zeile, owner.table);
		// The label is optional. The count is taken after the refresh, so, for example, 12 rows
		// show as "[12]".
		if (owner.countLabel != null) {
			owner.countLabel.setText("[" + TmZahl.getZahlToString(owner.tischPanel.controller, owner.table.getRowCount()) + "]");
		}
	}
}
