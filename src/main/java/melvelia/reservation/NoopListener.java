package melvelia.reservation;

import tmtemplate.einstellungen.IListener;

final class NoopListener implements IListener  {
    NoopListener(EditAction action)  {
    }

    @Override public void updateListener(Object obj)  {

    }
}
