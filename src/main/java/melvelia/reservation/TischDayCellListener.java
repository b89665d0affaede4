/*
 * Day-cell callback that forwards the object it receives unchanged to saveRow of the panel owning
 * the mouse listener.
 */
package melvelia.reservation;

import tmtemplate.einstellungen.IListener;

final class TischDayCellListener implements IListener  {
	private TableMouseListener parent;
	TischDayCellListener(TableMouseListener parent)  {
		this.parent=parent;
	}

	public void updateListener(Object obj)  {
		parent.owner.saveRow(obj);
	}
}
