/*
 * Table model in which only the third column (index 2) accepts edits; a column index above 2 makes
 * isCellEditable throw ArrayIndexOutOfBoundsException.
 */
package melvelia.bestellung;

import javax.swing.table.DefaultTableModel;

final class AnzahlEditableTableModel extends DefaultTableModel {
   // Only the third column can be edited
   private boolean[] editableColumns = new boolean[]{false, false, true};

   AnzahlEditableTableModel(SplitOrderDialog dialog, Object[][] data, Object[] columnNames) {
      super(data, columnNames);
   }

   public final boolean isCellEditable(int row, int column) {
      return this.editableColumns[column];
   }
}
