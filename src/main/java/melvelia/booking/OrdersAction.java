/*
 * Brings the main frame's orders panel to the front and calls its showJournalTab, showing a wait
 * cursor while that call runs.
 */
package melvelia.booking;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls up all orders.
 */
final class OrdersAction implements ActionListener {

    // view
    private MainFrame mainFrame; 

    // construction
    OrdersAction(final MainFrame mainFrameView) {
        mainFrame = mainFrameView;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {

        mainFrame.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
        // The orders panel is selected first, so it is already the visible tab when showJournalTab
        // runs.
        mainFrame.tabbedPane.setSelectedComponent(mainFrame.ordersPanel);
        mainFrame.ordersPanel.showJournalTab();
        mainFrame.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
    }

}
