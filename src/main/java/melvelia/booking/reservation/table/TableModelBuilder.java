package melvelia.booking.reservation.table;

// Merged cells of a ReservationTableModel: each cell knows the first cell of its merged area,
// the first cell knows how many rows and columns the area spans.
public class TableModelBuilder implements CellSpanSetter, CellObjectSetter {
    private ReservationTableModel model;
    int[][] firstRows, firstCols, rowSpans, colSpans;

    TableModelBuilder(ReservationTableModel model) {
        this.model = model;
        int rows = model.getRowCount(), cols = model.getColumnCount();
        firstRows = new int[rows][cols];
        firstCols = new int[rows][cols];
        rowSpans = new int[rows][cols];
        colSpans = new int[rows][cols];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                firstRows[r][c] = r;
                firstCols[r][c] = c;
                rowSpans[r][c] = 1;
                colSpans[r][c] = 1;
            }
        }
    }

    public void setSpan(int[] rows, int[] cols) {
        for (int r : rows) {
            for (int c : cols) {
                firstRows[r][c] = rows[0];
                firstCols[r][c] = cols[0];
            }
        }
        rowSpans[rows[0]][cols[0]] = rows.length;
        colSpans[rows[0]][cols[0]] = cols.length;
    }

    public void setObject(Object object, int[] rows, int[] cols) {
        for (int r : rows) {
            for (int c : cols) {
                model.setValueAt(object, r, c);
            }
        }
    }
}
