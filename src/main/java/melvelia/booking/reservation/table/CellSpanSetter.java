package melvelia.booking.reservation.table;

// Merges the cells of the given rows and columns into one cell, shown in its first cell.
public interface CellSpanSetter {
    void setSpan(int[] rows, int[] cols);
}
