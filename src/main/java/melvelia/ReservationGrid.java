/*
 * Builds a reservation calendar grid with four header columns followed by five columns per day. It
 * adds one row for reservations without a table, then one row for each available table.
 * loadReservations must run first, because it fills the reservations list that fillReservations
 * and fillTischRows iterate, and that list is null until then. Each row is appended to the
 * caller's rows list, and its per-day spans go to the caller's spans list, using the row's
 * position in rows as the span's row index. markRange places reservation cells on day columns
 * found by findColumn and stacks a count when several reservations fall on the same day, and days
 * left empty then get placeholder cells.
 */
package melvelia;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.SwingConstants;

import melvelia.booking.reservation.cell.TableCell;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmUtils;

public class ReservationGrid {
    private Controller controller;
    private List spans;
    private List rows;
    /**
     * Holds the rows of table 2420 that overlap the window passed to loadReservations; it is null
     * until that method runs.
     */
    private List reservations;
    /**
     * Columns 0 to 3 carry the table fields in table rows; the first day column starts here.
     */
    private int headerSize = 4;

    public static void ensureTableSetup(Controller controller, int tableNr, int variant) {
        TabellenColumns tabCols = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(2401, variant);
        String version = "1.04";
        // A missing layout or any version other than "1.04" replaces the stored layout for this
        // variant, while the sort order is checked against its own version "1.05".
        if (tabCols == null || !tabCols.getVersion().equals(version)) {
            tabCols = new TabellenColumns(2401, variant, version);
            // Only variants 0 and 1 receive columns; any other variant stores a layout with no
            // columns.
            if (variant == 0) {
                tabCols.addColumn(0, "createdt", 0, 112, SwingConstants.LEFT, 1);
                tabCols.addColumn(0, "createtime", -1, 100, SwingConstants.LEFT, 2);
                tabCols.addColumn(2, "updatetime", -1, 100, SwingConstants.LEFT, 2);
                tabCols.addColumn(2, "updatedt", -1, 100, SwingConstants.LEFT, 1);
                tabCols.addColumn(4, "bezeichnung", 2, 408, SwingConstants.LEFT, 0);
                tabCols.addColumn(5, "nummer", 1, 70, SwingConstants.LEFT, 6);
                tabCols.addColumn(6, "beschreibung", -1, 70, SwingConstants.LEFT, 0);
                tabCols.addColumn(7, "anzahl_der_tische", 3, 140, SwingConstants.LEFT, 6);
            } else if (variant == 1) {
                tabCols.addColumn(0, "createdt", -1, 100, SwingConstants.LEFT, 1);
                tabCols.addColumn(0, "createtime", -1, 100, SwingConstants.LEFT, 2);
                tabCols.addColumn(2, "updatetime", -1, 100, SwingConstants.LEFT, 2);
                tabCols.addColumn(2, "updatedt", -1, 100, SwingConstants.LEFT, 1);
                tabCols.addColumn(4, "bezeichnung", 1, 200, SwingConstants.LEFT, 0);
                tabCols.addColumn(5, "nummer", 0, 70, SwingConstants.LEFT, 6);
                tabCols.addColumn(6, "beschreibung", -1, 70, SwingConstants.LEFT, 0);
                tabCols.addColumn(7, "anzahl_der_tische", -1, 70, SwingConstants.LEFT, 6);
            }
            controller.getData().getTabellenSpalten().set(tabCols);
        }

        TabellenSortierung sort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(2401, variant);
        String sortVersion = "1.05";
        if (sort == null || !sort.getVersion().equals(sortVersion)) {
            if (variant == 0) {
                TabellenSortierungsFeld[] fields = {
                        new TabellenSortierungsFeld(5, 6)};
                sort = new TabellenSortierung(2401, variant, sortVersion, false, fields);
            } else if (variant == 1) {
                TabellenSortierungsFeld[] fields = {
                        new TabellenSortierungsFeld(5, 6)};
                sort = new TabellenSortierung(2401, variant, sortVersion, false, fields);
            }
            controller.getData().getTabellenSortierungen().set(sort);
        }
    }

    public ReservationGrid(Controller controller, List spans, List rows) {
        this.controller = controller;
        this.spans = spans;
        this.rows = rows;
    }

    public void fillRows(int rowIndex, Date firstDay, int days, String search, String hall) {
        // Called in this order, the row of reservations without a table is added above all table
        // rows.
        fillReservations(firstDay, days);
        fillTischRows(firstDay, days, search, hall);
    }

