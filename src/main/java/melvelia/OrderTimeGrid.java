/*
 * Builds the header rows of a 24-hour grid and stores the column layout and sort order for table
 * 2410. ensureTableSetup writes column and sort definitions into the controller's data only when
 * none is stored for the variant or the stored version string differs, so a layout change only
 * takes effect once its version string changes. An OrderTimeGrid instance appends rows made by
 * newRow to a caller-supplied list and records cell spans in a second caller list. fillDate adds a
 * row whose date text spans all 96 hour columns, and fillHours adds a row of 24 hour labels, each
 * spanning four columns.
 */
package melvelia;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.SwingConstants;

import melvelia.booking.reservation.cell.TableCell;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmDatum;

public class OrderTimeGrid {
    /**
     * Used by the instance methods only to format the date text in fillDate.
     */
    private Controller controller;

    public static void ensureTableSetup(Controller controller, int tableNr, int variant) {
        TabellenColumns tabCols = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(2410, variant);
        String version = "1.05";
        // A missing layout or any version other than "1.05" rebuilds the layout for this variant
        // from scratch and stores it over the previous one.
        if (tabCols == null || !tabCols.getVersion().equals(version)) {
            tabCols = new TabellenColumns(2410, variant, version);
            // Only variants 0 and 1 receive columns; any other variant stores a layout with the
            // new version and no columns.
            if (variant == 0) {
                tabCols.addColumn(0, "createdt", 0, 97, SwingConstants.LEFT, 1);
                tabCols.addColumn(0, "createtime", 1, 74, SwingConstants.LEFT, 2);
                tabCols.addColumn(2, "updatetime", -1, 100, SwingConstants.LEFT, 2);
                tabCols.addColumn(2, "updatedt", -1, 100, SwingConstants.LEFT, 1);
                tabCols.addColumn(4, "bezeichnung", 4, 207, SwingConstants.LEFT, 0);
                tabCols.addColumn(5, "nummer", -1, 70, SwingConstants.LEFT, 6);
                tabCols.addColumn(6, "status", 7, 125, SwingConstants.LEFT, 0);
                tabCols.addColumn(7, "farbe", 6, 70, SwingConstants.LEFT, 8);
                tabCols.addColumn(8, "bezahlt", 9, 81, SwingConstants.LEFT, 5);
                tabCols.addColumn(9, "summe_netto", -1, 100, SwingConstants.RIGHT, 7);
                tabCols.addColumn(10, "summe_ust", -1, 100, SwingConstants.RIGHT, 7);
                tabCols.addColumn(11, "summe_brutto", 8, 100, SwingConstants.RIGHT, 7);
                tabCols.addColumn(13, "tischnummer", 2, 100, SwingConstants.LEFT, 0);
                tabCols.addColumn(14, "tisch", 3, 170, SwingConstants.LEFT, 0);
                tabCols.addColumn(16, "kellnernummer", 11, 100, SwingConstants.LEFT, 0);
                tabCols.addColumn(18, "kellner", 12, 100, SwingConstants.LEFT, 0);
                tabCols.addColumn(20, "rolle", -1, 100, SwingConstants.LEFT, 0);
                tabCols.addColumn(22, "gastnummer", -1, 100, SwingConstants.LEFT, 0);
                tabCols.addColumn(24, "gast", -1, 100, SwingConstants.LEFT, 0);
                tabCols.addColumn(26, "telefon", -1, 100, SwingConstants.LEFT, 0);
                tabCols.addColumn(27, "interne_notiz", 13, 336, SwingConstants.LEFT, 0);
                tabCols.addColumn(28, "personenanzahl", 5, 100, SwingConstants.LEFT, 0);
                tabCols.addColumn(29, "rechnungsnummer", 10, 100, SwingConstants.LEFT, 0);
            } else if (variant == 1) {

                tabCols.addColumn(0, "createdt", 0, 97, SwingConstants.LEFT, 1);
                tabCols.addColumn(0, "createtime", -1, 74, SwingConstants.LEFT, 2);
                tabCols.addColumn(2, "updatetime", -1, 100, SwingConstants.LEFT, 2);
                tabCols.addColumn(2, "updatedt", -1, 100, SwingConstants.LEFT, 1);
                tabCols.addColumn(4, "bezeichnung", 1, 207, SwingConstants.LEFT, 0);
                tabCols.addColumn(5, "nummer", -1, 70, SwingConstants.LEFT, 6);
                tabCols.addColumn(6, "status", 6, 125, SwingConstants.LEFT, 0);
                tabCols.addColumn(7, "farbe", 5, 70, SwingConstants.LEFT, 8);
                tabCols.addColumn(8, "bezahlt", 7, 100, SwingConstants.LEFT, 5);
                tabCols.addColumn(9, "summe_netto", 2, 100, SwingConstants.RIGHT, 7);
                tabCols.addColumn(10, "summe_ust", 3, 100, SwingConstants.RIGHT, 7);
                tabCols.addColumn(11, "summe_brutto", 4, 100, SwingConstants.RIGHT, 7);
                tabCols.addColumn(13, "tischnummer", -1, 100, SwingConstants.LEFT, 0);
                tabCols.addColumn(14, "tisch", -1, 170, SwingConstants.LEFT, 0);
                tabCols.addColumn(16, "kellnernummer", -1, 100, SwingConstants.LEFT, 0);
                tabCols.addColumn(18, "kellner", -1, 100, SwingConstants.LEFT, 0);
                tabCols.addColumn(20, "rolle", -1, 100, SwingConstants.LEFT, 0);
                tabCols.addColumn(22, "gastnummer", -1, 100, SwingConstants.LEFT, 0);
                tabCols.addColumn(24, "gast", -1, 100, SwingConstants.LEFT, 0);
                tabCols.addColumn(26, "telefon", -1, 100, SwingConstants.LEFT, 0);
                tabCols.addColumn(27, "interne_notiz", -1, 336, SwingConstants.LEFT, 0);
                tabCols.addColumn(28, "personenanzahl", -1, 100, SwingConstants.LEFT, 0);
                tabCols.addColumn(29, "rechnungsnummer", 8, 100, SwingConstants.LEFT, 0);

            }
            controller.getData().getTabellenSpalten().set(tabCols);
        }

        // The sort order is versioned separately ("1.04"), so the layout and the sort can each be
        // rebuilt without the other.
        TabellenSortierung sort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(2410, variant);
        String sortVersion = "1.04";
        if (sort == null || !sort.getVersion().equals(sortVersion)) {
            if (variant == 0) {
                // Both variants get the same single sort field.
                TabellenSortierungsFeld[] fields = {
                        new TabellenSortierungsFeld(5, 6)};
                sort = new TabellenSortierung(2410, variant, sortVersion, false, fields);
            } else if (variant == 1) {
                TabellenSortierungsFeld[] fields = {
                        new TabellenSortierungsFeld(5, 6)};
                sort = new TabellenSortierung(2410, variant, sortVersion, false, fields);
            }
            controller.getData().getTabellenSortierungen().set(sort);
        }
    }

