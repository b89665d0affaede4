package melvelia.reservation;

import tmtemplate.einstellungen.IListener;

final class EndTimeListener implements IListener  {
    private TableMouseListener parent;
    EndTimeListener(TableMouseListener parent)  {
        this.parent=parent;
    }
    @Override
    public void updateListener(Object obj)  {
        parent.owner.saveRow(obj);
    }
}
