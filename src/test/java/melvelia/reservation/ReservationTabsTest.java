/*
 * Exercises the reservation tab of the main window with mouse presses on the grid, its popup menu,
 * toolbar buttons and dialogs, then checks the rows of table 2420 and the grid cells. Column 1
 * holds the row headers, whose cells of type 1401 carry a table number, and time slots start at
 * column 4 with four columns per hour. press posts its event later on the event thread because it
 * may open a modal dialog, which the test thread then finds with fenster and fills in. Labels and
 * button texts come from app.s, so the tests follow the loaded translations.
 */
package melvelia.reservation;

import static melvelia.GuiTestHilfe.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Calendar;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import melvelia.FrischeDaten;
import melvelia.booking.reservation.cell.TableCell;
import melvelia.booking.reservation.table.ReservationTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmDatum;

/** The reservations tab of the main window on a fresh data folder, driven as a user does. */
class ReservationTabsTest extends FrischeDaten {
    /**
     * Four leading columns plus four quarter-hour columns per hour: 19:00 is 4 + 76 = 80 and 19:15
     * is 81.
     */
    private static final int HOUR19 = 4 + 19 * 4; // grid column of 19:00

    private ReservationTabs tabs;

    @BeforeEach
    void start() {
        tabs = finde(hauptfenster(), ReservationTabs.class, null);
        // The tab is made the selected one of its tabbed pane so the grid is showing before any
        // press.
        edt(() -> ((JTabbedPane) tabs.getParent()).setSelectedComponent(tabs));
    }

    private ReservationTable grid() {
        return finde(tabs, ReservationTable.class, null);
    }

    // a mouse press on that grid cell, later on the event thread (it may open a modal dialog or a popup)
    private void press(int row, int col) {
        SwingUtilities.invokeLater(() -> {
            ReservationTable t = grid();
            // The cell is scrolled into view first, and the press lands two pixels inside its
            // top-left corner so it hits that cell and not a neighbour.
            Rectangle r = t.getCellRect(row, col, false);
            t.scrollRectToVisible(r);
            t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    InputEvent.BUTTON1_DOWN_MASK, r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
        });
    }

    private TableCell cell(int row, int col) {
        Object value = wert(() -> grid().getValueAt(row, col));
        // Null when the grid value is not a TableCell.
        return value instanceof TableCell ? (TableCell) value : null;
    }

    // the first grid row of the table with that number
    private int rowOfTable(String nummer) {
        for (int row = 0; ; row++) {
            TableCell c = cell(row, 1);
            // The header text has a leading space, so table 2 matches " 2"; the loop runs until a
            // header matches.
            if (c != null && c.getType() == 1401 && c.getText().equals(" " + nummer)) {
                return row;
            }
        }
    }

    // the field after the label with that text in the form of the dialog
    private static Component field(Container d, String label) {
        JLabel l = finde(d, JLabel.class, label + ":");
        Container form = l.getParent();
        // The field is the component after the label in its parent's order, and the label text is
        // looked up with a colon appended.
        return form.getComponent(java.util.Arrays.asList(form.getComponents()).indexOf(l) + 1);
    }

    private void fillAndSave(String name) {
        // Matched by type only: the dialog opened by the preceding press or call.
        Dialog d = fenster(Dialog.class, null);
        tippe((JTextField) field(d, app.s("name1")), name);
        klicke(d, app.s("speichern"));
        warteZu(d);
    }

    // a new reservation by clicking 19:15 in the row of table 2
    private DataboxZeile reserveTable2() {
        // A press on 19:15 in the row of table 2 opens the new-reservation dialog.
        press(rowOfTable("2"), HOUR19 + 1);
        fillAndSave("Meier");
        // In a fresh folder this is the only reservation, so row 0 is the one just saved.
        return app.getData().getTabelle(2420, 0).getZeilen().get(0);
    }

    private void popup(DataboxZeile row, String item) {
        // Column 29 holds the table number, so the press hits the reservation's own 19:15 cell and
        // opens its popup.
        press(rowOfTable(row.get(29)), HOUR19 + 1);
        JMenuItem menuItem = findeUeberall(JMenuItem.class, item);
        // Posted later because an item may open a modal dialog that would block the test thread.
        SwingUtilities.invokeLater(menuItem::doClick);
    }

    @Test
    void clickOnFreeQuarterHourReservesThatTable() {
        DataboxZeile row = reserveTable2();
        assertEquals("2", row.get(29));
        // Columns 7 and 8 hold the start hour and minute and columns 11 and 12 hold the end, which
        // lies two hours after the clicked quarter.
        assertEquals("19:15 15 21:15", row.get(7) + ":" + row.get(8) + " " + row.get(9) + " " + row.get(11) + ":" + row.get(12));
        int r = rowOfTable("2");
        assertEquals("Meier (2)", cell(r, HOUR19 + 1).getText());
        int width = wert(() -> grid().getColumnModel().getColumn(HOUR19).getWidth());
        // The reservation cell spans eight quarter columns, the two hours, so its rectangle is
        // eight times the width of the 19:00 column.
        assertEquals(8 * width, wert(() -> grid().getCellRect(r, HOUR19 + 8, true).width));
        JTable list = finde(tabs.getListPanel(), JTable.class, null);
        // The list view shows the same single reservation.
        assertEquals(1, (int) wert(list::getRowCount));
    }

