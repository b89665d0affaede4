/*
 * Selection callback that casts the received object to DataboxZeile and opens the reservation
 * dialog of the owning panel for that row.
 */
package melvelia.reservation;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class ReservationSelectedListener implements IListener  {
    private TableMouseListener parent;
    ReservationSelectedListener(TableMouseListener parent)  {
        this.parent=parent;
    }

    @Override
    public void updateListener(Object obj)  {
        ReservationPanel.openReservationDialog(parent.owner, (DataboxZeile)obj);
    }

}
