/*
 * Creates a price category. actionPerformed opens a dialog on the table id given at construction,
 * with a PreiskategorieEditPanel built without a row, and passes this object as the dialog's
 * refresh callback. refreshTabelle reloads the panel's table model with the row it gets and, if a
 * count label was given, shows the new row count as "[n]".
 */
package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.tmUtils.TmZahl;

/*
 * Neue Preiskategorie anlegen
 */
final class AddPriceCategoryListener implements ActionListener, TabellenRefreshListener {

	private PriceCategoryPanel panel;
	private JTable table;
	/**
	 * May be null, in which case no count is shown.
	 */
	private JLabel countLabel;
	/**
	 * Table the dialog works on; passed in at construction rather than fixed, unlike the dish
	 * price and period listeners.
	 */
	private int tableId;

	AddPriceCategoryListener(PriceCategoryPanel pPanel, int pTabelleId, JTable pTable, JLabel pCountLa) {
		this.panel = pPanel;
		this.tableId = pTabelleId;
		this.table = pTable;
		this.countLabel = pCountLa;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		new DialogEinstellung_Edit(panel.controller, new PreiskategorieEditPanel(panel.controller, null, null), tableId, 0,
				this, null, null);
	}

	@Override
	public void refreshTabelle(DataboxZeile zeile) {
		TmTabelle.refreshTabelle(panel.tableModel, zeile, table);
		if (countLabel != null) {
			countLabel.setText("[" + TmZahl.getZahlToString(panel.controller, table.getRowCount()) + "]");
		}
	}
}
