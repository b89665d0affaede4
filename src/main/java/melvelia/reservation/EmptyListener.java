package melvelia.reservation;

import tmtemplate.einstellungen.IListener;

final class EmptyListener implements IListener  {
	EmptyListener(ReservationPanel rp)  {

	}
	@Override
    public void updateListener(Object emptyObj)  {
	}
}
