package melvelia.orders;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

  final class FirstForwardListener implements ActionListener
    // ************************************************
  {
    private PieChartPanel controller = null;

    // Konstruktur

    FirstForwardListener(PieChartPanel controller)

    // ----------------------------------
    {
      this.controller = controller;
    } // ----------------------------------


    @Override
    public final void actionPerformed(ActionEvent e)

    // ----------------------------------
    {
      controller.pdfButtonActionPerformed(e);
    } // ----------------------------------


  } // FirstForwardListener
