/*
 * Shows reservations in a table with merged header cells, drawn either for a single day on an hour
 * axis or for a run of days starting at startDate, with a colour legend below it. Every change
 * ends in updateLegendAndGrid, which refills the legend for the scale chosen by the radio buttons
 * and then calls buildDayTable or buildRangeTable. Both builds collect spans and row lists through
 * builder objects, turn them into a fresh ReservationTable and hand it to tablePanel. The
 * navigation buttons shift currentDate and startDate together before rebuilding, and every build
 * reads the search text and hall combo as filters. Static methods take the panel as an argument
 * and work on its package-visible fields, saving or updating reservation rows in the controller's
 * data and asking the main frame to refresh.
 */
package melvelia.reservation;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.border.TitledBorder;

import melvelia.booking.MainFrame;
import melvelia.CalendarRowBuilder;
import melvelia.CellSpan;
import melvelia.OrderTimeGrid;
import melvelia.ReservationGrid;
import melvelia.ReservationTableBuilder;
import melvelia.booking.reservation.table.DayCellRenderer;
import melvelia.booking.reservation.table.RangeCellRenderer;
import melvelia.booking.reservation.table.ReservationTable;
import melvelia.booking.reservation.table.ReservationTableModel;
import melvelia.booking.reservation.table.TableModelBuilder;
import melvelia.booking.reservation.cell.TableCell;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.gui.standard.PE_TAB_Dict_FarbStatus_Edit;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmUtils;

/**
 * Implements TmListenersInterface so that the listeners registered in the constructor can report
 * edits through feldeGeaendert, and isFormInitialisiert can report whether construction has
 * finished.
 */
public final class ReservationPanel extends JPanel implements TmListenersInterface {
    Controller controller;
    /**
     * Replaced by a new instance on every build, so a reference kept from before a rebuild no
     * longer points at the table on screen; getSelectedCell reads this field each time it is
     * called.
     */
    ReservationTable reservationTable;
    /**
     * First day of the multi-day view; it starts one day before currentDate and moves by the same
     * step as currentDate on every navigation action.
     */
    Date startDate;
    /**
     * Day shown by the single-day view; buildDayTable loads reservations for this date only.
     */
    Date currentDate;
    private OrderTimeGrid dayHeaderBuilder;
    private CalendarRowBuilder rangeHeaderBuilder;
    /**
     * Stays false until the constructor has built the first grid and registered the listeners.
     */
    private boolean formInitialised = false;
    private ButtonGroup scaleGroup = new ButtonGroup();
    /**
     * Static, so every panel shares one value, and each new panel overwrites it with its own
     * controller's text.
     */
    public static String graphicDisplayTitle;
    private JPanel mainPanel;
    private JPanel filterPanel;
    private JLabel tableLabel;
    private JTextField searchField;
    private JLabel hallLabel;
    private JComboBox hallComboBox;
    private JPanel timePanel;
    private JButton minusYearButton;
    private JButton minusDayButton;
    private JButton minusMonthButton;
    private JButton todayButton;
    private JButton updateButton;
    private JButton plusDayButton;
    private JButton plusMonthButton;
    private JButton plusYearButton;
    private JButton settingsButton;
    /**
     * Package-visible, unlike multipleDaysButton; its selection decides which scale
     * updateLegendAndGrid builds.
     */
    JRadioButton singleDayButton;
    private JPanel scalePanel;
    private JRadioButton multipleDaysButton;
    private JPanel tablePanel;
    private JPanel legendPanel;
    private JLabel legendLabel1;
    private JLabel reservationsLabel;
    private JLabel legendLabel2;
    private JLabel legendLabel3;
    private JLabel legendLabel4;
    private JLabel legendLabel5;
    private JLabel legendLabel6;
    private JLabel legendLabel7;
    private JLabel legendLabel8;
    private JButton refreshButton;

