package melvelia.booking;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles scan code input when the orders tab is selected.
 */
final class ScanCodeAction implements ActionListener {

    // view
    private MainFrame mainFrame; 

    // construction
    ScanCodeAction(final MainFrame mainFrameView) {
        mainFrame = mainFrameView;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {

        // The barcode scanner opens only while the orders tab is selected; on other tabs F7 has no
        // effect.
        if (mainFrame.tabbedPane.getSelectedComponent() == mainFrame.ordersPanel) {
            mainFrame.ordersPanel.openBarcodeScannerInSelectedTab();
        }
    }

}
