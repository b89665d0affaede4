package melvelia.booking.reservation.table;

import java.awt.Component;

import javax.swing.JTable;

import melvelia.booking.reservation.cell.TableCell;

// Paints the cells of the several-days grid like the day grid; day headers and counts are centred,
// today's header says so in its tooltip.
public class RangeCellRenderer extends DayCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (value instanceof TableCell && (((TableCell) value).getType() == 5 || ((TableCell) value).getType() == 27)) {
            setHorizontalAlignment(CENTER);
            if (((TableCell) value).getType() == 5 && ((TableCell) value).getColor() != null) {
                setToolTipText(((TableCell) value).getTodayText());
            }
        }
        return this;
    }
}
