package melvelia.booking;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Listens for tab changes; currently does nothing.
 */
final class TabChangeListener implements ChangeListener {

    // view
    private MainFrame mainFrame;

    // construction
    TabChangeListener(final MainFrame mainFrameView) {
        mainFrame = mainFrameView;
    }

    @Override
    public final void stateChanged(final ChangeEvent ce) {
    }

}