    /**
     * The order of steps matters: initComponents runs first because every later step touches the
     * components it creates, and the hall combo and both dates must be set before
     * updateLegendAndGrid builds the first table, because the build reads them.
     */
    public ReservationPanel(Controller controller) {
        initComponents();
        this.controller = controller;
        // The dismiss delay is in milliseconds, so tooltips stay visible for 500 seconds instead
        // of the default few seconds.
        ToolTipManager.sharedInstance().setDismissDelay(500000);
        dayHeaderBuilder = new OrderTimeGrid(this.controller);
        rangeHeaderBuilder = new CalendarRowBuilder(this.controller);
        graphicDisplayTitle = controller.s("graphische_darstellung");
        ((TitledBorder)this.legendPanel.getBorder()).setTitle(controller.s("legende"));
        reservationsLabel.setText(controller.s("reservierungen")+":");
        ((TitledBorder)filterPanel.getBorder()).setTitle(controller.s("filterbegriff"));
        tableLabel.setText(" " + controller.s("tisch") + ": ");
        hallLabel.setText(" " + controller.s("saal") + ": ");
        ((TitledBorder)scalePanel.getBorder()).setTitle(controller.s("skalierung"));
        singleDayButton.setText(controller.s("1_tag"));
        multipleDaysButton.setText(controller.s("mehrere_tage"));
        ((TitledBorder)timePanel.getBorder()).setTitle(controller.s("zeitachse"));
        minusYearButton.setText("- "+controller.s("jahr"));
        minusMonthButton.setText("- "+controller.s("monat"));
        minusDayButton.setText("- "+controller.s("tag"));
        todayButton.setText(controller.s("heute"));
        updateButton.setText(controller.s("aktualisieren"));
        plusYearButton.setText("+ "+controller.s("jahr"));
        plusMonthButton.setText("+ "+controller.s("monat"));
        plusDayButton.setText("+ "+controller.s("tag"));
        refreshButton.setText(controller.s("aktualisieren"));
        settingsButton.setText(controller.s("einstellungen"));

        // Filled before the first build because each build passes the combo's current value as the
        // hall filter.
        Databox_Combobox.fillComboAusDatabox(controller, hallComboBox, 2401, 0, 4);
        // A JLabel is not opaque by default, and without this the background colours set in
        // updateLegendAndGrid would not be painted.
        legendLabel1.setOpaque(true);
        legendLabel2.setOpaque(true);
        legendLabel3.setOpaque(true);
        legendLabel4.setOpaque(true);
        legendLabel5.setOpaque(true);
        legendLabel6.setOpaque(true);
        legendLabel7.setOpaque(true);
        legendLabel8.setOpaque(true);
        // The default view shows today in single-day mode, and in the range view a run of days
        // that begins yesterday.
        currentDate = TmDatum.getCurDatum();
        startDate = TmDatum.getDatum_Plus(TmDatum.getCurDatum(), Calendar.DATE, -1);
        updateLegendAndGrid();
        // reservationTable is non-null here only because updateLegendAndGrid has just built one.
        reservationTable.setShowGrid(true);
        reservationTable.setGridColor(Color.gray);
        // Registered after the first build, each with index 0, which is the only index
        // feldeGeaendert answers with a rebuild.
        TmListeners.initListener(this, searchField, 0);
        TmListeners.initListener(this, hallComboBox, 0);
        TmListeners.initListener(this, singleDayButton, 0);
        TmListeners.initListener(this, multipleDaysButton, 0);
        // Set last, so isFormInitialisiert reports true only once the panel is fully set up.
        formInitialised = true;
    }

