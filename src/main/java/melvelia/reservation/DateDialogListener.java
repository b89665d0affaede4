package melvelia.reservation;

import tmtemplate.einstellungen.IListener;

final class DateDialogListener implements IListener  {
	private TableMouseListener parent;
	DateDialogListener(TableMouseListener parent)  {
		this.parent=parent;
	}

	public void updateListener(Object obj)  {
		parent.owner.saveRow(obj);
	}
}
