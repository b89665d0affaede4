/*
 * Forwards the action of an export button to the PieChartPanel it was built with. The button's
 * ActionEvent is handed on unchanged to that panel's exportButtonActionPerformed, which does the
 * actual work.
 */
package melvelia.orders;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

  final class PieChartExportListener implements ActionListener
    // ************************************************
  {
    private PieChartPanel pieChart = null;

    // Konstruktur

    PieChartExportListener(PieChartPanel pieChart)

    // ----------------------------------
    {
      this.pieChart = pieChart;
    } // ----------------------------------


    @Override
    public final void actionPerformed(ActionEvent e)

    // ----------------------------------
    {
      pieChart.exportButtonActionPerformed(e);
    } // ----------------------------------


  } // PieChartExportListener