    /**
     * Refills the legend and rebuilds the table for the scale chosen by singleDayButton. In
     * single-day mode, up to the first eight rows of databox table 2421 fill the eight legend
     * labels in order. Each label takes its text from column 2, padded with spaces, and its
     * background from the hex string in column 3. Labels without a row are hidden, and rows past
     * the eighth are ignored. With three rows, labels 1 to 3 show and labels 4 to 8 are hidden.
     */
    public final void updateLegendAndGrid() {
        List rows;
        if (singleDayButton.isSelected()) {
            // Read on every call, so changes to this table appear in the legend after the next
            // rebuild.
            rows = controller.getData().getTabelle(2421, 0).getZeilen();
            if (rows.size() > 0) {
                DataboxZeile row = (DataboxZeile)rows.get(0);
                legendLabel1.setText(" " + row.get(2) + " ");
                Color color = PE_TAB_Dict_FarbStatus_Edit.hex2Rgb(row.get(3));
                legendLabel1.setBackground(color);
                legendLabel1.setVisible(true);
            } else {
                legendLabel1.setVisible(false);
            }
            if (rows.size() > 1) {
                DataboxZeile row = (DataboxZeile)rows.get(1);
                legendLabel2.setText(" " + row.get(2) + " ");
                Color color = PE_TAB_Dict_FarbStatus_Edit.hex2Rgb(row.get(3));
                legendLabel2.setBackground(color);
                legendLabel2.setVisible(true);
            } else {
                legendLabel2.setVisible(false);
            }
            if (rows.size() > 2) {
                DataboxZeile row = (DataboxZeile)rows.get(2);
                legendLabel3.setText(" " + row.get(2) + " ");
                Color color = PE_TAB_Dict_FarbStatus_Edit.hex2Rgb(row.get(3));
                legendLabel3.setBackground(color);
                legendLabel3.setVisible(true);
            } else {
                legendLabel3.setVisible(false);
            }
            if (rows.size() > 3) {
                DataboxZeile row = (DataboxZeile)rows.get(3);
                legendLabel4.setText(" " + row.get(2) + " ");
                Color color = PE_TAB_Dict_FarbStatus_Edit.hex2Rgb(row.get(3));
                legendLabel4.setBackground(color);
                legendLabel4.setVisible(true);
            } else {
                legendLabel4.setVisible(false);
            }
            if (rows.size() > 4) {
                DataboxZeile row = (DataboxZeile)rows.get(4);
                legendLabel5.setText(" " + row.get(2) + " ");
                Color color = PE_TAB_Dict_FarbStatus_Edit.hex2Rgb(row.get(3));
                legendLabel5.setBackground(color);
                legendLabel5.setVisible(true);
            } else {
                legendLabel5.setVisible(false);
            }
            if (rows.size() > 5) {
                DataboxZeile row = (DataboxZeile)rows.get(5);
                legendLabel6.setText(" " + row.get(2) + " ");
                Color color = PE_TAB_Dict_FarbStatus_Edit.hex2Rgb(row.get(3));
                legendLabel6.setBackground(color);
                legendLabel6.setVisible(true);
            } else {
                legendLabel6.setVisible(false);
            }
            if (rows.size() > 6) {
                DataboxZeile row = (DataboxZeile)rows.get(6);
                legendLabel7.setText(" " + row.get(2) + " ");
                Color color = PE_TAB_Dict_FarbStatus_Edit.hex2Rgb(row.get(3));
                legendLabel7.setBackground(color);
                legendLabel7.setVisible(true);
            } else {
                legendLabel7.setVisible(false);
            }
            if (rows.size() > 7) {
                DataboxZeile row = (DataboxZeile)rows.get(7);
                legendLabel8.setText(" " + row.get(2) + " ");
                Color color = PE_TAB_Dict_FarbStatus_Edit.hex2Rgb(row.get(3));
                legendLabel8.setBackground(color);
                legendLabel8.setVisible(true);
            } else {
                legendLabel8.setVisible(false);
            }
            this.buildDayTable();
        } else {
            // The multi-day view uses a single fixed legend entry in pure yellow with one
            // explanation text, and hides the seven other labels that single-day mode may have
            // shown.
            legendLabel1.setBackground(new Color(255, 255, 0));
            legendLabel1.setText(" " + controller.s("anzahl_der_reservierungen_am_tag") + " ");
            legendLabel1.setVisible(true);
            legendLabel2.setVisible(false);
            legendLabel3.setVisible(false);
            legendLabel4.setVisible(false);
            legendLabel5.setVisible(false);
            legendLabel6.setVisible(false);
            legendLabel7.setVisible(false);
            legendLabel8.setVisible(false);
            this.buildRangeTable();
        }
    }

