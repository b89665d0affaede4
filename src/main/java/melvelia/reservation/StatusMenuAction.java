/*
 * Menu action that holds a label, a status and a color for one row and, when triggered, passes the
 * status, color and row to the static ReservationPanel.updateStatus of the owning panel.
 */
package melvelia.reservation;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import tmtemplate.databox.DataboxZeile;

final class StatusMenuAction extends AbstractAction {
    private TableMouseListener parent;
    private String status, color;
    private DataboxZeile row;
    StatusMenuAction(TableMouseListener parent, String label, String status, String color, DataboxZeile reservation) {
        super(label);
        this.parent=parent;
        this.status=status;
        this.color=color;
        row=reservation;
    }

    @Override
    public void actionPerformed(ActionEvent evt)  {
        ReservationPanel.updateStatus(parent.owner, status, color, row);
    }
}
