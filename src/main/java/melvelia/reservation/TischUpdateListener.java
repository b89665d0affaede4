/*
 * Table callback that ignores its argument and writes the row captured at construction through
 * updateTabelle with table 2400, then refreshes MainFrame's reservation grid and list.
 */
package melvelia.reservation;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

import melvelia.booking.MainFrame;

final class TischUpdateListener implements IListener {
	private TableMouseListener parent;
	private DataboxZeile row;

	TischUpdateListener(TableMouseListener parent, DataboxZeile dbz)  {
		this.parent=parent;
		this.row=dbz;
	}

	@Override
    public void updateListener(Object obj)  {
	    // Because obj is ignored, edits must be made to the same row object that was passed to the
	    // constructor.
	    parent.owner.controller.getData().updateTabelle(2400, row);

        MainFrame mainFrame=(MainFrame)parent.owner.controller.getGui();
        mainFrame.refreshReservationGrid();
        mainFrame.refreshReservationList();

    }
}
