package melvelia.reservation;

import tmtemplate.einstellungen.IListener;

final class ReservationDialogListener implements IListener  {
	private TableMouseListener parent;
	ReservationDialogListener(TableMouseListener parent)  {
		this.parent=parent;
	}

	public void updateListener(Object obj)  {
		parent.owner.saveRow(obj);
	}
}
