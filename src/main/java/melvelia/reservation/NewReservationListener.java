/*
 * Receives the object from a new-reservation dialog and hands it to the owning panel's saveRow.
 */
package melvelia.reservation;

import tmtemplate.einstellungen.IListener;

final class NewReservationListener implements IListener  {
	private TableMouseListener parent;
	NewReservationListener(TableMouseListener parent)  {
		this.parent=parent;
	}

	@Override
	public void updateListener(Object obj)  {
		parent.owner.saveRow(obj);
	}
}
