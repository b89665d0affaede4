package melvelia.booking;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Adds an order position when the orders tab is selected.
 */
final class NewOrderPositionAction implements ActionListener {

    // view
    private MainFrame mainFrame; 

    // construction
    NewOrderPositionAction(final MainFrame mainFrameView) {
        mainFrame = mainFrameView;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {

        // The position is added only while the orders tab is showing; on any other tab the key
        // press is ignored.
        if (mainFrame.tabbedPane.getSelectedComponent() == mainFrame.ordersPanel) {
            mainFrame.ordersPanel.addPositionInSelectedTab();
        }
    }

}
