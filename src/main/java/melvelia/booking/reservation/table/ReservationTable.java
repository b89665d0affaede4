/*
 * Shows a ReservationTableModel's merged areas as single cells. getCellRect widens a cell's
 * rectangle to its whole area, rowAtPoint and columnAtPoint map a hit to the area's first cell,
 * and MergedCellsUI paints each area once. All of these read the builder's firstRows, firstCols,
 * rowSpans and colSpans, which must match the model's current row and column count. Without a
 * builder, or for indices outside the table, plain JTable behaviour applies.
 */
package melvelia.booking.reservation.table;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.plaf.basic.BasicTableUI;

// A JTable that shows the merged cells of its ReservationTableModel as one cell;
// a click anywhere in a merged area selects its first cell.
public class ReservationTable extends JTable {

    public ReservationTable(ReservationTableModel model) {
        super(model);
        // The custom UI is what paints areas as one cell. Single cell selection keeps a click to
        // the one first cell that the overridden point methods return.
        setUI(new MergedCellsUI());
        setCellSelectionEnabled(true);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    private TableModelBuilder builder() {
        return getModel() instanceof ReservationTableModel ? ((ReservationTableModel) getModel()).builder : null;
    }

    /**
     * Guards the builder arrays: indices such as -1 from a miss in the super methods, or past the
     * end, fall back to JTable behaviour instead of indexing out of bounds.
     */
    private boolean inMergedTable(int row, int column) {
        return builder() != null && row >= 0 && column >= 0 && row < getRowCount() && column < getColumnCount();
    }

    @Override
    public Rectangle getCellRect(int row, int column, boolean includeSpacing) {
        if (!inMergedTable(row, column)) {
            return super.getCellRect(row, column, includeSpacing);
        }
        TableModelBuilder b = builder();
        // Example: in an area spanning rows 2 to 3 and columns 1 to 3, cell (3,2) maps to first
        // cell (2,1) with spans 2 and 3. The union then reaches cell (2+2-1, 1+3-1), which is
        // (3,3).
        int r = b.firstRows[row][column], c = b.firstCols[row][column];
        return super.getCellRect(r, c, includeSpacing)
                .union(super.getCellRect(r + b.rowSpans[r][c] - 1, c + b.colSpans[r][c] - 1, includeSpacing));
    }

    @Override
    public int rowAtPoint(Point point) {
        // Both super lookups are needed because the builder arrays are indexed by row and column
        // together.
        int row = super.rowAtPoint(point), column = super.columnAtPoint(point);
        return inMergedTable(row, column) ? builder().firstRows[row][column] : row;
    }

    @Override
    public int columnAtPoint(Point point) {
        int row = super.rowAtPoint(point), column = super.columnAtPoint(point);
        return inMergedTable(row, column) ? builder().firstCols[row][column] : column;
    }

    // paints each merged area once, over its whole rectangle, with the grid line on its right and bottom edge
    private static class MergedCellsUI extends BasicTableUI {
        @Override
        public void paint(Graphics g, JComponent c) {
            ReservationTable t = (ReservationTable) table;
            TableModelBuilder b = t.builder();
            Rectangle clip = g.getClipBounds();
            if (b == null) {
                super.paint(g, c);
                return;
            }
            if (t.getRowCount() == 0 || t.getColumnCount() == 0) {
                return;
            }
            // The row range comes from the clip and the uniform row height, clamped to the last
            // row.
            int firstRow = Math.min(t.getRowCount() - 1, clip.y / t.getRowHeight());
            int lastRow = Math.min(t.getRowCount() - 1, (clip.y + clip.height) / t.getRowHeight());
            int firstCol = Math.max(0, t.getColumnModel().getColumnIndexAtX(clip.x));
            // A clip reaching past the last column gives -1, which is replaced by the last column
            // index.
            int lastCol = t.getColumnModel().getColumnIndexAtX(clip.x + clip.width - 1);
            if (lastCol < 0) {
                lastCol = t.getColumnCount() - 1;
            }
            for (int row = firstRow; row <= lastRow; row++) {
                for (int col = firstCol; col <= lastCol; col++) {
                    int r = b.firstRows[row][col], k = b.firstCols[row][col];
                    // An area is painted at its first cell, or at the clip's first row or column
                    // when that first cell lies above or left of the clip. Each partly visible
                    // area is therefore still painted exactly once. Example: an area from (0,0) to
                    // (3,3) with the clip starting at row 2 is painted from cell (2,0) only.
                    if ((r == row || row == firstRow) && (k == col || col == firstCol)) {
                        // The renderer fills the whole area without spacing. The right and bottom
                        // grid lines are then drawn on the edges of the area with spacing, so
                        // inner cell borders disappear.
                        Rectangle rect = t.getCellRect(r, k, false);
                        Component comp = t.prepareRenderer(t.getCellRenderer(r, k), r, k);
                        rendererPane.paintComponent(g, comp, t, rect.x, rect.y, rect.width, rect.height, true);
                        Rectangle full = t.getCellRect(r, k, true);
                        g.setColor(t.getGridColor());
                        g.drawLine(full.x + full.width - 1, full.y, full.x + full.width - 1, full.y + full.height - 1);
                        g.drawLine(full.x, full.y + full.height - 1, full.x + full.width - 1, full.y + full.height - 1);
                    }
                }
            }
            // Empties the renderer pane so the stamped renderer components are not left behind as
            // its children.
            rendererPane.removeAll();
        }
    }
}
