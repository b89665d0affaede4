/*
 * Menu action, labelled with the given name, that reads the ID in column 14 of its stored row,
 * finds the matching row of table 2430 through suchen on column 4, and opens it with
 * MainFrame.openGuest.
 */
package melvelia.reservation;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import melvelia.booking.MainFrame;

import tmtemplate.databox.DataboxZeile;

final class ShowGuestAction extends AbstractAction  {
    private DataboxZeile row;
    private TableMouseListener parent;
    ShowGuestAction(TableMouseListener parent, String name, DataboxZeile reservation)  {
        super(name);
        this.parent=parent;
        row=reservation;
    }

    @Override
    public void actionPerformed(ActionEvent evt)  {
        String guestID;
        DataboxZeile guestRow;

        // An empty ID or a null search result ends the action without opening or reporting
        // anything.
        if ((guestID=row.get(14)).isEmpty()) return;
        if ( (guestRow=parent.owner.controller.getData().getTabelle(2430,0).suchen(4, guestID))==null) return;
        ((MainFrame)parent.owner.controller.getGui()).openGuest(guestRow);
    }
}
