/*
 * Turns stored tables, reservations, orders and price rows into data for a day-view reservation
 * grid, receipt lines and price labels, and sets up the Swing table that shows the grid. An
 * instance shares the caller's spans and rows lists: loadReservations must run before buildRows,
 * because the row builders iterate the reservations field it fills. buildRows first adds a block
 * for reservations without a table, then one block per matching table. addReservationRow and
 * fillReservationRow pack each reservation into the first free row of a block and record its span.
 * The static helpers set up stored layouts, print receipts, refresh per-hall table counts and pick
 * the price valid right now.
 */
package melvelia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumnModel;

import melvelia.booking.reservation.cell.TableCell;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.gui.standard.PE_TAB_Dict_FarbStatus_Edit;
import tmtemplate.gui.standard.bondrucker.BetragSum;
import tmtemplate.gui.standard.bondrucker.BetragSumDto;
import tmtemplate.gui.standard.bondrucker.BonZeileDto;
import tmtemplate.gui.standard.bondrucker.PanelEinstellungBondrucker;
import tmtemplate.gui.standard.bondrucker.TmBonDrucker;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

public class ReservationTableBuilder {
	private Controller controller;
	private List spans; // table panel region spans to be set up
	private List rows; // table panel rows to be set up
	/**
	 * Reservations overlapping the loaded day, filled by loadReservations; it stays null until
	 * that call.
	 */
	private List reservations; // reservations in the loaded period

