/*
 * Refreshes the price-category edit table after a row changes. It reloads the model and table held
 * by the given EditPriceCategoryListener with that row, then writes the new row count in brackets
 * when a count label exists.
 */
package melvelia.menu;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

final class EditPriceCategoryRefreshListener implements TabellenRefreshListener {
	
	private EditPriceCategoryListener editListener;
	
	EditPriceCategoryRefreshListener(EditPriceCategoryListener listener){
		editListener = listener;
	}
		
	@Override
	public void refreshTabelle( DataboxZeile zeile ){
		
		TmTabelle.refreshTabelle( editListener.panel.tableModel, zeile, editListener.table );
		// The count label may be null; the table refresh still happens and only the count text is
		// skipped.
		if( editListener.countLabel != null){
			editListener.countLabel.setText( "["+TmZahl.getZahlToString(editListener.panel.controller, editListener.table.getRowCount())+"]" );
		}
	}

}
