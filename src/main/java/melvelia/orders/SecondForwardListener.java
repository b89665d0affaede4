package melvelia.orders;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

  final class SecondForwardListener implements ActionListener
    // ************************************************
  {
    private PieChartPanel controller = null;

    // Konstruktur

    SecondForwardListener(PieChartPanel controller)

    // ----------------------------------
    {
      this.controller = controller;
    } // ----------------------------------


    @Override
    public final void actionPerformed(ActionEvent e)

    // ----------------------------------
    {
      controller.exportButtonActionPerformed(e);
    } // ----------------------------------


  } // SecondForwardListener
