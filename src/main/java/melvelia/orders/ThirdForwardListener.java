package melvelia.orders;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

  final class ThirdForwardListener implements ActionListener
    // ************************************************
  {
    private PieChartPanel controller = null;

    // Konstruktur

    ThirdForwardListener(PieChartPanel controller)

    // ----------------------------------
    {
      this.controller = controller;
    } // ----------------------------------


    @Override
    public final void actionPerformed(ActionEvent e)

    // ----------------------------------
    {
      controller.printButtonActionPerformed(e);
    } // ----------------------------------


  } // ThirdForwardListener
