/*
 * Builds four header rows for a day grid plus a stored table setup. Each row has four leading
 * cells and then five cells per day, so day i starts at column 4 + 5*i. Each add...Row method
 * appends one row through newRow, fills it day by day and adds CellSpan entries to the shared
 * spans list. The span rows are fixed: 0 for months, 1 for weeks, 2 for weekday names and 3 for
 * day numbers. They therefore match positions in rows only when the four methods run in that order
 * on an empty list.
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
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmDatum;

public class CalendarRowBuilder {

	/**
	 * Supplies the text for month, week and weekday labels and for setTodayText.
	 */
	private Controller controller;

	public CalendarRowBuilder(Controller controller) {
		this.controller = controller;
	}

	/**
	 * Opens a month block at start and at each day whose getDD_int_ausDate value is 1. It counts
	 * days until the month value changes or the scan reaches end, one past the last shown day. It
	 * then adds a row-0 span of five columns per counted day. Example: starting on the 29th of a
	 * 30-day month with days = 10 gives an unlabelled 2-day block of 10 columns, then an 8-day,
	 * 40-column block from column 14 that gets the label.
	 */
	public void addMonthRow(List<CellSpan> spans, List<List<Object>> rows, int rowIndex, Date start, int days, int headerColumns) {
		List<Object> row = newRow(rows, days, 4);
		Date current = (Date) start.clone();
		Date end = TmDatum.getDatum_Plus(start, Calendar.DATE, days);
		int col = 4;
		while (col < row.size()) {
			int day = TmDatum.getDD_int_ausDate(current);
			// The equals test opens a block on the first shown day even mid-month; current starts
			// as a clone of start, so it holds on the first pass.
			if (day == 1 || current.equals(start)) {
				int length = 0;
				Date scan = current;
				int month = TmDatum.getMM_int_ausDate(scan);
				while (month == TmDatum.getMM_int_ausDate(scan)) {
					length++;
					scan = TmDatum.getDatum_Plus(scan, Calendar.DATE, 1);
					// Stopping at end keeps the last block from reaching past the final day
					// column; length already counts the day just left.
					if (scan.equals(end))
						break;
				}
				spans.add(new CellSpan(0, col, length * 5));
				// only label months that span more than three days
				if (length > 3)
					row.set(col, TmDatum.getMonat_Jahr_ausDate(controller, current));
			}
			current = TmDatum.getDatum_Plus(current, Calendar.DATE, 1);
			col += 5;
		}
	}

	/**
	 * Walks the days like addMonthRow, but opens a block at start and where
	 * getWochentag_int_ausDate gives 1, and extends it while that value stays below 7. The spans
	 * go in row 1. Here length starts at 1 for the opening day and the end test runs before
	 * counting. Example: opening on a day valued 5 with three or more days left counts 5, 6 and 7,
	 * giving length 3, a 15-column span and a getKw label.
	 */
	public void addCalendarWeekRow(List<CellSpan> spans, List<List<Object>> rows, int rowIndex, Date start, int days, int headerColumns) {
		List<Object> row = newRow(rows, days, 4);
		Date current = (Date) start.clone();
		Date end = TmDatum.getDatum_Plus(start, Calendar.DATE, days);
		int col = 4;
		while (col < row.size()) {
			int dow = TmDatum.getWochentag_int_ausDate(current);
			if (dow == 1 || current.equals(start)) {
				int length = 1;
				Date scan = current;
				dow = TmDatum.getWochentag_int_ausDate(scan);
				while (dow < 7) {
					scan = TmDatum.getDatum_Plus(scan, Calendar.DATE, 1);
					dow = TmDatum.getWochentag_int_ausDate(scan);
					if (scan.equals(end))
						break;
					length++;
				}
				spans.add(new CellSpan(1, col, length * 5));
				// only label weeks that span more than two days
				if (length > 2)
					row.set(col, TmDatum.getKw(controller, current));
			}
			current = TmDatum.getDatum_Plus(current, Calendar.DATE, 1);
			col += 5;
		}
	}

	/**
	 * Adds a five-column span per day in row 2 and puts a TableCell with the short weekday text in
	 * the first cell of each group; the other four stay empty. Each cell carries its date and
	 * controller.s("heute"), and turns orange when its date equals getCurDatum by Date.equals.
	 */
	public void addWeekdayRow(List<CellSpan> spans, List<List<Object>> rows, int rowIndex, Date start, int days, int headerColumns) {
		List<Object> row = newRow(rows, days, 4);
		Date current = (Date) start.clone();
		Date today = TmDatum.getCurDatum();
		int col = 4;
		while (col < row.size()) {
			spans.add(new CellSpan(2, col, 5));
			String weekday = TmDatum.getWochentagKurz_ausDate(controller, current);
			TableCell cell = new TableCell(5);
			if (current.equals(today))
				cell.setColor(Color.ORANGE);
			cell.setText(weekday);
			cell.setTodayText(controller.s("heute"));
			cell.setDate(current);
			row.set(col, cell);
			current = TmDatum.getDatum_Plus(current, Calendar.DATE, 1);
			col += 5;
		}
	}

	/**
	 * Same layout as addWeekdayRow, but in row 3 and with the getDD_int_ausDate number as text.
	 */
	public void addDayRow(List<CellSpan> spans, List<List<Object>> rows, int rowIndex, Date start, int days, int headerColumns) {
		List<Object> row = newRow(rows, days, 4);
		Date current = (Date) start.clone();
		Date today = TmDatum.getCurDatum();
		int col = 4;
		while (col < row.size()) {
			int day = TmDatum.getDD_int_ausDate(current);
			spans.add(new CellSpan(3, col, 5));
			TableCell cell = new TableCell(5);
			if (current.equals(today))
				cell.setColor(Color.ORANGE);
			cell.setText(day + "");
			cell.setTodayText(controller.s("heute"));
			cell.setDate(current);
			row.set(col, cell);
			current = TmDatum.getDatum_Plus(current, Calendar.DATE, 1);
			col += 5;
		}
	}

	// leading cells followed by five cells per day, all empty
	private static List<Object> newRow(List<List<Object>> rows, int days, int headerColumns) {
		List<Object> row = new ArrayList();
		// The row joins rows before it is filled, so the row.set calls in the callers change the
		// list held in rows.
		rows.add(row);
		int index = 0;
		while (index < days * 5 + headerColumns) {
			row.add("");
			index++;
		}
		return row;
	}

	/**
	 * Works on table 2411. The column set for the variant is rebuilt and stored when it is missing
	 * or its version is not exactly "1.04". The sort is then handled the same way against "1.06".
	 */
	public static void ensureTables(Controller controller, int tableNr, int variant) {
		TabellenColumns columns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(2411, variant);
		String version = "1.04";
		// Only the version string is compared, so edits to the lists below reach a stored set only
		// when this literal changes.
		if (columns == null || !columns.getVersion().equals(version)) {
			columns = new TabellenColumns(2411, variant, version);
			// Both variants list the same columns and differ in the third and fourth arguments.
			// Their non-negative third arguments run 0 to 9 here and 0 to 10 in variant 1, with no
			// gaps or repeats.
			if (variant == 0) {
				columns.addColumn(0, "createdt", -1, 100, SwingConstants.LEFT, 1);
				columns.addColumn(0, "createtime", 0, 100, SwingConstants.LEFT, 2);
				columns.addColumn(2, "updatetime", -1, 100, SwingConstants.LEFT, 2);
				columns.addColumn(2, "updatedt", -1, 100, SwingConstants.LEFT, 1);
				columns.addColumn(5, "nummer", -1, 70, SwingConstants.LEFT, 6);
				columns.addColumn(7, "gericht", 3, 76, SwingConstants.LEFT, 0);
				columns.addColumn(8, "bezeichnung", 4, 200, SwingConstants.LEFT, 0);
				columns.addColumn(9, "kategorie", -1, 200, SwingConstants.LEFT, 0);
				columns.addColumn(10, "umsatzsteuersatz", -1, 200, SwingConstants.LEFT, 0);
				columns.addColumn(11, "preiskategorie", 5, 132, SwingConstants.LEFT, 0);
				columns.addColumn(12, "brutto", 6, 83, SwingConstants.RIGHT, 7);
				columns.addColumn(13, "umsatzsteuer", -1, 200, SwingConstants.RIGHT, 7);
				columns.addColumn(14, "netto", -1, 200, SwingConstants.RIGHT, 7);
				columns.addColumn(15, "anzahl", 7, 87, SwingConstants.LEFT, 0);
				columns.addColumn(16, "summe_brutto", 8, 109, SwingConstants.RIGHT, 7);
				columns.addColumn(17, "summe_ust", -1, 200, SwingConstants.RIGHT, 7);
				columns.addColumn(18, "summe_netto", -1, 200, SwingConstants.RIGHT, 7);
				columns.addColumn(19, "kommentar", 9, 319, SwingConstants.LEFT, 0);
				columns.addColumn(20, "status", 2, 125, SwingConstants.LEFT, 0);
				columns.addColumn(21, "farbe", 1, 50, SwingConstants.LEFT, 8);
			} else if (variant == 1) {
				columns.addColumn(0, "createdt", 0, 100, SwingConstants.LEFT, 1);
				columns.addColumn(0, "createtime", -1, 100, SwingConstants.LEFT, 2);
				columns.addColumn(2, "updatetime", -1, 100, SwingConstants.LEFT, 2);
				columns.addColumn(2, "updatedt", -1, 100, SwingConstants.LEFT, 1);
				columns.addColumn(5, "nummer", -1, 70, SwingConstants.LEFT, 6);
				columns.addColumn(7, "gericht", 1, 76, SwingConstants.LEFT, 0);
				columns.addColumn(8, "bezeichnung", 2, 200, SwingConstants.LEFT, 0);
				columns.addColumn(9, "kategorie", -1, 200, SwingConstants.LEFT, 0);
				columns.addColumn(10, "umsatzsteuersatz", 3, 105, SwingConstants.LEFT, 0);
				columns.addColumn(11, "preiskategorie", -1, 132, SwingConstants.LEFT, 0);
				columns.addColumn(12, "brutto", 6, 85, SwingConstants.RIGHT, 7);
				columns.addColumn(13, "umsatzsteuer", 5, 85, SwingConstants.RIGHT, 7);
				columns.addColumn(14, "netto", 4, 85, SwingConstants.RIGHT, 7);
				columns.addColumn(15, "anzahl", 7, 85, SwingConstants.LEFT, 0);
				columns.addColumn(16, "summe_brutto", 10, 115, SwingConstants.RIGHT, 7);
				columns.addColumn(17, "summe_ust", 9, 115, SwingConstants.RIGHT, 7);
				columns.addColumn(18, "summe_netto", 8, 115, SwingConstants.RIGHT, 7);
				columns.addColumn(19, "kommentar", -1, 319, SwingConstants.LEFT, 0);
				columns.addColumn(20, "status", -1, 125, SwingConstants.LEFT, 0);
				columns.addColumn(21, "farbe", -1, 50, SwingConstants.LEFT, 8);
			}
			controller.getData().getTabellenSpalten().set(columns);
		}
		TabellenSortierung sort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(2411, variant);
		String sortVersion = "1.06";
		if (sort == null || !sort.getVersion().equals(sortVersion)) {
			if (variant == 0) {
				TabellenSortierungsFeld[] fields = new TabellenSortierungsFeld[1];
				// 5 and 6 are the first and last arguments of the nummer column.
				fields[0] = new TabellenSortierungsFeld(5, 6);
				sort = new TabellenSortierung(2411, variant, sortVersion, false, fields);
			} else if (variant == 1) {
				TabellenSortierungsFeld[] fields = new TabellenSortierungsFeld[1];
				fields[0] = new TabellenSortierungsFeld(0, 1);
				sort = new TabellenSortierung(2411, variant, sortVersion, false, fields);
			}
			// For other variants no sort is built, so the looked-up one, possibly null, is passed
			// to set.
			controller.getData().getTabellenSortierungen().set(sort);
		}
	}
}
