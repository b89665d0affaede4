/*
 * Opens a DialogEinstellung_Edit with a blank TischEditPanel for the given table number and passes
 * itself as the refresh listener. When a row is reported back, refreshTabelle first updates counts
 * through ReservationTableBuilder. It then refreshes the panel's model and table with that row and
 * rewrites the bracketed row count if a label was given.
 */
package melvelia.tische;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import melvelia.ReservationTableBuilder;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.tmUtils.TmZahl;

/**
 * ActionListener für den AddButton: neuen Tisch anlegen.
 */
final class AddTischListener
implements ActionListener, TabellenRefreshListener {

	private final TischListePanel panel;
	private final int tableId;
	private final JTable table;
	private final JLabel countLabel;

	AddTischListener(TischListePanel panel, int tableId, JTable table, JLabel countLabel) {
		this.panel = panel;
		this.tableId = tableId;
		this.table = table;
		this.countLabel = countLabel;
	}

	public final void actionPerformed(ActionEvent e) {
		// The created dialog is not kept; any later refresh comes back through refreshTabelle.
		new DialogEinstellung_Edit(panel.controller, new TischEditPanel(panel.controller, null, null), tableId, 0,
				this, null, null);
	}

	public final void refreshTabelle(DataboxZeile zeile) {
		ReservationTableBuilder.updateCounts(panel.controller);
		TmTabelle.refreshTabelle(panel.tableModel, zeile, table);
		if (countLabel != null) {
			countLabel.setText("[" + TmZahl.getZahlToString(panel.controller, table.getRowCount()) + "]");
		}
	}
}