    public void fillReservations(Date firstDay, int days) {
        // With days = 7 the row has 4 + 7 * 5 = 39 columns.
        List row = newRow(rows, headerSize + days * 5);
        for (DataboxZeile reservation : (List<DataboxZeile>) reservations) {
            // An empty field 29 means the reservation has no table; these are all marked in this
            // one row with cell id -22.
            if (reservation.get(29).isEmpty()) {
                Date beginDt = TmDatum.dbToDate(reservation.get(6));
                Date endDt = TmDatum.dbToDate(reservation.get(10));
                markRange(row, reservation, firstDay, days, beginDt, endDt, -22);
            }
        }
        Date entryDt = firstDay;
        // Steps through the first column of each day: 4, 9, 14 and so on, up to 34 for days = 7.
        for (int col = headerSize; col < row.size(); col += 5) {
            TableCell tableCell = new TableCell(23);
            tableCell.setId("");
            tableCell.setDate(entryDt);
            // rows.size() - 1 is the index of the row newRow just appended, since nothing else is
            // added to rows in between.
            spans.add(new CellSpan(rows.size() - 1, 1, col, 5));
            // A placeholder goes only where the column still compares equal to the empty string,
            // which is why this loop runs after markRange and leaves reservation cells in place.
            if (row.get(col).equals(""))
                row.set(col, tableCell);
            entryDt = TmDatum.getDatum_Plus(entryDt, Calendar.DATE, 1);
        }
    }

    public void fillTischRows(Date firstDay, int days, String search, String hall) {
        // Each row of table 2400, variant 0, is a candidate table row.
        for (DataboxZeile tisch : controller.getData().getTabelle(2400, 0).getZeilen()) {
            int tischId = tisch.getId();
            String saal = tisch.get(8);
            String tableNumber = tisch.get(5);
            String bezeichnung = tisch.get(4);
            String personenanzahl = tisch.get(6);
            String beschreibung = tisch.get(9);
            String available = tisch.get(10);
            // Only rows whose field 10 is exactly "J" are shown.
            if (available.equals("J")) {
                // Fields are joined with '#' and both sides are upper-cased, so a search for "a1"
                // matches a table number "A12".
                String filterText = saal + "#" + tableNumber + "#" + bezeichnung + "#" + personenanzahl + "#" + beschreibung;
                if (!search.isEmpty()) {
                    if (!filterText.toUpperCase().contains(search.toUpperCase()))
                         continue;
                }
                // The hall filter is an exact, case-sensitive comparison, unlike the search text.
                if (!hall.isEmpty()) {
                    if (!saal.equals(hall)) {
                        continue;
                    }
                }
                List row = newRow(rows, headerSize + days * 5);
                TableCell tc;
                // All four header cells carry the table row's id, so any of them identifies the
                // table.
                tc = new TableCell(1401);
                tc.setText(" " + saal);
                tc.setId("" + tischId);
                row.set(0, tc);

                tc = new TableCell(1401);
                tc.setText(" " + tableNumber);
                tc.setId("" + tischId);
                row.set(1, tc);

                tc = new TableCell(1401);
                tc.setText(" " + bezeichnung);
                tc.setId("" + tischId);
                row.set(2, tc);

                tc = new TableCell(1401);
                tc.setText(" " + personenanzahl);
                tc.setId("" + tischId);
                row.set(3, tc);


                for (DataboxZeile reservation : (List<DataboxZeile>) reservations) {
                    String reservedTable = reservation.get(29);
                    // Reservations are matched by table number, not by row id, so one whose field
                    // 29 names a table that is filtered out or not "J" appears in no row of this
                    // build.
                    if (reservedTable.equals(tableNumber)) {
                        Date beginDt = TmDatum.dbToDate(reservation.get(6));
                        Date endDt = TmDatum.dbToDate(reservation.get(10));
                        markRange(row, reservation, firstDay, days, beginDt, endDt, tisch.getId());
                    }
                }

                Date entryDt = firstDay;
                // This is the same placeholder pass as for the unassigned row, but each cell
                // carries this table's id.
                for (int col = headerSize; col < row.size(); col += 5) {
                    TableCell tableCell = new TableCell(23);
                    tableCell.setId("" + tisch.getId());
                    tableCell.setDate(entryDt);
                    spans.add(new CellSpan(rows.size() - 1, 1, col, 5));
                    if (row.get(col).equals(""))
                        row.set(col, tableCell);
                    entryDt = TmDatum.getDatum_Plus(entryDt, Calendar.DATE, 1);
                }
            }
        }

    }