    public OrderTimeGrid(Controller controller) {
        this.controller = controller;
    }

    public void fillDate(List spans, List rows, int rowIndex, Date firstDay, int headerColumns) {
        // The literal 4 gives a 100-element row; the date is written into column 4, the first hour
        // column, as plain text rather than as a TableCell.
        List row = newRow(rows, 4);
        row.set(4, TmDatum.toDatumAusgeschrieben(controller, firstDay));
        // The span starts at column 4 and covers 96 columns, which is 24 hours of four columns
        // each.
        spans.add(new CellSpan(0, 4, 96));
    }

    public void fillHours(List spans, List rows, int rowIndex, Date firstDay, int headerColumns) {
        List row = newRow(rows, 4);
        for (int h = 0; h < 24; ++h) {
            // Hours below 10 are zero-padded, so h = 7 gives "07" and h = 13 stays "13".
            String hourText = "" + h;
            if (h < 10)
                hourText = "0" + h;
            TableCell tableCell = new TableCell(22);
            tableCell.setText(hourText);
            tableCell.setDate(firstDay);
            // Shifting left by 2 multiplies by 4: h = 0 lands in column 4 and h = 23 in column 96,
            // whose four-column span ends at column 99, the last column of the row.
            row.set((h << 2) + 4, tableCell);
            spans.add(new CellSpan(1, (h << 2) + 4, 4));
        }
    }

    // Header columns plus four columns for each hour of the day
    private static List newRow(List rows, int headerColumns) {
        // The row is appended to rows before it is filled, so it is always the last element of the
        // caller's list.
        List row = new ArrayList();
        rows.add(row);
        // Every cell is filled with an empty string first, because ArrayList.set throws
        // IndexOutOfBoundsException for an index at or beyond the current size.
        for (int col = 0; col < headerColumns + 24 * 4; ++col)
            row.add("");

        return row;
    }


}
