/*
 * Listener tied to one ReportPanel: the constructor keeps the panel reference, and actionPerformed
 * ignores each event it receives, so registering it changes nothing on the panel.
 */
package melvelia.orders;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

  final class RevenueToggleListener implements ActionListener
    // ************************************************
  {
    /**
     * Assigned once in the constructor; a null argument is stored as is.
     */
    private ReportPanel report = null;

    // Konstruktur

    RevenueToggleListener(ReportPanel report)

    // ----------------------------------
    {
      this.report = report;
    } // ----------------------------------


    /**
     * The event's source and command are never read, so every event ends here.
     */
    @Override
    public final void actionPerformed(ActionEvent e)

    // ----------------------------------
    {
      // keine eigene Aktion
    } // ----------------------------------


  } // RevenueToggleListener
