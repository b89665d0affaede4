/*
 * Brings the main frame's orders panel to the front and calls its openTab with null, showing a
 * wait cursor while that call runs.
 */
package melvelia.booking;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens a new order.
 */
final class NewOrderAction implements ActionListener {

    // view
    private MainFrame mainFrame; 

    // construction
    NewOrderAction(final MainFrame mainFrameView) {
        // The frame must not be null, since every action reads its tabbed pane and panels from it.
        mainFrame = mainFrameView;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {

        mainFrame.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
        mainFrame.tabbedPane.setSelectedComponent(mainFrame.ordersPanel);
        mainFrame.ordersPanel.openTab(null);
        mainFrame.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
    }

}
