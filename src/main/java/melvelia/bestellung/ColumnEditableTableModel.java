package melvelia.bestellung;

import javax.swing.table.DefaultTableModel;

final class ColumnEditableTableModel extends DefaultTableModel {
    private boolean[] editableColumns = new boolean[]{false, false, false, false};

    ColumnEditableTableModel(BestellungPanel panel, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        return this.editableColumns[column];
    }
}
