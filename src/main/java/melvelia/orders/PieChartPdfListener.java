/*
 * Forwards the action of a PDF button to the PieChartPanel it was built with. The ActionEvent is
 * passed unchanged to that panel's pdfButtonActionPerformed, so all PDF logic stays in the panel.
 */
package melvelia.orders;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

  final class PieChartPdfListener implements ActionListener
    // ************************************************
  {
    private PieChartPanel pieChart = null;

    // Konstruktur

    PieChartPdfListener(PieChartPanel pieChart)

    // ----------------------------------
    {
      this.pieChart = pieChart;
    } // ----------------------------------


    @Override
    public final void actionPerformed(ActionEvent e)

    // ----------------------------------
    {
      pieChart.pdfButtonActionPerformed(e);
    } // ----------------------------------


  } // PieChartPdfListener
