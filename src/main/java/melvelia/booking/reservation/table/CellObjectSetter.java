package melvelia.booking.reservation.table;

// Puts one object into the given cells.
public interface CellObjectSetter {
    void setObject(Object object, int[] rows, int[] cols);
}
