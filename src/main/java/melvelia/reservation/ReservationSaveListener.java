/*
 * Saves a received row directly for one panel: obj is cast to DataboxZeile and passed to
 * updateTabelle with table 2420, then MainFrame's grid and list are refreshed.
 */
package melvelia.reservation;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

import melvelia.booking.MainFrame;

final class ReservationSaveListener implements IListener  {
	private ReservationPanel owner;
	ReservationSaveListener(ReservationPanel rp)  {
		owner=rp;
	}
	@Override
    public void updateListener(Object obj)  {
		owner.controller.getData().updateTabelle(2420, (DataboxZeile)obj);
		// getGui must return a MainFrame; any other window type throws ClassCastException here,
		// after the update has already run.
		MainFrame mainFrame=(MainFrame)owner.controller.getGui();
		mainFrame.refreshReservationGrid();
		mainFrame.refreshReservationList();
	}
}
