/*
 * Listener tied to one ReportPanel: the constructor stores the panel it is given, and every action
 * event sent to actionPerformed returns at once without touching the panel or any state.
 */
package melvelia.orders;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

  final class DishToggleListener implements ActionListener
    // ************************************************
  {
    /**
     * Set only by the constructor; holds null if null is passed, since nothing checks it.
     */
    private ReportPanel report = null;

    // Konstruktur

    DishToggleListener(ReportPanel report)

    // ----------------------------------
    {
      this.report = report;
    } // ----------------------------------


    @Override
    public final void actionPerformed(ActionEvent e)

    // ----------------------------------
    {
      // keine eigene Aktion
    } // ----------------------------------

  
  } // DishToggleListener
