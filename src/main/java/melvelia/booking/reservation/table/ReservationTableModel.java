package melvelia.booking.reservation.table;

import javax.swing.table.DefaultTableModel;

// Data of a reservation grid; not editable, the merged cells are kept by its TableModelBuilder.
public class ReservationTableModel extends DefaultTableModel {
    TableModelBuilder builder;

    public ReservationTableModel(Object[][] data, String[] headers) {
        super(data, headers);
    }

    public TableModelBuilder build() {
        builder = new TableModelBuilder(this);
        return builder;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
