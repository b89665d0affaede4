/*
 * Table model whose cell editability comes from a per-column flag array; all four flags are false,
 * so those columns reject editing.
 */
package melvelia.bestellung;

import javax.swing.table.DefaultTableModel;

final class ReadOnlyTableModel extends DefaultTableModel {
    private boolean[] editableColumns = new boolean[]{false, false, false, false};

    ReadOnlyTableModel(BestellungPanel panel, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        return this.editableColumns[column];
    }
}
