/*
 * Sets the text, tooltip, background and alignment of each grid cell. A TableCell shows its own
 * text and tooltip, and a colour set on the cell wins. Otherwise types 5, 22 and 1401 get the grey
 * HEADER; any other non-empty value that is not a TableCell is grey too. Everything else is white.
 */
package melvelia.booking.reservation.table;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import melvelia.booking.reservation.cell.TableCell;

// Paints the cells of the day grid: headers grey, reservations in their status colour with a tooltip,
// free quarter hours white.
public class DayCellRenderer extends DefaultTableCellRenderer {
    static final Color HEADER = new Color(229, 229, 229);

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Any other value, null included, leaves cell null, so the plain value is painted.
        TableCell cell = value instanceof TableCell ? (TableCell) value : null;
        super.getTableCellRendererComponent(table, cell != null ? cell.getText() : value, isSelected, hasFocus, row, column);
        // Reset on every call because the one renderer is reused for all cells; a CENTER left by a
        // type 22 cell would otherwise stick.
        setHorizontalAlignment(LEFT);
        setToolTipText(cell != null ? cell.getToolTip() : null);
        if (cell != null && cell.getColor() != null) {
            setBackground(cell.getColor());
        } else if (cell == null ? !"".equals(value) : cell.getType() == 5 || cell.getType() == 22 || cell.getType() == 1401) {
            // For example, a plain "10:00" string is grey, while "" falls through to white.
            setBackground(HEADER);
        } else {
            setBackground(Color.white);
        }
        if (cell != null && cell.getType() == 22) {
            setHorizontalAlignment(CENTER);
        }
        return this;
    }
}