    /**
     * Builds the single-day table. The spans and rows lists start empty and are filled in place by
     * the builders: rows as lists of cells, spans as CellSpan objects. Rows 0 and 1 are the header
     * (date and hours) and data rows begin at row 2. The first four columns hold the fixed table
     * columns, which is why the header builders are given an offset of 4.
     */
    private void buildDayTable() {
        // The wait cursor is reset to the default in addTableMouseListener, the last step of the
        // build.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        List spans = new ArrayList();
        List rows = new ArrayList();
        ReservationTableBuilder builder = new ReservationTableBuilder(controller, spans, rows);
        // Loads reservations for one day starting at currentDate before the rows are laid out.
        builder.loadReservations(currentDate, 1);
        // fillDate creates row 0, which must exist before its four fixed header cells are
        // overwritten with column titles in the lines below.
        dayHeaderBuilder.fillDate(spans, rows, 0, currentDate, 4);
        ((List)rows.get(0)).set(0, controller.s("saal"));
        ((List)rows.get(0)).set(1, controller.s("nummer"));
        ((List)rows.get(0)).set(2, controller.s("bezeichnung"));
        ((List)rows.get(0)).set(3, controller.s("tischgroesse"));
        dayHeaderBuilder.fillHours(spans, rows, 1, currentDate, 4);
        // Data rows start at index 2, after the two header rows, and receive the search text and
        // hall selection as filters; an empty search field passes an empty string.
        builder.buildRows(2, currentDate, searchField.getText(), TmUtils.getComboValue(hallComboBox));
        // One span for each fixed column 0 to 3, with 2 as the second argument, matching the two
        // header rows above the data.
        spans.add(new CellSpan(0, 2, 0, 1));
        spans.add(new CellSpan(0, 2, 1, 1));
        spans.add(new CellSpan(0, 2, 2, 1));
        spans.add(new CellSpan(0, 2, 3, 1));
        // Uses the width of row 0 for every row, so every row must have at least that many cells.
        Object[][] data = toObjectArray(rows);
        // An array of nulls sized to row 0; the header is removed right after, so the column
        // titles live in the data rows instead.
        String[] headers = new String[((List)rows.get(0)).size()];
        ReservationTableModel model = new ReservationTableModel(data, headers);
        // Spans and cell objects are applied through this builder after the table is created.
        TableModelBuilder modelBuilder = model.build();
        // A new table object for each build; setupTablePanel and the mouse listener below both
        // receive this new instance.
        reservationTable = new ReservationTable(model);
        reservationTable.setTableHeader(null);
        reservationTable.setDefaultRenderer(Object.class, new DayCellRenderer());
        // Each span's rows and columns arrays are passed to the builder unchanged.
        for (Object span1 : spans) {
            CellSpan span = (CellSpan) span1;
            modelBuilder.setSpan(span.getRows(), span.getCols());
        }

        // Walks the original lists rather than the array, so i and j are the model row and column
        // of each TableCell. The builder receives the cell's inner object at that position, while
        // values that are not TableCells, such as header strings, stay as the array holds them.
        for(int i = 0; i < rows.size(); ++i) {
            List row = (List)rows.get(i);

            for(int j = 0; j < row.size(); ++j) {
                Object val = row.get(j);
                if (val instanceof TableCell) {
                    TableCell cell = (TableCell)val;
                    modelBuilder.setObject(cell.getObject(), new int[]{i}, new int[]{j});
                }
            }
        }

        ReservationTableBuilder.setupTablePanel(controller, tablePanel, reservationTable);
        // The mouse listener gets the same rows list that filled the model, so a selected row and
        // column can be mapped back to the cell.
        addTableMouseListener(rows);
    }

    /**
     * Builds the multi-day table with the same steps as buildDayTable, but with four header rows:
     * month, calendar week, weekday and day, each from rangeHeaderBuilder with offset 4. Data rows
     * start at row 4, and the number of days comes from the setting tab.res.anz.
     */
    private void buildRangeTable() {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        int numberOfDays = controller.getEinstellungInt("tab.res.anz");
        // no stored setting: default range length
        if (numberOfDays == 0) {
            numberOfDays = 19;
        }
        List spans = new ArrayList();
        List rows = new ArrayList();
        ReservationGrid grid = new ReservationGrid(controller, spans, rows);
        // With no stored setting and the default dates, the range covers 19 days starting
        // yesterday, so today is the second day column.
        grid.loadReservations(startDate, numberOfDays);
        // addMonthRow creates row 0, whose four fixed cells are then overwritten with the same
        // column titles as in the day view.
        rangeHeaderBuilder.addMonthRow(spans, rows, 0, startDate, numberOfDays, 4);
        ((List)rows.get(0)).set(0, controller.s("saal"));
        ((List)rows.get(0)).set(1, controller.s("nummer"));
        ((List)rows.get(0)).set(2, controller.s("bezeichnung"));
        ((List)rows.get(0)).set(3, controller.s("tischgroesse"));
        rangeHeaderBuilder.addCalendarWeekRow(spans, rows, 1, startDate, numberOfDays, 4);
        rangeHeaderBuilder.addWeekdayRow(spans, rows, 2, startDate, numberOfDays, 4);
        rangeHeaderBuilder.addDayRow(spans, rows, 3, startDate, numberOfDays, 4);
        // Data rows start at index 4, after the four header rows, and are filtered the same way as
        // in the day view.
        grid.fillRows(4, startDate, numberOfDays, searchField.getText(), TmUtils.getComboValue(hallComboBox));
        // The spans for columns 0 to 3 use 4 here, matching the four header rows.
        spans.add(new CellSpan(0, 4, 0, 1));
        spans.add(new CellSpan(0, 4, 1, 1));
        spans.add(new CellSpan(0, 4, 2, 1));
        spans.add(new CellSpan(0, 4, 3, 1));
        Object[][] data = toObjectArray(rows);
        String[] headers = new String[((List)rows.get(0)).size()];
        ReservationTableModel model = new ReservationTableModel(data, headers);
        TableModelBuilder modelBuilder = model.build();
        reservationTable = new ReservationTable(model);
        reservationTable.setTableHeader(null);
        // Only the renderer differs from the table setup in buildDayTable.
        reservationTable.setDefaultRenderer(Object.class, new RangeCellRenderer());
        for (Object span1 : spans) {
            CellSpan span = (CellSpan) span1;
            modelBuilder.setSpan(span.getRows(), span.getCols());
        }

        for(int i = 0; i < rows.size(); ++i) {
            List row = (List)rows.get(i);

            for(int j = 0; j < row.size(); ++j) {
                Object val = row.get(j);
                if (val instanceof TableCell) {
                    TableCell cell = (TableCell)val;
                    modelBuilder.setObject(cell.getObject(), new int[]{i}, new int[]{j});
                }
            }
        }

        ReservationTableBuilder.setupTablePanel(controller, tablePanel, reservationTable);
        this.addTableMouseListener(rows);
    }

