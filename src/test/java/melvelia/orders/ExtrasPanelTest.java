/*
 * Checks the Extras panel against three orders written to table 2410, with their positions in
 * 2411, before the panel is built. Two orders are dated now, one unpaid and not accepted, and one
 * lies 40 days back. Tests read the order, position and tax-summary tables of OrderSummaryPanel,
 * the tables of the two pie charts and the line chart's dataset. Expected amounts pass through
 * gui, so they follow the app's display format for money.
 */
package melvelia.orders;

import static melvelia.GuiTestHilfe.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jfree.chart.ChartPanel;
import org.jfree.data.category.CategoryDataset;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import melvelia.FrischeDaten;
import melvelia.main.extras.ExtrasPanel;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmTimestamp;

/** The Extras tab (ExtrasPanel) over a few orders and positions: table view, pie charts, line chart. */
class ExtrasPanelTest extends FrischeDaten {

    ExtrasPanel extras;

    @BeforeEach
    void start() {
        String jetzt = TmTimestamp.getCurTimeStamp();
        // Forty days back, alt falls outside the period shown at first but inside the 60-day
        // period set in the first test.
        String alt = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(TmDatum.getDatum_Plus(new Date(), Calendar.DATE, -40));
        // b1's positions add up to its gross total: 11,90 + 10,70 = 22,60.
        DataboxZeile b1 = bestellung(jetzt, "Bestellung aufgenommen", "J", "22,60");
        position(b1, "Pizza", "19,00", "2,00", "11,90", "1,90", "10,00");
        position(b1, "Suppe", "7,00", "1,00", "10,70", "0,70", "10,00");
        DataboxZeile b2 = bestellung(jetzt, "Bestellung nicht aufgenommen", "N", "23,80");
        position(b2, "Pizza", "19,00", "1,00", "23,80", "3,80", "20,00");
        DataboxZeile b3 = bestellung(alt, "Bestellung aufgenommen", "J", "119,00");
        position(b3, "Pizza", "19,00", "5,00", "119,00", "19,00", "100,00");
        // Built only after all rows exist, so the panel finds them from the start.
        extras = zeige(() -> new ExtrasPanel(app));
    }

    private DataboxZeile bestellung(String ts, String status, String bezahlt, String brutto) {
        DataboxZeile z = app.newDto();
        // Column 0 takes the timestamp, 4 a name built from the fresh id, 6 the status, 8 the paid
        // flag J or N and 11 the gross total.
        z.set(0, ts);
        z.set(4, "Bestellung " + z.getId());
        z.set(6, status);
        z.set(8, bezahlt);
        z.set(11, brutto);
        app.getData().add(2410, z);
        return z;
    }

    private void position(DataboxZeile bestellung, String gericht, String satz, String anzahl, String brutto,
            String ust, String netto) {
        // A position is tied to its order by the order's timestamp in column 0 and its id as text
        // in column 4.
        zeile(2411, 0, bestellung.get(0), 4, "" + bestellung.getId(), 8, gericht, 10, satz, 15, anzahl, 16, brutto,
                17, ust, 18, netto);
    }

    private String gui(String db) {
        // The trailing space matches the cell text that the tables show after each amount.
        return TmBetrag.parseDbToTmbetrag_OhneException(db).getTmbetragToGui(app) + " ";
    }

    private List<String> zeilen(JTable t) {
        return wert(() -> {
            List<String> l = new ArrayList<>();
            for (int i = 0; i < t.getRowCount(); i++) {
                StringBuilder sb = new StringBuilder();
                for (int j = 0; j < t.getColumnCount(); j++) {
                    // Each cell is followed by a bar, the last one included, so a row of two cells
                    // reads a|b|.
                    sb.append(t.getValueAt(i, j)).append('|');
                }
                l.add(sb.toString());
            }
            return l;
        });
    }

    private OrderSummaryPanel tabelle() {
        return finde(extras, OrderSummaryPanel.class, null);
    }