	/**
	 * Stores the column layout and sort order for table 2400 in the given variant, replacing any
	 * stored layout whose version string differs. Changing VERSION or VERSION_SORT therefore
	 * overwrites the layouts users have saved.
	 */
	public static void setupTables(Controller controller, int variant, int tableNr) {
		// Tabelle Tab_Tisch (2400)
		TabellenColumns tabellenColumns = controller.getData().getTabellenSpalten()
				.getTabellenColumnNachTabNr(2400, variant);
		final String VERSION = "1.01";
		if (tabellenColumns == null || !tabellenColumns.getVersion().equals(VERSION)) {
			// A missing or outdated layout is rebuilt from scratch, so any columns not added below
			// are lost.
			tabellenColumns = new TabellenColumns(2400, variant, VERSION);

			// Variant 1 gives -1 to hall number, hall, description and both availability columns,
			// where variant 0 gives them a position.
			if (variant == 0) {
				tabellenColumns.addColumn(0, "createdt", 0, 112, SwingConstants.LEFT, 1);
				tabellenColumns.addColumn(0, "createtime", -1, 100, SwingConstants.LEFT, 2);
				tabellenColumns.addColumn(2, "updatetime", -1, 100, SwingConstants.LEFT, 2);
				tabellenColumns.addColumn(2, "updatedt", -1, 100, SwingConstants.LEFT, 1);
				tabellenColumns.addColumn(4, "bezeichnung", 2, 219, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(5, "nummer", 1, 70, SwingConstants.LEFT, 6);
				tabellenColumns.addColumn(6, "personenanzahl", 3, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(7, "saalnummer", 5, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(8, "saal", 4, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(9, "beschreibung", 8, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(10, "fuer_reservierungen_verfuegbar", 7, 197, SwingConstants.LEFT, 5);
				tabellenColumns.addColumn(11, "fuer_bestellungen_verfuegbar", 6, 171, SwingConstants.LEFT, 5);
			} else if (variant == 1) {
				tabellenColumns.addColumn(0, "createdt", -1, 112, SwingConstants.LEFT, 1);
				tabellenColumns.addColumn(0, "createtime", -1, 100, SwingConstants.LEFT, 2);
				tabellenColumns.addColumn(2, "updatetime", -1, 100, SwingConstants.LEFT, 2);
				tabellenColumns.addColumn(2, "updatedt", -1, 100, SwingConstants.LEFT, 1);
				tabellenColumns.addColumn(4, "bezeichnung", 1, 219, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(5, "nummer", 0, 70, SwingConstants.LEFT, 6);
				tabellenColumns.addColumn(6, "personenanzahl", 2, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(7, "saalnummer", -1, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(8, "saal", -1, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(9, "beschreibung", -1, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(10, "fuer_reservierungen_verfuegbar", -1, 197, SwingConstants.LEFT, 5);
				tabellenColumns.addColumn(11, "fuer_bestellungen_verfuegbar", -1, 171, SwingConstants.LEFT, 5);
			}

			controller.getData().getTabellenSpalten().set(tabellenColumns);

			// default value zur ersten Nutzung setzen
			int tabNr = 2400;
			// Seeding runs only when the stored layout is missing or outdated and table 2400 has
			// no rows, so existing tables are never duplicated.
			if (controller.getData().getTabelle(tabNr, 0).getZeilen().isEmpty()) {
				controller.getData().add(tabNr, createDefaultRow(controller, 1));
				controller.getData().add(tabNr, createDefaultRow(controller, 2));
				controller.getData().add(tabNr, createDefaultRow(controller, 3));
			}
		}

		// Tabelle Tab_Tisch (2400)
		TabellenSortierung tabellenSortierung = controller.getData().getTabellenSortierungen()
				.getTabellenSortierungNachTabNr(2400, variant);
		final String VERSION_SORT = "1.02";
		// The sort order is versioned separately from the columns, so either one can be reset
		// without the other.
		if (tabellenSortierung == null || !tabellenSortierung.getVersion().equals(VERSION_SORT)) {
			if (variant == 0) {
				// Variant 0 sorts on field 5, the table number, with kind 6; variant 1 sorts on
				// field 4, the name, with kind 0 and the other flag.
				TabellenSortierungsFeld[] sortierungFelder = { new TabellenSortierungsFeld(5, 6) };
				tabellenSortierung = new TabellenSortierung(2400, variant, VERSION_SORT, false, sortierungFelder); // nummerNumber
			} else if (variant == 1) {
				TabellenSortierungsFeld[] sortierungFelder = { new TabellenSortierungsFeld(4, 0) };
				tabellenSortierung = new TabellenSortierung(2400, variant, VERSION_SORT, true, sortierungFelder); // bezeichnungString
			}

			controller.getData().getTabellenSortierungen().set(tabellenSortierung);
		}
	}

	/**
	 * Builds seed table number n, named with the translated word for table plus n, sized for 2
	 * persons, with no hall and available for both reservations and orders.
	 */
	private static DataboxZeile createDefaultRow(Controller controller, int nummer) {
		DataboxZeile obj = controller.newDto();
		obj.set(0, TmTimestamp.getCurTimeStamp());
		obj.set(2, TmTimestamp.getCurTimeStamp());
		obj.set(4, controller.s("tisch") + " " + nummer);
		obj.set(5, "" + nummer);
		obj.set(6, "2");
		obj.set(7, ""); // kein Saal
		obj.set(8, ""); // keine Saalbezeichnung
		obj.set(9, ""); // keine Beschreibung
		obj.set(10, "J"); // fuer Reservierung verfuegbar
		obj.set(11, "J");// fuer Bestellungen verfuegbar
		return obj;
	}

	/**
	 * Collects receipt lines for a booking (header, address, one pair per ordered item, tax
	 * breakdown, totals, date and footer) and passes them to TmBonDrucker. The second BonZeileDto
	 * argument picks the line kind: null with 1 is a separator, 3 is plain text, 2 is an item name
	 * and 4 is a label/value pair.
	 */
	public static void printReceipt(Controller controller, DataboxZeile tisch_Buchung) {
		List<BonZeileDto> bonZeilenList = new ArrayList<BonZeileDto>();

		/*** Kopf ***/
		// Kopf (Kopfzeilen durch newline getrennt)
		String b_kopf = controller.getDBEinstellung("bondrucker.kopfzeile");
		// A null setting means the setting was never saved, so the default header is used. An
		// empty string, by contrast, suppresses the header and its separator.
		if (b_kopf == null) {
			b_kopf = PanelEinstellungBondrucker.K_KOPFZEILE_DEFAULT;
		}

		if (!b_kopf.isEmpty()) {
			String[] b_kopfzeilen = b_kopf.split("\n");
			for (int i = 0; i < b_kopfzeilen.length; i++) {
				bonZeilenList.add(new BonZeileDto(new TmString(b_kopfzeilen[i]), 3));
			}
			// Trennzeile
			bonZeilenList.add(new BonZeileDto(null, 1));
		}
		/*** Adresse ***/
		// Adresse
		String adr = null;
		// When field 8 is "J", the invoice label and field 29 replace the address. Otherwise field
		// 14 is used, with field 4 as the fallback when it is empty.
		if (tisch_Buchung.get(8).equals("J")) {
			// Rechnung anstelle von Adresse
			adr = controller.s("rechnung") + " " + tisch_Buchung.get(29);
		} else {
			adr = tisch_Buchung.get(14);
			if (adr.isEmpty())
				adr = tisch_Buchung.get(4);
		}
		bonZeilenList.add(new BonZeileDto(new TmString(adr), 3));
		bonZeilenList.add(new BonZeileDto(new TmString(), 0));
		// Summieren
		String einheit = "";
		String b_einheit = controller.getDBEinstellung("bondrucker.waehrung");
		// Only a missing setting defaults to the euro sign. A saved empty string prints amounts
		// with no unit.
		if (b_einheit == null) {
			b_einheit = "\u20ac";
		}

		if (!b_einheit.isEmpty())
			einheit = " " + b_einheit;
		BetragSum ustSatzLsts = new BetragSum();
		for (DataboxZeile bestellung : controller.getData().getTabelle(2411, 0).getZeilen()) {
			// Order rows in table 2411 belong to this booking when field 4 equals the booking id
			// as a string.
			if (bestellung.get(4).equals("" + tisch_Buchung.getId())) {
				// Artikel
				bonZeilenList.add(new BonZeileDto(new TmString(bestellung.get(8)), 2));

				// Prints quantity times unit price on the left and the line total on the right,
				// for example "2*3.50 €" and "7.00 €".
				bonZeilenList.add(new BonZeileDto(
						new TmString(bestellung.get(15) + "*" + bestellung.get(12) + einheit,
								bestellung.get(16) + einheit),
						4));
				// Accumulates the order line by field 10, the tax-rate key, so each distinct rate
				// ends up as one entry in getListe.
				ustSatzLsts.add(bestellung.get(10), bestellung.get(18), bestellung.get(17), bestellung.get(16));
			}
		}

		// Trennzeile
		bonZeilenList.add(new BonZeileDto(null, 1));

		// The number of distinct tax rates picks the layout. Two or more rates print net, tax and
		// gross per rate, then the booking totals. One rate prints the totals with that rate in
		// the tax label. No order lines print only the total.
		if (ustSatzLsts.getListe().size() > 1) {
			// mehrere USt Saetze je Buchung
			for (BetragSumDto lst : ustSatzLsts.getListe()) {
				bonZeilenList.add(new BonZeileDto(
						new TmString(controller.s("netto") + " " + lst.getUstSatz() + "%", lst.getSumNetto() + einheit),
						4));
				bonZeilenList.add(new BonZeileDto(
						new TmString(controller.s("ust") + " " + lst.getUstSatz() + "%", lst.getSumUst() + einheit), 4));
				bonZeilenList.add(new BonZeileDto(new TmString(
						controller.s("brutto") + " " + lst.getUstSatz() + "%", lst.getSumBrutto() + einheit), 4));
			}

			// Trennzeile
			bonZeilenList.add(new BonZeileDto(null, 1));

			// The totals come from booking fields 9, 10 and 11, not from the summed order lines.
			bonZeilenList.add(new BonZeileDto(new TmString(controller.s("summe_netto") + ":", tisch_Buchung.get(9) + einheit), 4));
			bonZeilenList.add(new BonZeileDto(new TmString(controller.s("summe_ust") + ":", tisch_Buchung.get(10) + einheit), 4));
			bonZeilenList
					.add(new BonZeileDto(new TmString(controller.s("summe") + ":", tisch_Buchung.get(11) + einheit), 4, 1));
		} else if (ustSatzLsts.getListe().size() == 1) {
			// nur ein USt Satz je Buchung
			BetragSumDto lst = ustSatzLsts.getListe().get(0);
			bonZeilenList.add(new BonZeileDto(new TmString(controller.s("netto") + ":", tisch_Buchung.get(9) + einheit), 4));
			bonZeilenList.add(
					new BonZeileDto(new TmString(controller.s("ust") + " " + lst.getUstSatz() + "%:", tisch_Buchung.get(10) + einheit), 4));
			bonZeilenList.add(new BonZeileDto(new TmString(controller.s("summe") + ":", tisch_Buchung.get(11) + einheit), 4, 1));
		} else {
			// kein USt Satz -> nur Summe
			bonZeilenList.add(new BonZeileDto(new TmString(controller.s("summe") + ":", tisch_Buchung.get(11) + einheit), 4, 1));
		}

		bonZeilenList.add(new BonZeileDto(null, 1));
		// Date and time both come from timestamp field 2 of the booking.
		bonZeilenList.add(new BonZeileDto(new TmString(controller.s("datum") + ":", TmDatum.getGuiDatumAusTS(controller, tisch_Buchung.get(2))), 4));
		bonZeilenList.add(new BonZeileDto(new TmString("", TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), tisch_Buchung.get(2))), 4));

		// Fuss
		String b_fuss = controller.getDBEinstellung("bondrucker.fusszeile");
		if (b_fuss == null) {
			b_fuss = PanelEinstellungBondrucker.K_FUSSZEILE_DEFAULT;
		}
		if (!b_fuss.isEmpty()) {
			String[] b_fussZeilen = b_fuss.split("\n");
			for (int i = 0; i < b_fussZeilen.length; i++) {
				bonZeilenList.add(new BonZeileDto(new TmString(b_fussZeilen[i]), 3));
			}
		}
		// Druck starten
		String info = controller.s("bestellung") + " " + tisch_Buchung.get(5);
		new TmBonDrucker(controller, bonZeilenList, info).drucken();
	}

	/**
	 * The spans and rows lists are owned by the caller. This builder only appends to them, so
	 * their contents carry over between calls.
	 */
	public ReservationTableBuilder(Controller controller, List spans, List rows) {
		this.controller = controller;
		this.spans = spans;
		this.rows = rows;
	}

	/**
	 * Lays out one day starting at grid row row. The table blocks start right after the
	 * table-independent block, whose height addDayRows returns.
	 */
	public void buildRows(int row, Date day, String filterString, String filterSaal) {
		int count = addDayRows(row, day);
		addFilteredRows(row + count, day, filterString, filterSaal);
	}

	/**
	 * Builds the block for reservations whose field 29 is empty and returns its height in rows (at
	 * least 1). Its four label cells stay empty strings.
	 */
	public int addDayRows(int row, Date day) {
		List reservationRow = newRow(rows, 100);
		List summaryRows = new ArrayList();
		summaryRows.add(reservationRow);
		// summen zeile
		for (DataboxZeile reservation : (List<DataboxZeile>) reservations) {
			String tischid = reservation.get(29);
			if (tischid.isEmpty()) { // table independent
				addReservationRow(summaryRows, reservation, day);
			}
		}

		for (Object o : summaryRows) {
			List reservationRowSummary = (List) o;
			// Columns 0 to 3 are labels. Each remaining column is one quarter hour, so r - 4 is
			// the slot index counted from midnight; for example r = 10 gives slot 6, 01:30.
			for (int r = 4; r < reservationRowSummary.size(); r++) { // new Cells in summary row
				// Only empty slots become clickable cells of type 1404. Slots holding a
				// reservation or its "B" filler are left alone.
				if (reservationRowSummary.get(r).equals("")) {
					TableCell cell = new TableCell(1404);
					cell.setId(";" + (r - 4));
					cell.setDate(day);
					reservationRowSummary.set(r, cell);
				}

			}
		}

		// Adds one span for each of the label columns 0 to 3, each covering all rows of the block,
		// so the labels stand once beside the stacked reservation rows.
		spans.add(new CellSpan(row, summaryRows.size(), 0, 1));
		spans.add(new CellSpan(row, summaryRows.size(), 1, 1));
		spans.add(new CellSpan(row, summaryRows.size(), 2, 1));
		spans.add(new CellSpan(row, summaryRows.size(), 3, 1));
		return summaryRows.size();
	}

	/**
	 * Adds a block for each table in 2400 that is available for reservations and passes both
	 * filters. The local row moves down by each block's height.
	 */
	public void addFilteredRows(int row, Date day, String filterString, String filterSaal) {
		for (DataboxZeile tisch : controller.getData().getTabelle(2400, 0).getZeilen()) {
			int tisch_id = tisch.getId();
			String tisch_saal = tisch.get(8);
			String tisch_nummer = tisch.get(5);
			String tisch_bezeichnung = tisch.get(4);
			String tisch_groesse = tisch.get(6);
			String tisch_beschreibung = tisch.get(9);
			String tisch_available = tisch.get(10); // for reservations
			if (tisch_available.equals("J")) {
				// tisch verfuegbar
				String filterText = tisch_saal + "#" + tisch_nummer + "#" + tisch_bezeichnung + "#" + tisch_groesse + "#"
						+ tisch_beschreibung;
				if (filterString.isEmpty() || filterText.toUpperCase().contains(filterString.toUpperCase())) {
					// The hall filter needs an exact match on field 8; an empty filter lets every
					// hall through.
					if (filterSaal.isEmpty() || tisch_saal.equals(filterSaal)) {
						List reservationRow = newRow(rows, 100);
						// All four label cells carry the table id, so a click on any of them
						// identifies the table.
						TableCell cell0 = new TableCell(1401);
						cell0.setText(" " + tisch_saal);
						cell0.setId("" + tisch_id);
						reservationRow.set(0, cell0);
						TableCell cell1 = new TableCell(1401);
						cell1.setText(" " + tisch_nummer);
						cell1.setId("" + tisch_id);
						reservationRow.set(1, cell1);
						TableCell cell2 = new TableCell(1401);
						cell2.setText(" " + tisch_bezeichnung);
						cell2.setId("" + tisch_id);
						reservationRow.set(2, cell2);
						TableCell cell3 = new TableCell(1401);
						cell3.setText(" " + tisch_groesse);
						cell3.setId("" + tisch_id);
						reservationRow.set(3, cell3);
						List summaryRows = new ArrayList();
						summaryRows.add(reservationRow);
						for (DataboxZeile reservation : (List<DataboxZeile>) reservations) {
							String tischid = reservation.get(29);
							// Reservations are assigned to a table when their field 29 equals the
							// table number (field 5), not the row id.
							if (tischid.equals(tisch_nummer)) {
								addReservationRow(summaryRows, reservation, day);
							}
						}
						for (Object o : summaryRows) {
							List reservationRowSummary = (List) o;
							for (int r = 4; r < reservationRowSummary.size(); r++) { // new Cells in summary row
								if (reservationRowSummary.get(r).equals("")) {
									TableCell cell = new TableCell(1403);
									// Empty slots in table blocks become type 1403 cells whose id
									// joins the table id and slot index, for example "7;57".
									cell.setId((tisch.getId()) + ";" + (r - 4));
									cell.setDate(day);
									reservationRowSummary.set(r, cell);
								}
							}
						}

						spans.add(new CellSpan(row, summaryRows.size(), 0, 1));
						spans.add(new CellSpan(row, summaryRows.size(), 1, 1));
						spans.add(new CellSpan(row, summaryRows.size(), 2, 1));
						spans.add(new CellSpan(row, summaryRows.size(), 3, 1));
						row += summaryRows.size();
					}
				}
			}
		}

	}

	/**
	 * Places one reservation into the first row of the block whose cells from startIndex up to
	 * endeIndex (exclusive) are all empty strings. If none is free, it appends a new 100-column
	 * row to both the block and the shared rows list.
	 */
	private void addReservationRow(List summaryRows, DataboxZeile reservation, Date day) {
		Date reservationStart = TmDatum.dbToDate(reservation.get(6));
		int startStunde = TmUtils.pars(reservation.get(7), 0);
		int startMinute = TmUtils.pars(reservation.get(9), 0);
		Date reservationEnde = TmDatum.dbToDate(reservation.get(10));
		int endeStunde = TmUtils.pars(reservation.get(11), 0);
		int endeMinute = TmUtils.pars(reservation.get(12), 0);
		// A start before the day maps to column 4 and an end after it to column 100. A reservation
		// running over midnight therefore fills the rest of the row.
		int startIndex = columnIndexFor(day, reservationStart, startStunde, startMinute);
		int endeIndex = columnIndexFor(day, reservationEnde, endeStunde, endeMinute);
		// A reservation that starts and ends in the same quarter still gets one cell, for example
		// 12:00 to 12:10 gives columns 52 to 53.
		if (startIndex == endeIndex) {
			endeIndex++;
		}
		boolean summaryRowFound = false;
		for (Object o : summaryRows) {
			List reservationRow = (List) o;
			boolean rowBusy = false;
			for (int c = startIndex; c < endeIndex; c++) {
				Object cellValue;
				cellValue = reservationRow.get(c);
				// Any non-string (an earlier reservation cell) or any non-empty string such as the
				// "B" filler makes the row busy.
				if (cellValue instanceof String) {
					String s = (String) cellValue;
					if (!s.equals("")) {
						rowBusy = true;
						break;
					}
				} else {
					rowBusy = true;
					break;
				}
			}
			if (!rowBusy) {
				summaryRowFound = true;
				fillReservationRow(reservationRow, startIndex, endeIndex, reservation);
				break;
			}
		}

		if (!summaryRowFound) {
			List reservationRow = newRow(rows, 100);
			summaryRows.add(reservationRow);
			fillReservationRow(reservationRow, startIndex, endeIndex, reservation);
		}
	}

	/**
	 * Writes the reservation cell at startIndex, marks the covered columns with "B" and records a
	 * span for the cell across them. Its colour comes from hex field 22 and its text is field 16
	 * with field 23 in brackets.
	 */
	private void fillReservationRow(List reservationRow, int startIndex, int endeIndex, DataboxZeile reservation) {
		TableCell tableCell = new TableCell(100);
		String colorHex = reservation.get(22);
		tableCell.setColor(PE_TAB_Dict_FarbStatus_Edit.hex2Rgb(colorHex));
		tableCell.setId("" + reservation.getId());
		tableCell.setText(reservation.get(16) + " (" + reservation.get(23) + ")");
		// cell with tooltip
		buildTooltip(controller, tableCell, reservation);
		reservationRow.set(startIndex, tableCell);
		for (int c = startIndex + 1; c < endeIndex; c++) {
			reservationRow.set(c, "B"); // covered by the reservation cell
		}
		// Finds the row's absolute position in the shared rows list by identity. Rows with equal
		// contents would compare equal with equals, so == is needed to find this exact row.
		int rowIndex = 0;
		for (Object o : rows) {
			if (o == reservationRow) {
				break;
			} else {
				rowIndex += 1;
			}
		}
		spans.add(new CellSpan(rowIndex, startIndex, endeIndex - startIndex));
	}

	/**
	 * Maps a date and time to a grid column: four columns per hour after the four label columns.
	 * For example 13:20 gives 4 + 13*4 + 1 = 57. Dates before the day clamp to 4 and dates after
	 * it to 100, one past the last slot.
	 */
	private static int columnIndexFor(Date day, Date date, int hour, int minute) {
		if (date.before(day)) {
			return 4;
		} else if (date.after(day)) {
			return 100;
		} else {
			// 4 Spalten je Stunde
			int index = 0;
			if (minute >= 15 && minute < 30) {
				index = 1;
			} else if (minute >= 30 && minute < 45) {
				index = 2;
			} else if (minute >= 45 && minute < 60) {
				index = 3;
			}
			// Minutes below 15 keep index 0, so 13:05 lands in the 13:00 column 56.
			return 4 + hour * 4 + index;
		}
	}

	/**
	 * Builds an HTML tooltip with person count, optional note (field 24), status, contact fields,
	 * date, start time and duration. Hours (field 27) and minutes (field 28) appear only when they
	 * are non-empty.
	 */
	public static void buildTooltip(Controller controller, TableCell tableCell, DataboxZeile reservation) {
		String text = "<html>" + controller.s("personenanzahl") + ": " + reservation.get(23) + "<br />";
		if (!reservation.get(24).isEmpty()) {
			text = text + reservation.get(24) + "<br />";
		}

		text = text + controller.s("status") + ": " + reservation.get(21) + "<br />";

		text = text + "<br />";

		text = text + controller.s("anrede") + ": " + reservation.get(15) + "<br />";
		text = text + controller.s("name1") + ": " + reservation.get(16) + "<br />";
		text = text + controller.s("name2") + ": " + reservation.get(17) + "<br />";
		text = text + controller.s("telefon") + ": " + reservation.get(18) + "<br />";
		text = text + controller.s("datum") + ": " + TmDatum.dbToGui(controller, reservation.get(6)) + "<br />";
		text = text + controller.s("uhrzeit") + ": " + reservation.get(7) + ":" + reservation.get(8) + "<br />";
		String duration = "";
		if (!reservation.get(27).isEmpty()) {
			duration = reservation.get(27) + " " + controller.s("stunden") + " ";
		}
		if (!reservation.get(28).isEmpty()) {
			duration = duration + reservation.get(28) + " " + controller.s("minuten") + " ";
		}
		text = text + controller.s("dauer") + ": " + duration + "<br />";
		tableCell.setToolTip(text + "</html>");
	}

	/**
	 * Keeps the reservations from table 2420 whose start and end both parse and whose range
	 * touches the day: the start is not after endDay and the end is not before day. Rows with an
	 * unparsable date are dropped.
	 */
	public void loadReservations(Date day, int columns) {
		// The offset is 0 days, so endDay marks the same day as day.
		Date endDay = TmDatum.getDatum_Plus(day, Calendar.DATE, 0);
		reservations = new ArrayList();
		for (DataboxZeile reservation : controller.getData().getTabelle(2420, 0).getZeilen()) {
			Date reservationStart = TmDatum.dbToDate(reservation.get(6));
			Date reservationEnde = TmDatum.dbToDate(reservation.get(10));
			if (reservationStart != null && reservationEnde != null && !reservationStart.after(endDay)
					&& !reservationEnde.before(day)) {
				reservations.add(reservation);
			}
		}
	}

	/**
	 * Appends a new row of empty strings to rows. The empty string is the marker for a free slot
	 * that the builders test for and replace.
	 */
	private static List newRow(List rows, int columns) {
		List row = new ArrayList();
		rows.add(row);
		for (int c = 0; c < columns; c++) {
			row.add("");
		}
		return row;
	}

	/**
	 * Replaces the panel's contents with a scrolling table. Auto-resize is off so the many narrow
	 * slot columns keep their set widths and scroll horizontally.
	 */
	public static void setupTablePanel(Controller controller, final JPanel component, final JTable table) {
		component.removeAll();
		component.setLayout(new BorderLayout());

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setViewportView(table);

		component.add(scrollPane);

		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setShowGrid(true);
		table.setGridColor(Color.gray);

		setColumnWidths(controller, table);

		// A stored 0 means the setting is unset, so rows fall back to 22 pixels.
		int rowHeight = controller.getEinstellungInt("tab.res.colhoch");
		if (rowHeight == 0) {
			rowHeight = 22;
		}
		table.setRowHeight(rowHeight);

		component.repaint();
		component.updateUI();
		Graphics g = component.getGraphics();
		component.paintAll(g);
	}

	/**
	 * Columns 0 to 3 take their widths from settings (defaults 100, 100, 150 and 100), and every
	 * slot column takes the shared rest width (default 15). With the defaults, 96 slots add 1440
	 * pixels.
	 */
	private static void setColumnWidths(Controller controller, JTable table) {
		TableColumnModel cm = table.getColumnModel();
		int b1, b2, b3, b4, brest;
		b1 = controller.getEinstellungInt("tab.res.col1");
		if (b1 == 0) {
			b1 = 100;
		}
		b2 = controller.getEinstellungInt("tab.res.col2");
		if (b2 == 0) {
			b2 = 100;
		}
		b3 = controller.getEinstellungInt("tab.res.col3");
		if (b3 == 0) {
			b3 = 150;
		}
		b4 = controller.getEinstellungInt("tab.res.col4");
		if (b4 == 0) {
			b4 = 100;
		}
		brest = controller.getEinstellungInt("tab.res.colrest");
		if (brest == 0) {
			brest = 15;
		}
		for (int i = 0; i < table.getColumnCount(); i++) { // Column Width
			if (i == 0) {
				// Setting the minimum equal to the preferred width keeps the user from dragging
				// columns narrower than the setting.
				cm.getColumn(i).setMinWidth(b1);
				cm.getColumn(i).setPreferredWidth(b1);
			} else if (i == 1) {
				cm.getColumn(i).setMinWidth(b2);
				cm.getColumn(i).setPreferredWidth(b2);
			} else if (i == 2) {
				cm.getColumn(i).setMinWidth(b3);
				cm.getColumn(i).setPreferredWidth(b3);
			} else if (i == 3) {
				cm.getColumn(i).setMinWidth(b4);
				cm.getColumn(i).setPreferredWidth(b4);
			} else {
				cm.getColumn(i).setMinWidth(brest);
				cm.getColumn(i).setPreferredWidth(brest);
			}
		}
		table.setColumnModel(cm);
	}

	/**
	 * Stores in field 7 of each hall in table 2401 how many tables refer to it. It writes back
	 * only halls whose stored count differs from the new one.
	 */
	public static void updateCounts(Controller controller) {
		List<String> saalIds = new ArrayList<String>();
		// The ids are collected first, and each hall is then fetched again by id from table 2401
		// before it is changed.
		for (DataboxZeile obj : controller.getData().getTabelle(2401, 0).getZeilen()) {
			saalIds.add(obj.getId() + "");
		}
		for (String s : saalIds) {
			DataboxZeile saal = controller.getData().getTabelle(2401, 0).getObjById(s);
			String gespeichert = saal.get(7);
			String anzahl = anzahlTischeImSaal(controller, saal); // counts
			// The counts are compared as strings, so a stored empty value against "0" still causes
			// an update.
			if (!gespeichert.equals(anzahl)) {
				saal.set(7, anzahl);
				controller.getData().updateTabelle(2401, saal);
			}

		}
	}

	/*
	 * Ermittelt die Anzahl der Tische, deren Spalte 7 auf das Template verweist
	 */
	private static String anzahlTischeImSaal(Controller controller, DataboxZeile saal) {
		// Counts the tables whose field 7 equals the hall's field 5 and returns the count as a
		// decimal string, "0" when none match.
		int intSum = 0;
		String sum = "";
		for (DataboxZeile tisch : controller.getData().getTabelle(2400, 0).getZeilen()) {// tisch
			if (tisch.get(7).equals(saal.get(5))) {
				intSum = intSum + 1;
			}
		}
		sum = intSum + "";
		return sum;
	}

	/**
	 * Returns the price for dish id in string1, the label of its price table in string2 and the
	 * winning priority in string3. Among the price rows in 2452 whose category in 2455 applies
	 * right now, the highest priority wins.
	 */
	public static TmString getPriceText(Controller controller, int id) {
		TmString ergebnis = new TmString();
		String prioritaet = "";
		for (DataboxZeile preis : controller.getData().getTabelle(2452, 0).getZeilen()) {// 2452
			if (preis.get(0).equals(String.valueOf(id))) { // compare tableID
				DataboxZeile kategorie = findPreiskategorie(controller, (preis.get(1)));
				if (kategorie != null) {
					if (giltJetzt(controller, kategorie)) {
						// Tab Preistabelle offen
						int maxPrioritaet = TmUtils.pars(ergebnis.getString3(), -1);
						prioritaet = kategorie.get(5);
						int prioritaetZahl = TmUtils.pars(prioritaet, -1);

						// With <= a later row of equal priority replaces an earlier one; for
						// example priorities 2, 5, 5 keep the third row.
						if (maxPrioritaet <= prioritaetZahl) {
							ergebnis.setString1(preis.get(3));
							ergebnis.setString2(preis.get(2)); // preistabellenbenutzen
							ergebnis.setString3(String.valueOf(prioritaetZahl));
						}
					}
				}
			}

		}
		// When no price table applies, field 8 of the dish in table 2450 is the price, labelled
		// with the translated word for normal price.
		if (ergebnis.getString1().isEmpty()) {
			ergebnis.setString1(findGericht(controller, id).get(8));
			ergebnis.setString2(controller.s("normalpreis"));
			// default values
		}
		return ergebnis;
	}

	/**
	 * Looks up a price category by comparing its row id as a string; returns null when none
	 * matches.
	 */
	private static DataboxZeile findPreiskategorie(Controller controller, String id) {
		for (DataboxZeile p : controller.getData().getTabelle(2455, 0).getZeilen()) {
			if (id.equals(String.valueOf(p.getId()))) {
				return p;
			}
		}
		return null;
	}

	/**
	 * Finds a dish in table 2450 by row id; returns null when none matches.
	 */
	private static DataboxZeile findGericht(Controller controller, int id) {
		for (DataboxZeile p : controller.getData().getTabelle(2450, 0).getZeilen()) {
			if (id == p.getId()) {
				return p;
			}
		}
		return null;
	}

	/**
	 * Tells whether any time rule in table 2456 for this category covers the current moment. It
	 * stops at the first match and returns false when the category has no rules.
	 */
	private static boolean giltJetzt(Controller controller, DataboxZeile kategorie) {
		Date d = new Date();
		int tisch_Heute_HH = TmUtils.pars(TmDatum.getHH_ausDate(d), 0);
		int tisch_Heute_MIN = TmUtils.pars(TmDatum.getMIN_ausDate(d), 0);
		int tisch_Heute_TAG = TmDatum.getWochentag_int_ausDate(d);
		for (DataboxZeile tischPreisZeitparameter : controller.getData().getTabelle(2456, 0).getZeilen()) {
			// Zeitparameter der Preistabelle
			if (tischPreisZeitparameter.get(0).equals(String.valueOf(kategorie.getId()))) {

				// Kind 0 is a date range. Any other value is compared directly with the weekday
				// number from getWochentag_int_ausDate.
				int art = TmUtils.pars(tischPreisZeitparameter.get(1) // art
						, -1);
				// darf Zeitraum oder Wochentag sein

				Date vonDatum = TmDatum.dbToDate(tischPreisZeitparameter.get(2)); // vonDatum
				int vonHH = TmUtils.pars(tischPreisZeitparameter.get(3), 0); // vonHH
				int vonMin = TmUtils.pars(tischPreisZeitparameter.get(4), 0); // vonMIN
				Date bisDatum = TmDatum.dbToDate(tischPreisZeitparameter.get(5)); // bisDatum
				int bisHH = TmUtils.pars(tischPreisZeitparameter.get(6), 0); // bisHH
				int bisMin = TmUtils.pars(tischPreisZeitparameter.get(7), 0); // bisMIN

				if (art == 0) {
					// 0=Zeitraum
					vonDatum.setHours(vonHH);
					vonDatum.setMinutes(vonMin);
					bisDatum.setHours(bisHH);
					bisDatum.setMinutes(bisMin);
					// d = heute inkl Uhrzeit hh mm
					if (!d.before(vonDatum) && !d.after(bisDatum)) {
						// zeitraum stimmt
						return true;
					}
				} else { // wenn art != 0 ist, ist es Wochentags-Zeitraum
					// Wochentag

					if (tisch_Heute_TAG == art) {
						// stimmt zeit
						if (tisch_Heute_HH >= vonHH && tisch_Heute_HH <= bisHH) {
							// Minutes matter only in the boundary hours. For a window from 11:30
							// to 14:00, 14:00 and 11:30 match, while 14:01 and 11:29 do not.
							if (tisch_Heute_HH != vonHH || tisch_Heute_MIN >= vonMin) {
								if (tisch_Heute_HH != bisHH || tisch_Heute_MIN <= bisMin) {
									return true;
								}
							}
						}

					}
				}
			}
		}
		return false;

	}

}
