/*
 * Cell callback that forwards whatever object it receives to saveRow of the panel owning the mouse
 * listener.
 */
package melvelia.reservation;

import tmtemplate.einstellungen.IListener;

final class HourCellListener implements IListener  {
	private TableMouseListener parent;
	HourCellListener(TableMouseListener parent)  {
		this.parent=parent;
	}

	public void updateListener(Object obj)  {
		parent.owner.saveRow(obj);
	}
}
