package melvelia.reservation;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

final class DialogResultListener implements IListener  {
    private TableMouseListener parent;
    DialogResultListener(TableMouseListener parent)  {
        this.parent=parent;
    }

    @Override
    public void updateListener(Object obj)  {
        ReservationPanel.openReservationDialog(parent.owner, (DataboxZeile)obj);
    }

}
