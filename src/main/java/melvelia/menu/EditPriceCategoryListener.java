/*
 * Opens the price category dialog on the table id given at construction for the one selected row,
 * passing that row both to the PreiskategorieEditPanel and to the dialog.
 */
package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

final class EditPriceCategoryListener implements ActionListener {

	/**
	 * Panel, table and count label are package-visible, unlike the table id, so classes in this
	 * package, such as EditPriceCategoryRefreshListener, which receives this object, can read
	 * them.
	 */
	final PriceCategoryPanel panel;
	final JTable table;
	final JLabel countLabel;
	private int tableId;

	EditPriceCategoryListener(PriceCategoryPanel pPanel, int pTabelleId, JTable pTable ,
	JLabel pCountLa ) {
		this.panel = pPanel;
		this.tableId =pTabelleId;
		this.table = pTable;
		this.countLabel = pCountLa;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// nur genau eine ausgewaehlte Zeile wird bearbeitet
		int[] selRows =  panel.table.getSelectedRows();
		if( selRows.length != 1  ){
			return;// tue nix
		}
		DataboxZeile box = panel.tableModel.getObjNachIndex( selRows[0] );

		new DialogEinstellung_Edit(panel.controller, new PreiskategorieEditPanel(panel.controller, null, box), tableId, 0,
		new EditPriceCategoryRefreshListener(this), box, null );
	}
}