    @Test
    void popupChangesStatus() {
        DataboxZeile row = reserveTable2();
        popup(row, app.s("storniert"));
        // Column 21 holds the status; the popup changes it on this same row object.
        warteBis(() -> row.get(21).equals(app.s("storniert")));
        DataboxZeile stored = gespeichert().getData().getTabelle(2420, 0).getZeilen().get(0);
        // Cancelling also stores the colour #999999 in column 22 of the stored row.
        assertEquals("#999999", stored.get(22));
        // The grid redraws with the status in the cell's tool tip.
        warteBis(() -> cell(rowOfTable("2"), HOUR19 + 1).getToolTip().contains(app.s("storniert")));
    }

    @Test
    void editMovesReservation() {
        DataboxZeile row = reserveTable2();
        popup(row, app.s("aendern"));
        Dialog d = fenster(Dialog.class, null);
        // The start field is a container whose first component is the hour combo; choosing 20
        // moves the start to 20:15.
        edt(() -> ((JComboBox<?>) ((Container) field(d, app.s("beginn"))).getComponent(0)).setSelectedItem("20"));
        klicke(d, app.s("speichern"));
        warteZu(d);
        assertEquals("20", app.getData().getTabelle(2420, 0).getZeilen().get(0).get(7));
        // Type 100 moves to the cell at 20:15, and the old 19:15 cell gets 1403.
        assertEquals(100, cell(rowOfTable("2"), 4 + 20 * 4 + 1).getType());
        assertEquals(1403, cell(rowOfTable("2"), HOUR19 + 1).getType());
    }

    @Test
    void plusDayAndTodayChangeTheDayShown() {
        reserveTable2();
        klicke(tabs, "+ " + app.s("tag"));
        // On the next day, the 19:15 cell has type 1403, and Heute brings back the reservation day
        // with type 100.
        warteBis(() -> cell(rowOfTable("2"), HOUR19 + 1).getType() == 1403);
        assertEquals(TmDatum.getDatum_Plus(TmDatum.getCurDatum(), Calendar.DATE, 1), wert(() -> tabs.getReservationPanel().currentDate));
        klicke(tabs, app.s("heute"));
        warteBis(() -> cell(rowOfTable("2"), HOUR19 + 1).getType() == 100);
    }

    @Test
    void rowHeaderEditsTheTable() {
        // A press in column 1, the row header, opens the editor for the table itself.
        press(rowOfTable("2"), 1);
        Dialog d = fenster(Dialog.class, app.s("aendern"));
        // The name field is found as the text field holding Tisch 2.
        tippe(wert(() -> alle(d, JTextField.class).stream().filter(f -> f.getText().equals("Tisch 2")).findFirst().get()),
                "Fenstertisch");
        klicke(d, app.s("aendern"));
        warteZu(d);
        // The table keeps number 2 in column 5 and gets the new name in column 4.
        assertEquals("Fenstertisch", gespeichert().getData().getTabelle(2400, 0).suchen(5, "2").get(4));
    }

    @Test
    void rangeViewCountsReservationOnItsDay() {
        reserveTable2();
        klicke(tabs, app.s("mehrere_tage"));
        // The range view has 4 leading columns plus 5 per day, 19 days here.
        warteBis(() -> grid().getColumnCount() == 4 + 19 * 5);
        TableCell count = cell(rowOfTable("2"), 4 + 5); // the range starts yesterday
        // Column 4 + 5 is the first column of the second day; type 27 with text 1 counts the one
        // reservation on that day.
        assertEquals(27, count.getType());
        assertEquals("1", count.getText());
    }

    @Test
    void twoOverlappingReservationsWithoutTableGetTwoRows() {
        for (String name : new String[] {"Ohne1", "Ohne2"}) {
            // showNewDialog opens the dialog without a table; both reservations keep its default
            // time.
            SwingUtilities.invokeLater(tabs::showNewDialog);
            fillAndSave(name);
        }
        // Both start at 18:00, column 4 + 72, and fill grid rows 2 and 3, which pushes table 1
        // down to row 4.
        assertEquals("Ohne1 (2)", cell(2, 4 + 18 * 4).getText());
        assertEquals("Ohne2 (2)", cell(3, 4 + 18 * 4).getText());
        assertEquals(4, rowOfTable("1"));
        int h = grid().getRowHeight();
        // Row 3's header rectangle starts at row 2, y = 2h, because rows 2 and 3 share one header;
        // row 4 then starts at 4h.
        assertEquals(2 * h, (int) wert(() -> grid().getCellRect(3, 0, true).y)); // one merged header
        assertEquals(4 * h, (int) wert(() -> grid().getCellRect(4, 0, true).y));
    }

    @Test
    void settingsSetDaysOfRangeView() {
        klicke(tabs, app.s("einstellungen"));
        Dialog d = fenster(Dialog.class, app.s("einstellungen"));
        tippe((JTextField) field(d, app.s("anzahl_der_tage")), "5");
        klicke(d, app.s("speichern"));
        warteZu(d);
        klicke(tabs, app.s("mehrere_tage"));
        // With 5 days stored under tab.res.anz, the range view has 4 + 5 * 5 = 29 columns.
        warteBis(() -> grid().getColumnCount() == 4 + 5 * 5);
        assertEquals(5, app.getEinstellungInt("tab.res.anz"));
    }

    @Test
    void reservationWithoutNameIsRefused() {
        SwingUtilities.invokeLater(tabs::showNewDialog);
        Dialog d = fenster(Dialog.class, null);
        klicke(d, app.s("speichern"));
        // Saving without a name is refused with an error naming the name field; the dialog is then
        // disposed by hand and nothing is stored.
        assertTrue(antworte(app.s("fehler"), ok()).contains(app.s("name1")));
        edt(d::dispose);
        assertTrue(app.getData().getTabelle(2420, 0).getZeilen().isEmpty());
    }
}
