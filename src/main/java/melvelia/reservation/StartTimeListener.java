/*
 * Passes the object from a dialog opened on a quarter-hour table cell to the owning panel's
 * saveRow.
 */
package melvelia.reservation;

import tmtemplate.einstellungen.IListener;

final class StartTimeListener implements IListener  {
	private TableMouseListener parent;
	StartTimeListener(TableMouseListener parent)  {
		this.parent=parent;
	}

	@Override
	public void updateListener(Object obj)  {
		parent.owner.saveRow(obj);
	}
}
