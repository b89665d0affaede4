/*
 * Listener tied to one ReportPanel: the constructor records the panel, and each action event
 * reaching actionPerformed is accepted and dropped without calling the panel.
 */
package melvelia.orders;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

  final class WaiterToggleListener implements ActionListener
    // ************************************************
  {
    /**
     * Written only by the constructor and never reassigned; null is accepted without a check.
     */
    private ReportPanel report = null;

    // Konstruktur

    WaiterToggleListener(ReportPanel report)

    // ----------------------------------
    {
      this.report = report;
    } // ----------------------------------


    /**
     * Returns immediately for every event, whatever its source, command or modifiers.
     */
    @Override
    public final void actionPerformed(ActionEvent e)

    // ----------------------------------
    {
      // keine eigene Aktion
    } // ----------------------------------

  } // WaiterToggleListener
