/*
 * Builds the Extras tab: a date range bar with from and to fields and a refresh button, above tabs
 * for an order summary, two pie charts over dishes and a report panel. Pressing Enter in either
 * field, or clicking the button, runs requestRefresh. It parses both dates, stretches the end date
 * over its whole day and passes the range to the summary panel and both pie charts. The panel is
 * the FilterSource given to the summary panel and exposes the raw field texts through
 * getRangeStartText and getRangeEndText.
 */
package melvelia.main.extras;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import melvelia.orders.FilterSource;
import melvelia.orders.OrderSummaryPanel;
import melvelia.orders.PieChartPanel;
import melvelia.orders.ReportPanel;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmDatum;

/**
 * Der Reiter Extras: Auswertungen der Bestellungen (Tabelle, Tortendiagramme, Verlauf nach Monaten)
 * ueber einen gemeinsamen Zeitraum.
 */
public final class ExtrasPanel extends JPanel implements FilterSource {

    /**
     * Static, so each new ExtrasPanel overwrites it with the localized "extras" text; it stays
     * null until the first panel is built.
     */
    public static String title;

    private Controller controller;

    private JTextField fromField;
    private JTextField toField;
    private JTabbedPane tabs;
    private OrderSummaryPanel summaryPanel;
    private PieChartPanel dishCountPanel;
    private PieChartPanel dishSumPanel;
    private ReportPanel reportPanel;

    public ExtrasPanel(Controller controller) {
        this.controller = controller;
        title = controller.s("extras");

        /* Zeitraum: vom Monatsersten bis heute */
        Date heute = TmDatum.getCurDatum();
        // Defaults to the first of the current month: day "01" with today's month and year, so
        // today being 17 March gives 1 March, formatted for the GUI; 8 is the column count.
        fromField = new JTextField(TmDatum.dateToGui(controller, TmDatum.getDateFrom_String("01",
                TmDatum.getMM_ausDate(heute), TmDatum.getYYYY_ausDate(heute))), 8);
        toField = new JTextField(TmDatum.dateToGui(controller, heute), 8);
        JButton refreshButton = new JButton(controller.s("aktualisieren"));
        java.awt.event.ActionListener refreshListener = new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                requestRefresh();
            }
        };
        fromField.addActionListener(refreshListener);
        toField.addActionListener(refreshListener);
        refreshButton.addActionListener(refreshListener);
        JPanel rangePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        rangePanel.add(new JLabel(controller.s("ab") + ":"));
        rangePanel.add(fromField);
        rangePanel.add(new JLabel(controller.s("bis") + ":"));
        rangePanel.add(toField);
        rangePanel.add(refreshButton);

        /* Auswertungen */
        summaryPanel = new OrderSummaryPanel(controller, this);
        String dishCountTitle = controller.s("gerichte") + " (" + controller.s("anzahl") + ")";
        String dishSumTitle = controller.s("gerichte") + " (" + controller.s("summe") + ")";
        dishCountPanel = new PieChartPanel(controller, dishCountTitle, 8, 1);
        dishSumPanel = new PieChartPanel(controller, dishSumTitle, 8, 2);
        reportPanel = new ReportPanel(controller);
        tabs = new JTabbedPane();
        tabs.add(OrderSummaryPanel.title, summaryPanel);
        tabs.add(dishCountTitle, dishCountPanel);
        tabs.add(dishSumTitle, dishSumPanel);
        tabs.add(ReportPanel.chartTitle, reportPanel);

        setLayout(new BorderLayout());
        add(rangePanel, BorderLayout.NORTH);
        add(tabs, BorderLayout.CENTER);

        // Must come last, because requestRefresh reads both fields and calls the summary and pie
        // chart panels, which are null before this point.
        requestRefresh();
    }

    public final String getRangeStartText() {
        return fromField.getText();
    }

    public final String getRangeEndText() {
        return toField.getText();
    }

    /** Liest den Zeitraum (Bis-Tag einschliesslich) und aktualisiert Tabelle und Tortendiagramme. */
    public final void requestRefresh() {
        Date von = TmDatum.dbToDate(TmDatum.guiToDb_onheNull(controller, fromField.getText()));
        Date bis = TmDatum.dbToDate(TmDatum.guiToDb_onheNull(controller, toField.getText()));
        // If either text cannot be turned into a date, only an error message is shown and no panel
        // is refreshed.
        if (von == null || bis == null) {
            controller.showFehler(controller.s("datum_ist_nicht_korrekt"));
            return;
        }
        // Makes the to-day inclusive by adding one day and subtracting one millisecond, so 17
        // March 00:00:00.000 becomes 17 March 23:59:59.999.
        bis = new Date(TmDatum.getDatum_Plus(bis, Calendar.DATE, 1).getTime() - 1);
        summaryPanel.setDateRange(von, bis);
        dishCountPanel.refresh(von, bis, "");
        dishSumPanel.refresh(von, bis, "");
    }
}
