/*
 * Start-time callback that forwards the object it receives unchanged to saveRow of the panel
 * owning the mouse listener.
 */
package melvelia.reservation;

import tmtemplate.einstellungen.IListener;

final class NoTableStartTimeListener implements IListener  {
    private TableMouseListener parent;
    NoTableStartTimeListener(TableMouseListener parent)  {
        this.parent=parent;
    }
    @Override
    public void updateListener(Object obj)  {
        parent.owner.saveRow(obj);
    }
}