    @Test
    void tabelleZeigtBestellungenImZeitraumUndUstJeSatz() {
        OrderSummaryPanel t = tabelle();
        // The first period holds b1 and b2. At rate 19, net is 10 + 20 = 30,00, tax is 1,90 + 3,80
        // = 5,70 and gross is 35,70. Rate 7 has one position, and Summe adds both rates: 40,00,
        // 6,40 and 46,40.
        assertEquals(2, wert(() -> t.ordersTable.getRowCount()));
        assertEquals(3, wert(() -> t.itemsTable.getRowCount()));
        assertEquals(Arrays.asList(
                "19,00 % |" + gui("30,00") + "|" + gui("5,70") + "|" + gui("35,70") + "|",
                "7,00 % |" + gui("10,00") + "|" + gui("0,70") + "|" + gui("10,70") + "|",
                "Summe |" + gui("40,00") + "|" + gui("6,40") + "|" + gui("46,40") + "|"), zeilen(t.summaryTable));

        // The first text field of the panel is used as the from-date.
        JTextField von = alle(extras, JTextField.class).get(0);
        tippe(von, TmDatum.dateToGui(app, TmDatum.getDatum_Plus(TmDatum.getCurDatum(), Calendar.DATE, -60)));
        klicke(extras, "Aktualisieren");
        // After Aktualisieren the old order b3 joins, giving three orders and four positions.
        warteBis(() -> t.ordersTable.getRowCount() == 3);
        assertEquals(4, wert(() -> t.itemsTable.getRowCount()));
    }

    @Test
    void statusUndBezahltFilterGrenzenBestellungenEin() {
        OrderSummaryPanel t = tabelle();
        edt(() -> t.ordersStatusCombo.setSelectedItem("Bestellung nicht aufgenommen"));
        // Only b2 has this status, with its single position.
        assertEquals(1, wert(() -> t.ordersTable.getRowCount()));
        assertEquals(1, wert(() -> t.itemsTable.getRowCount()));

        edt(() -> t.ordersStatusCombo.setSelectedIndex(0));
        edt(() -> alle(t, JComboBox.class).get(1).setSelectedIndex(2));   // Zahlungsstatus: bezahlt
        assertEquals(1, wert(() -> t.ordersTable.getRowCount()));
        // Index 0 resets the status filter before the payment filter is set; paid orders leave
        // only b1 with its two positions.
        assertEquals(2, wert(() -> t.itemsTable.getRowCount()));
        assertEquals(Arrays.asList("19,00 % |" + gui("10,00") + "|" + gui("1,90") + "|" + gui("11,90") + "|",
                "7,00 % |" + gui("10,00") + "|" + gui("0,70") + "|" + gui("10,70") + "|",
                "Summe |" + gui("20,00") + "|" + gui("2,60") + "|" + gui("22,60") + "|"), zeilen(t.summaryTable));
    }

    @Test
    void neuerStatusAusDemVerzeichnisErscheintImFilter() {
        OrderSummaryPanel t = tabelle();
        klicke(t, "Auswaehlen...");
        JDialog dict = fenster(JDialog.class, "Bestellungsstatus");
        klicke(dict, "Hinzufuegen");
        DialogEinstellung_Edit d = fenster(DialogEinstellung_Edit.class, "Anlegen");
        tippe(alle(d, JTextField.class).get(0), "Bezahlt und abgeholt");
        klicke(d, "Speichern");
        warteZu(d);
        klicke(dict, "Schliessen");
        warteZu(dict);

        // The filter combo takes up the status added through the dictionary dialog without
        // rebuilding the panel.
        assertEquals(4, wert(() -> t.ordersStatusCombo.getItemCount()));
    }

    @Test
    void tortendiagrammGruppiertPositionen() {
        List<PieChartPanel> torten = alle(extras, PieChartPanel.class);
        // Pieces per dish over the shown period: Pizza 2 + 1 = 3 and Suppe 1. The second chart
        // sums gross, with Pizza at 11,90 + 23,80 = 35,70. b3 lies outside the period and does not
        // count.
        assertEquals(Arrays.asList(" Pizza| 3 |", " Suppe| 1 |"), zeilen(torten.get(0).table));
        assertEquals(Arrays.asList(" Pizza| " + gui("35,70") + "€ |", " Suppe| " + gui("10,70") + "€ |"),
                zeilen(torten.get(1).table));
    }

    @Test
    void linienDiagrammEinnahmenDesMonatsSindBruttoSummeDerBestellungen() {
        ReportPanel bericht = finde(extras, ReportPanel.class, null);
        // Ticking Einnahmen puts the revenue series into the chart.
        edt(() -> finde(bericht, JCheckBox.class, "Einnahmen").doClick());
        ChartPanel chart = finde(bericht, ChartPanel.class, null);
        CategoryDataset daten = wert(() -> chart.getChart().getCategoryPlot().getDataset());
        String monat = TmDatum.getMMYYYY_ausDate(new Date());
        // longValue truncates the sum 46,40 to 46.
        assertEquals(46, daten.getValue("Einnahmen", monat).longValue());   // 22,60 + 23,80
        String frueher = TmDatum.getMMYYYY_ausDate(TmDatum.getDatum_Plus(new Date(), Calendar.DATE, -40));
        // The month 40 days back holds b3 alone; the line chart includes it although it lies
        // outside the table's period.
        assertEquals(119, daten.getValue("Einnahmen", frueher).longValue());
    }
}