    private void markRange(List row, DataboxZeile reservation, Date firstDay, int days, Date beginDt, Date endDt, int cellId) {
        Date lastDay = TmDatum.getDatum_Plus(firstDay, Calendar.DATE, days - 1);
        // A subtract of -2 cancels the +2 inside findColumn, so begin and end are day-start
        // columns, except that end is clamped past the last day.
        int begin = findColumn(firstDay, lastDay, beginDt, days, -2);
        int end = findColumn(firstDay, lastDay, endDt, days, -2);
        // This recovers the date of column begin: begin = 14 gives (14 - 4) / 5 = 2, that is
        // firstDay plus two days, and a begin clamped to 4 gives firstDay.
        Date entryDt = TmDatum.getDatum_Plus(firstDay, Calendar.DATE, (begin - headerSize) / 5);
        // With days = 7 an end clamped to 37 still stops the loop at 34, the last day's first
        // column, because the next step would be 39.
        for (int col = begin; col <= end; col += 5) {
            // count of reservations already placed in this cell
            int count = 0;
            Object value;
            // A TableCell already in this column holds a count as its text, so a second
            // reservation on the same day reads 1 and writes "2".
            if ((value = row.get(col)) instanceof TableCell) {
                TableCell tc = (TableCell) value;
                count = TmUtils.pars(tc.getText(), 0);
            }
            TableCell tableCell = new TableCell(27);
            Color bgColor = new Color(255, 255, 255);
            // A non-empty field 22 gives yellow, and otherwise the cell is light grey.
            if (!reservation.get(22).isEmpty()) {
                bgColor = new Color(255, 255, 0);
            } else {
                bgColor = new Color(229, 229, 229);
            }
            tableCell.setBackground(bgColor);
            tableCell.setId("" + cellId);
            tableCell.setText("" + (++count));
            tableCell.setDate(entryDt);
            // Only the first reservation in a cell gets the detailed tooltip; from the second one
            // on it is replaced by a summary with the count.
            if (count == 1) {
                ReservationTableBuilder.buildTooltip(controller, tableCell, reservation);
            } else {
                tableCell.setToolTip("<html>" + controller.s("reservierungen") + ": " + count + "<br /></html>");
            }
            // The new cell replaces the old one, so its id and colour come from the last
            // reservation marked on that day.
            row.set(col, tableCell);

            entryDt = TmDatum.getDatum_Plus(entryDt, Calendar.DATE, 1);
        }
    }

    // Column of the given day in the grid, clamped to the visible range; -1 if the day is not found.
    private int findColumn(Date firstDay, Date lastDay, Date findDt, int days, int subtract) {
        // Dates outside the window are clamped, so a reservation that started before it is drawn
        // from the first day.
        if (findDt.before(firstDay))
            return headerSize;
        if (findDt.after(lastDay))
            return headerSize + days * 5 - 2;
        Date entryDt = TmDatum.getDatum_Plus(firstDay, Calendar.DATE, 0);
        int pos = 0;
        // Walks day by day from firstDay: with findDt two days later, pos reaches 2 and the result
        // is 4 + 10 + 2 + subtract.
        do {
            if (entryDt.equals(findDt))
                return headerSize + pos * 5 + 2 + subtract;
            ++pos;
            entryDt = TmDatum.getDatum_Plus(entryDt, Calendar.DATE, 1);
        } while (!entryDt.after(findDt));
        return -1;
    }

    public void loadReservations(Date firstDay, int days) {
        // With days = 7 the window is firstDay through firstDay plus six days, both inclusive.
        Date lastDay = TmDatum.getDatum_Plus(firstDay, Calendar.DATE, days - 1);
        reservations = new ArrayList<>();
        for (DataboxZeile reservation : controller.getData().getTabelle(2420, 0).getZeilen()) {
            Date beginDt = TmDatum.dbToDate(reservation.get(6));
            Date endDt = TmDatum.dbToDate(reservation.get(10));
            // Rows whose begin or end does not convert to a date are skipped rather than kept.
            if (beginDt == null || endDt == null) continue;
            // Keeps any overlap with the window; since before and after are strict, a reservation
            // ending exactly on firstDay is still kept.
            if (!(beginDt.after(lastDay) || endDt.before(firstDay)))
                reservations.add(reservation);
        }
    }

    /**
     * Unlike OrderTimeGrid.newRow, colSize already includes the header columns.
     */
    private static List newRow(List rows, int colSize) {
        List row = new ArrayList();
        rows.add(row);
        for (int col = 0; col < colSize; ++col)
            row.add("");
        return row;
    }
}
