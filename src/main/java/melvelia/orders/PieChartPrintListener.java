/*
 * Forwards the action of a print button to the PieChartPanel it was built with. The ActionEvent is
 * passed unchanged to that panel's printButtonActionPerformed, which holds the printing logic
 * itself.
 */
package melvelia.orders;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

  final class PieChartPrintListener implements ActionListener
    // ************************************************
  {
    private PieChartPanel pieChart = null;

    // Konstruktur

    PieChartPrintListener(PieChartPanel pieChart)

    // ----------------------------------
    {
      this.pieChart = pieChart;
    } // ----------------------------------


    @Override
    public final void actionPerformed(ActionEvent e)

    // ----------------------------------
    {
      pieChart.printButtonActionPerformed(e);
    } // ----------------------------------


  } // PieChartPrintListener
