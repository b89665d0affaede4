/*
 * Popup menu action that opens a ReservationDialog for the reservation row it was built with. The
 * dialog gets the panel's controller through parent.owner and an EditActionSaveListener wrapping
 * this action.
 */
package melvelia.reservation;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import tmtemplate.databox.DataboxZeile;

final class EditAction extends AbstractAction  {
    private DataboxZeile reservation;
    TableMouseListener parent;
    EditAction(TableMouseListener parent, String name, DataboxZeile reservation)  {
        super(name);
        this.parent=parent;
        this.reservation=reservation;

    }
    @Override
    public void actionPerformed(ActionEvent evt)  {

        new ReservationDialog(parent.owner.controller,new EditActionSaveListener(this),reservation).setVisible(true);
    }
}
