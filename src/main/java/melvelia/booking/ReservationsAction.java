/*
 * Brings the main frame's reservations panel to the front and calls its showReservations, showing
 * a wait cursor while that call runs.
 */
package melvelia.booking;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls up all reservations.
 */
final class ReservationsAction implements ActionListener {

    // view
    private MainFrame mainFrame; 

    // construction
    ReservationsAction(final MainFrame mainFrameView) {
        mainFrame = mainFrameView;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {

        mainFrame.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
        // The reservations panel is selected before showReservations runs, so the user sees that
        // panel whatever tab was open before.
        mainFrame.tabbedPane.setSelectedComponent(mainFrame.reservationsPanel);
        mainFrame.reservationsPanel.showReservations();
        mainFrame.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
    }

}