    /**
     * Every build ends here: the new table gets its own TableMouseListener bound to this build's
     * rows, and the cursor set to waiting at the start of the build is restored.
     */
    private void addTableMouseListener(List rows) {
        reservationTable.addMouseListener(new TableMouseListener(this, rows));
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Adds the given row, which must be a DataboxZeile, to databox table 2420 and makes the main
     * frame redraw both the reservation grid and the reservation list. The controller's gui must
     * be a MainFrame, or the cast fails.
     */
    public final void saveRow(Object object) {
        controller.getData().add(2420, (DataboxZeile) object);
        MainFrame gui = (MainFrame) controller.getGui();
        gui.refreshReservationGrid();
        gui.refreshReservationList();
    }

    /**
     * Public entry point for a full rebuild with the current dates, scale and filters.
     */
    public final void refresh() {
        updateLegendAndGrid();
    }

    /**
     * Copies the nested lists into a rectangular array whose width is that of row 0. An empty list
     * fails at rows.get(0), a shorter row throws IndexOutOfBoundsException, and cells beyond the
     * first row's width in a longer row are dropped. Two rows of four cells give a 2 by 4 array.
     */
    private static Object[][] toObjectArray(List rows) {
        List firstRow = (List)rows.get(0);
        Object[][] tableData = new Object[rows.size()][firstRow.size()];

        for(int x = 0; x < rows.size(); ++x) {
            for(int y = 0; y < firstRow.size(); ++y) {
                List row = (List)rows.get(x);
                tableData[x][y] = row.get(y);
            }
        }

        return tableData;
    }

    public final boolean isFormInitialisiert() {
        return formInitialised;
    }

    /**
     * Listener callback for field changes; only index 0, the index used for all four registered
     * fields, triggers a rebuild, and any other index is ignored.
     */
    @Override
    public final void feldeGeaendert(int index) {
        if (index == 0) {
            updateLegendAndGrid();
        }
    }

    /**
     * Moves both dates back one year and rebuilds. currentDate and startDate always shift by the
     * same step, so the day view and the range view stay aligned when the scale is switched.
     */
    static void minusYearActionPerformed(ReservationPanel panel, ActionEvent event) {
        panel.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        panel.currentDate = TmDatum.getDatum_Plus(panel.currentDate, Calendar.YEAR, -1);
        panel.startDate = TmDatum.getDatum_Plus(panel.startDate, Calendar.YEAR, -1);
        panel.updateLegendAndGrid();
        panel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Moves both dates back one day; with the defaults, currentDate goes from today to yesterday
     * and startDate from yesterday to the day before.
     */
    static void minusDayActionPerformed(ReservationPanel panel, ActionEvent event) {
        panel.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        panel.currentDate = TmDatum.getDatum_Plus(panel.currentDate, Calendar.DATE, -1);
        panel.startDate = TmDatum.getDatum_Plus(panel.startDate, Calendar.DATE, -1);
        panel.updateLegendAndGrid();
        panel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Month steps go through TmDatum.getDatum_Plus with Calendar.MONTH, applied to each date
     * separately.
     */
    static void minusMonthActionPerformed(ReservationPanel panel, ActionEvent event) {
        panel.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        panel.currentDate = TmDatum.getDatum_Plus(panel.currentDate, Calendar.MONTH, -1);
        panel.startDate = TmDatum.getDatum_Plus(panel.startDate, Calendar.MONTH, -1);
        panel.updateLegendAndGrid();
        panel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Restores the dates the constructor sets: today for the day view and yesterday as the start
     * of the range. getCurDatum is called once for each date.
     */
    static void todayActionPerformed(ReservationPanel panel, ActionEvent event) {
        panel.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        panel.currentDate = TmDatum.getCurDatum();
        panel.startDate = TmDatum.getDatum_Plus(TmDatum.getCurDatum(), Calendar.DATE, -1);
        panel.updateLegendAndGrid();
        panel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Rebuilds without moving either date, picking up a new search text, hall selection or data.
     */
    static void updateActionPerformed(ReservationPanel panel, ActionEvent event) {
        panel.updateLegendAndGrid();
    }

    /**
     * Moves both dates forward one day, the reverse of minusDayActionPerformed.
     */
    static void plusDayActionPerformed(ReservationPanel panel, ActionEvent event) {
        panel.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        panel.currentDate = TmDatum.getDatum_Plus(panel.currentDate, Calendar.DATE, 1);
        panel.startDate = TmDatum.getDatum_Plus(panel.startDate, Calendar.DATE, 1);
        panel.updateLegendAndGrid();
        panel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Moves both dates forward one month, each date on its own.
     */
    static void plusMonthActionPerformed(ReservationPanel panel, ActionEvent event) {
        panel.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        panel.currentDate = TmDatum.getDatum_Plus(panel.currentDate, Calendar.MONTH, 1);
        panel.startDate = TmDatum.getDatum_Plus(panel.startDate, Calendar.MONTH, 1);
        panel.updateLegendAndGrid();
        panel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Moves both dates forward one year, then rebuilds with the current scale.
     */
    static void plusYearActionPerformed(ReservationPanel panel, ActionEvent event) {
        panel.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        panel.currentDate = TmDatum.getDatum_Plus(panel.currentDate, Calendar.YEAR, 1);
        panel.startDate = TmDatum.getDatum_Plus(panel.startDate, Calendar.YEAR, 1);
        panel.updateLegendAndGrid();
        panel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Opens a new SettingsDialog for this panel each time the button is pressed; this method
     * itself does not rebuild the grid afterward.
     */
    static void settingsActionPerformed(ReservationPanel panel, ActionEvent event) {
        new SettingsDialog(panel.controller, panel).setVisible(true);
    }

    /**
     * Performs the same rebuild as updateActionPerformed, triggered from the button next to the
     * settings button.
     */
    static void refreshActionPerformed(ReservationPanel panel, ActionEvent event) {
        panel.updateLegendAndGrid();
    }

    // returns the cell object when exactly one cell is selected
    static TableCell getSelectedCell(ReservationPanel panel, List rows) {
        // Selection indices from the table are used directly as indices into rows, which matches
        // because each build copies rows into the model in the same order. Selecting two cells, or
        // a cell holding a header string, gives null.
        int[] selectedRows = panel.reservationTable.getSelectedRows();
        if (selectedRows.length == 1) {
            int[] selectedColumns = panel.reservationTable.getSelectedColumns();
            if (selectedColumns.length == 1) {
                List row = (List) rows.get(selectedRows[0]);
                Object value = row.get(selectedColumns[0]);
                if (value instanceof TableCell) {
                    return (TableCell) value;
                }
            }
        }
        return null;
    }

    /**
     * Opens a ReservationDialog for the given row, with a ReservationSaveListener built around
     * this panel.
     */
    static void openReservationDialog(ReservationPanel panel, DataboxZeile row) {
        new ReservationDialog(panel.controller, new ReservationSaveListener(panel), row).setVisible(true);
    }

    /**
     * Scans databox table 1110 for an entry whose column 0 equals the row id and whose column 1
     * equals restaurantId, both compared as strings. With id 42 and restaurantId 3, it matches an
     * entry holding "42" and "3". Returns false when no entry matches, which includes an empty
     * table.
     */
    static boolean hasTableEntry(ReservationPanel panel, DataboxZeile row, int restaurantId) {
        for (DataboxZeile entryRow : panel.controller.getData().getTabelle(1110, 0).getZeilen()) {
            if (entryRow.get(0).equals("" + row.getId())
                    && entryRow.get(1).equals("" + restaurantId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes status into column 21 and color into column 22 of the given row, changing it in place
     * before updateTabelle stores it in databox table 2420. The main frame then redraws the grid
     * and the list.
     */
    static void updateStatus(ReservationPanel panel, String status, String color, DataboxZeile row) {
        row.set(21, status);
        row.set(22, color);
        panel.controller.getData().updateTabelle(2420, row);
        MainFrame gui = (MainFrame) panel.controller.getGui();
        gui.refreshReservationGrid();
        gui.refreshReservationList();
    }

    /**
     * Creates every component and the nested GroupLayouts: the main panel on top with the filter,
     * scale and time panels plus the refresh and settings buttons, the table area in the middle
     * and the legend at the bottom. Texts set here are defaults that the constructor overwrites.
     */
    private void initComponents() {
        mainPanel = new JPanel();
        filterPanel = new JPanel();
        tableLabel = new JLabel();
        searchField = new JTextField();
        hallLabel = new JLabel();
        hallComboBox = new JComboBox<>();
        timePanel = new JPanel();
        minusYearButton = new JButton();
        minusDayButton = new JButton();
        minusMonthButton = new JButton();
        todayButton = new JButton();
        updateButton = new JButton();
        plusDayButton = new JButton();
        plusMonthButton = new JButton();
        plusYearButton = new JButton();
        settingsButton = new JButton();
        refreshButton = new JButton();
        scalePanel = new JPanel();
        singleDayButton = new JRadioButton();
        multipleDaysButton = new JRadioButton();
        tablePanel = new JPanel();
        legendPanel = new JPanel();
        reservationsLabel = new JLabel();
        legendLabel1 = new JLabel();
        legendLabel2 = new JLabel();
        legendLabel3 = new JLabel();
        legendLabel4 = new JLabel();
        legendLabel5 = new JLabel();
        legendLabel6 = new JLabel();
        legendLabel7 = new JLabel();
        legendLabel8 = new JLabel();
        filterPanel.setBorder(BorderFactory.createTitledBorder("Filter"));
        tableLabel.setText("Tisch:");
        hallLabel.setText("Saal:");
        // Placeholder items; the constructor then calls fillComboAusDatabox on this combo.
        hallComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        GroupLayout filterPanelLayout = new GroupLayout(filterPanel);
        filterPanel.setLayout(filterPanelLayout);
        filterPanelLayout.setHorizontalGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(filterPanelLayout.createSequentialGroup().addContainerGap().addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(hallLabel).addComponent(tableLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(searchField, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE).addComponent(hallComboBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        filterPanelLayout.setVerticalGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(filterPanelLayout.createSequentialGroup().addContainerGap().addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(tableLabel).addComponent(searchField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(filterPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(hallLabel).addComponent(hallComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        timePanel.setBorder(BorderFactory.createTitledBorder("Zeitachse"));
        minusYearButton.setText("- Jahr");
        // Each time button gets its own action object, which holds this panel.
        minusYearButton.addActionListener(new MinusYearAction(this));
        minusDayButton.setText("- Tag");
        minusDayButton.addActionListener(new MinusDayAction(this));
        minusMonthButton.setText("- Monat");
        minusMonthButton.addActionListener(new MinusMonthAction(this));
        todayButton.setText("Heute");
        todayButton.addActionListener(new TodayAction(this));
        updateButton.setText("Aktualisieren");
        updateButton.addActionListener(new UpdateAction(this));
        plusDayButton.setText("+ Tag");
        plusDayButton.addActionListener(new PlusDayAction(this));
        plusMonthButton.setText("+ Monat ");
        plusMonthButton.setHorizontalTextPosition(SwingConstants.LEFT);
        plusMonthButton.addActionListener(new PlusMonthAction(this));
        plusYearButton.setText("+ Jahr ");
        plusYearButton.setHorizontalTextPosition(SwingConstants.LEFT);
        plusYearButton.addActionListener(new PlusYearAction(this));
        GroupLayout timePanelLayout = new GroupLayout(timePanel);
        timePanel.setLayout(timePanelLayout);
        timePanelLayout.setHorizontalGroup(timePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(timePanelLayout.createSequentialGroup().addContainerGap().addComponent(minusYearButton, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(timePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(minusMonthButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(minusDayButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(timePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(updateButton).addComponent(todayButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(timePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(plusMonthButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(plusDayButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(plusYearButton, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        timePanelLayout.setVerticalGroup(timePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(timePanelLayout.createSequentialGroup().addContainerGap().addGroup(timePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(minusDayButton).addComponent(minusYearButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(minusMonthButton).addContainerGap(25, Short.MAX_VALUE)).addGroup(GroupLayout.Alignment.TRAILING, timePanelLayout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addGroup(timePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(updateButton).addComponent(plusDayButton).addComponent(plusYearButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(timePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(todayButton).addComponent(plusMonthButton)).addGap(25, 25, 25)));
        // The icon is loaded from the classpath; if the resource is missing, getResource returns
        // null, the ImageIcon constructor throws, and the panel cannot be created.
        settingsButton.setIcon(new ImageIcon(this.getClass().getResource("/16_16/einst16.png")));
        settingsButton.setText("Einstellungen");
        settingsButton.addActionListener(new SettingsAction(this));
        refreshButton.setText("Aktualisieren");
        refreshButton.addActionListener(new RefreshAllAction(this));
        scalePanel.setBorder(BorderFactory.createTitledBorder("Scale"));
        // The button group keeps the two scale buttons exclusive, and selecting singleDayButton
        // here makes the first build a single-day table.
        scaleGroup.add(singleDayButton);
        singleDayButton.setSelected(true);
        singleDayButton.setText("1 Tag");
        scaleGroup.add(multipleDaysButton);
        multipleDaysButton.setText("Mehrere Tage");
        // multipleDaysButton gets a MultiDayAction here and, in the constructor, a TmListeners
        // registration as well.
        multipleDaysButton.addActionListener(new MultiDayAction(this));
        GroupLayout scalePanelLayout = new GroupLayout(scalePanel);
        scalePanel.setLayout(scalePanelLayout);
        scalePanelLayout.setHorizontalGroup(scalePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(scalePanelLayout.createSequentialGroup().addContainerGap().addGroup(scalePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(singleDayButton).addComponent(multipleDaysButton)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        scalePanelLayout.setVerticalGroup(scalePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(scalePanelLayout.createSequentialGroup().addContainerGap().addComponent(singleDayButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(multipleDaysButton).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup().addContainerGap().addComponent(filterPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(scalePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(timePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(refreshButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(settingsButton).addContainerGap()));
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(refreshButton).addComponent(settingsButton).addComponent(filterPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(timePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(scalePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGap(5, 5, 5)));
        GroupLayout tablePanelLayout = new GroupLayout(tablePanel);
        tablePanel.setLayout(tablePanelLayout);
        // The table area starts empty, with a preferred size of 1772 by 202, and can grow; each
        // build hands its table to this panel through setupTablePanel.
        tablePanelLayout.setHorizontalGroup(tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 1772, Short.MAX_VALUE));
        tablePanelLayout.setVerticalGroup(tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 202, Short.MAX_VALUE));
        legendPanel.setBorder(BorderFactory.createTitledBorder("Legende"));
        reservationsLabel.setText("Reservierungen:");
        // Placeholder texts; updateLegendAndGrid replaces or hides every legend label during
        // construction.
        legendLabel1.setText("jLabel1");
        legendLabel2.setText("jLabel2");
        legendLabel3.setText("jLabel3");
        legendLabel4.setText("jLabel4");
        legendLabel5.setText("jLabel5");
        legendLabel6.setText("jLabel6");
        legendLabel7.setText("jLabel7");
        legendLabel8.setText("jLabel8");
        GroupLayout legendPanelLayout = new GroupLayout(legendPanel);
        legendPanel.setLayout(legendPanelLayout);
        legendPanelLayout.setHorizontalGroup(legendPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(legendPanelLayout.createSequentialGroup().addContainerGap().addComponent(reservationsLabel).addGap(18, 18, 18).addComponent(legendLabel1).addGap(18, 18, 18).addComponent(legendLabel2).addGap(18, 18, 18).addComponent(legendLabel3).addGap(18, 18, 18).addComponent(legendLabel4).addGap(18, 18, 18).addComponent(legendLabel5).addGap(18, 18, 18).addComponent(legendLabel6).addGap(18, 18, 18).addComponent(legendLabel7).addGap(18, 18, 18).addComponent(legendLabel8).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        legendPanelLayout.setVerticalGroup(legendPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(legendPanelLayout.createSequentialGroup().addContainerGap().addGroup(legendPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(reservationsLabel).addComponent(legendLabel1).addComponent(legendLabel2).addComponent(legendLabel3).addComponent(legendLabel4).addComponent(legendLabel5).addComponent(legendLabel6).addComponent(legendLabel7).addComponent(legendLabel8)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontally, mainPanel spans the full width, while tablePanel and legendPanel sit
        // inside container gaps.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(mainPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(legendPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
        // Vertically, only tablePanel stretches; mainPanel and legendPanel keep their preferred
        // heights.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(legendPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));
    }
}
