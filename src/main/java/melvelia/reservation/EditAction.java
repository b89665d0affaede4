package melvelia.reservation;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import tmtemplate.databox.DataboxZeile;

final class EditAction extends AbstractAction  {
    private DataboxZeile dbzTable;
    TableMouseListener parent;
    EditAction(TableMouseListener parent, String name, DataboxZeile dbzTable)  {
        super(name);
        this.parent=parent;
        this.dbzTable=dbzTable;

    }
    @Override
    public void actionPerformed(ActionEvent evt)  {

        ReservationDialog reservationDialog=new ReservationDialog(parent.owner.controller,new EditActionSaveListener(this),dbzTable);
        reservationDialog.setVisible(true);
    }
}
