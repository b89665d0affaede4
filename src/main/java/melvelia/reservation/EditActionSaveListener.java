/*
 * Saves a row handed over by an edit action: it casts obj to DataboxZeile, passes it to
 * updateTabelle with table 2420, then refreshes the reservation grid and list on MainFrame.
 */
package melvelia.reservation;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

import melvelia.booking.MainFrame;

final class EditActionSaveListener implements IListener  {
    private EditAction action;
    EditActionSaveListener(EditAction action)  {
        this.action=action;
    }

    @Override public void updateListener(Object obj)  {
        // The controller is reached through action.parent.owner, so each of these links must be
        // set before a save arrives.
        action.parent.owner.controller.getData().updateTabelle(2420, (DataboxZeile)obj);
        MainFrame mainFrame=(MainFrame)action.parent.owner.controller.getGui();
        mainFrame.refreshReservationGrid();
        mainFrame.refreshReservationList();
    }
}
