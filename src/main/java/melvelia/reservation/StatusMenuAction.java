package melvelia.reservation;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import tmtemplate.databox.DataboxZeile;

final class StatusMenuAction extends AbstractAction {
    private TableMouseListener parent;
    private String name, value;
    private DataboxZeile row;
    StatusMenuAction(TableMouseListener parent, String label, String name, String value, DataboxZeile dbzTable) {
        super(label);
        this.parent=parent;
        this.name=name;
        this.value=value;
        row=dbzTable;
    }

    @Override
    public void actionPerformed(ActionEvent evt)  {
        ReservationPanel.updateRowFields(parent.owner, name, value, row);
    }
}
