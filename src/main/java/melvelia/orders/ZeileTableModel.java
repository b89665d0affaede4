/*
 * Table model for PieChartPanel rows in which no cell can be edited. It takes its data and column
 * names from the constructor and answers isCellEditable from a fixed two-entry flag array.
 */
package melvelia.orders;

import javax.swing.table.DefaultTableModel;

final class ZeileTableModel extends DefaultTableModel
// ************************************************
{
  /**
   * One flag per column; both are false.
   */
  private boolean[] editableColumns = new boolean[]
  { false, false };

  // Konstruktor

  ZeileTableModel(PieChartPanel pieChart, Object[][] daten, Object[] spaltennamen)

  // ----------------------------------
  {
    super(daten,spaltennamen);
  } // ----------------------------------
  
  @Override
  public final boolean isCellEditable(int row, int column) 
  {
    // Looks up the flag by column index alone, so every row of a column behaves the same.
    return editableColumns[column];
  }

} // ZeileTableModel
