/*
 * Shows a monthly line chart over a chosen range of months, with one series for each checked
 * statistic. The constructor builds the option controls and an empty chart area, localises the
 * labels, presets a thirteen-month range ending at the current month and registers the fields with
 * TmListeners. When a field changes, feldeGeaendert reads the range, walks it month by month
 * calling the per-month counters, and replaces the chart in chartArea. The counters scan
 * controller data tables by the timestamp in column 0: revenue, orders and reservations take only
 * rows of that month, while the other four count every row up to the month's end.
 */
package melvelia.orders;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmColor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

/** Bindet Diagramme in Berichteform ein. */
public final class ReportPanel extends javax.swing.JPanel
  // ************************************************
  implements TmListenersInterface
  {
  /**
   * Static, so every instance shares it; each constructor call sets it from the controller key
   * grafiken.
   */
  public static String chartTitle;
  private Controller controller = null;
  /**
   * Stays false until the constructor has filled every field and registered every listener;
   * isFormInitialisiert reports it.
   */
  private boolean initialised = false;
  private javax.swing.JCheckBox revenueBox;
  private javax.swing.JCheckBox orderCountBox;
  private javax.swing.JCheckBox reservationBox;
  private javax.swing.JCheckBox tableBox;
  private javax.swing.JCheckBox dishBox;
  private javax.swing.JCheckBox guestBox;
  private javax.swing.JCheckBox waiterBox;
  /**
   * The selected index of the two month combos is used directly as the month number, both when
   * presetting the range and in feldeGeaendert.
   */
  private javax.swing.JComboBox fromMonth;
  private javax.swing.JComboBox toMonth;
  private javax.swing.JLabel fromLabel;
  private javax.swing.JLabel toLabel;
  private javax.swing.JPanel optionsPanel = new javax.swing.JPanel();
  private javax.swing.JPanel chartArea;
  /**
   * Free-text years; feldeGeaendert reads them without checking and relies on its catch block when
   * a value cannot be turned into a date.
   */
  private javax.swing.JTextField fromYear;
  private javax.swing.JTextField toYear;

  // Konstruktor

  /** Erzeugt das Panel mit Auswahl- und Diagrammbereich. */

  public ReportPanel(Controller controller)

    // ----------------------------------
    {
    super();
    this.revenueBox = new javax.swing.JCheckBox();
    this.orderCountBox = new javax.swing.JCheckBox();
    this.fromLabel = new javax.swing.JLabel();
    this.toLabel = new javax.swing.JLabel();
    this.dishBox  = new javax.swing.JCheckBox();
    this.fromMonth = new javax.swing.JComboBox();
    this.fromYear = new javax.swing.JTextField();
    this.toMonth = new javax.swing.JComboBox();
    this.toYear = new javax.swing.JTextField();
    this.reservationBox = new javax.swing.JCheckBox();
    this.tableBox = new javax.swing.JCheckBox();
    this.guestBox = new javax.swing.JCheckBox();
    this.waiterBox = new javax.swing.JCheckBox();
    this.chartArea = new javax.swing.JPanel();

    revenueBox.setText("Einnahmen");
    // Revenue, order, dish and waiter boxes get an extra ActionListener here; reservation, table
    // and guest boxes are wired only through TmListeners further down.
    revenueBox.addActionListener(new RevenueToggleListener(this));

    orderCountBox.setText("Anzahl der Bestellungen");
    orderCountBox.addActionListener(new OrderToggleListener(this));

    fromLabel.setText("Ab:");

    toLabel.setText("Bis:");

    dishBox .setText("Anzahl der Gerichte");
    dishBox .addActionListener(new DishToggleListener(this));

    fromMonth.setMaximumRowCount(13);
    // This model is replaced by TmUtils.fillComboMitMonaten later in the constructor, so these
    // entries are never shown.
    fromMonth.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

    // Overwritten later in the constructor by the computed start and end years.
    fromYear.setText("2000");
    fromYear.setMinimumSize(new java.awt.Dimension(50, 22));

    toMonth.setMaximumRowCount(13);
    toMonth.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

    toYear.setText("2001");
    toYear.setMinimumSize(new java.awt.Dimension(50, 22));

    reservationBox.setText("Anzahl der Reservierungen");

    tableBox.setText("Anzahl der Tische");

    guestBox.setText("Anzahl der Gäste");

    waiterBox.setText("Anzahl der Kellner");
    waiterBox.addActionListener(new WaiterToggleListener(this));

    // Options column: the from and to rows on top, then the seven checkboxes stacked below in a
    // single column.
    javax.swing.GroupLayout optionsPanelLayout = new javax.swing.GroupLayout(optionsPanel);
    optionsPanel.setLayout(optionsPanelLayout);
    optionsPanelLayout.setHorizontalGroup(
      optionsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(optionsPanelLayout.createSequentialGroup()
      .addContainerGap()
      .addGroup(optionsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(waiterBox)
      .addComponent(guestBox)
      .addComponent(tableBox)
      .addComponent(dishBox )
      .addComponent(revenueBox)
      .addComponent(orderCountBox)
      .addGroup(optionsPanelLayout.createSequentialGroup()
      .addGroup(optionsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
      .addComponent(toLabel)
      .addComponent(fromLabel))
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
      .addGroup(optionsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
      .addGroup(optionsPanelLayout.createSequentialGroup()
      .addComponent(fromMonth, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(fromYear, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE))
      .addGroup(optionsPanelLayout.createSequentialGroup()
      .addComponent(toMonth, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(toYear, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE))))
      .addComponent(reservationBox))
      .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
      );
    optionsPanelLayout.setVerticalGroup(
      optionsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, optionsPanelLayout.createSequentialGroup()
      .addContainerGap()
      .addGroup(optionsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
      .addComponent(fromLabel)
      .addComponent(fromMonth, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addComponent(fromYear, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addGroup(optionsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
      .addComponent(toLabel)
      .addComponent(toMonth, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addComponent(toYear, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
      .addGap(18, 18, 18)
      .addComponent(revenueBox)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(orderCountBox)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(reservationBox)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(tableBox)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(dishBox )
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(guestBox)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
      .addComponent(waiterBox)
      .addContainerGap(225, Short.MAX_VALUE))
      );

    // White background for the area that later holds the chart; it starts empty with a zero-height
    // gap.
    chartArea.setBackground(new java.awt.Color(255, 255, 255));

    javax.swing.GroupLayout chartAreaLayout = new javax.swing.GroupLayout(chartArea);
    chartArea.setLayout(chartAreaLayout);
    chartAreaLayout.setHorizontalGroup(
      chartAreaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 740, Short.MAX_VALUE));
    chartAreaLayout.setVerticalGroup(
      chartAreaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 0, Short.MAX_VALUE));

    // The options panel keeps its preferred width, and the chart area takes all remaining width
    // and height.
    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
      .addContainerGap()
      .addComponent(optionsPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
      .addComponent(chartArea, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
      .addContainerGap())
      );
    layout.setVerticalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
      .addContainerGap()
      .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(optionsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
      .addComponent(chartArea, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
      .addContainerGap())
      );

    // The controller must be set before the texts below are looked up through controller.s.
    this.controller = controller;
    chartTitle = this.controller.s("grafiken");

    // die Labels
    fromLabel.setText(this.controller.s("ab") + ":");
    toLabel.setText(this.controller.s("bis") + ":");
    // These calls replace the fixed German texts set earlier; the localised text also becomes the
    // series key in the chart.
    revenueBox.setText(this.controller.s("einnahmen"));
    orderCountBox.setText(this.controller.s("anzahl_der_bestellungen"));
    reservationBox.setText(this.controller.s("anzahl_der_reservierungen"));
    tableBox.setText(this.controller.s("anzahl_der_tische"));
    dishBox.setText(this.controller.s("anzahl_der_gerichte"));
    guestBox.setText(this.controller.s("anzahl_der_gaeste"));
    waiterBox.setText(this.controller.s("anzahl_der_kellner"));

    // Monats- Combos initialisieren und aktuelles datum eintragen
    TmUtils.fillComboMitMonaten(this.controller,fromMonth);
    TmUtils.fillComboMitMonaten(this.controller,toMonth);
    Date heute = TmDatum.getCurDatum();
    Date startMonth = null;
    // Normalises today to the first day of its month so that month arithmetic and comparisons
    // start at midnight on day 1.
    Date currentMonth = TmDatum.getDateFrom_String("01", TmDatum.getMM_ausDate(
        heute), TmDatum.getYYYY_ausDate(heute));
    // Start is twelve months before the current month; for March of year Y the preset runs from
    // March Y-1 to March Y, thirteen months in all.
    startMonth = TmDatum.getDatum_Plus(currentMonth, Calendar.MONTH, -12);
    Date endMonth = TmDatum.getDatum_Plus(currentMonth, Calendar.MONTH, 0);
    // The month number is used as the index, matching how feldeGeaendert turns the index back into
    // a month string.
    fromMonth.setSelectedIndex(TmDatum.getMM_int_ausDate(startMonth));
    toMonth.setSelectedIndex(TmDatum.getMM_int_ausDate(endMonth));
    fromYear.setText(TmDatum.getYYYY_ausDate(startMonth));
    toYear.setText(TmDatum.getYYYY_ausDate(endMonth));

    // Listener scharfschalten

    TmListeners.initListener(this,fromYear,0);
    TmListeners.initListener(this,toYear,0);
    TmListeners.initListener(this,fromMonth,0);
    TmListeners.initListener(this,toMonth,0);
    TmListeners.initListener(this,revenueBox,0);
    TmListeners.initListener(this,orderCountBox,0);
    TmListeners.initListener(this,reservationBox,0);
    TmListeners.initListener(this,tableBox,0);
    TmListeners.initListener(this,dishBox,0);
    TmListeners.initListener(this,guestBox,0);
    TmListeners.initListener(this,waiterBox,0);

    initialised = true;
    } // ReportPanel ()
  // ************************************************

  private TmBetrag revenueFor(Date month) 
  {
    // Sums column 11 of table 2410 over rows whose column-0 timestamp lies between month and
    // nextMonth; a date equal to nextMonth is still included because only after and before are
    // excluded.
    TmBetrag sum = new TmBetrag();
    Date nextMonth = TmDatum.getDatum_Plus(month, Calendar.MONTH, 1);
    for (DataboxZeile ze : controller.getData().getTabelle(2410, 0).getZeilen())
    {
      Date orderDate = TmTimestamp.getDateFromTimeStamp(ze.get(0));
      if (orderDate.after(nextMonth) || orderDate.before(month))
        continue;
      sum = sum.plus(TmBetrag.parseDbToTmbetrag_OhneException(ze.get(11)));
    }
    return sum;
  }
  
  /**
   * Same date filter as revenueFor on table 2410, but counts rows instead of summing amounts.
   */
  private int orderCountFor(Date month) 
  {
    int count = 0;
    Date nextMonth = TmDatum.getDatum_Plus(month, Calendar.MONTH, 1);
    for (DataboxZeile ze : controller.getData().getTabelle(2410, 0).getZeilen())
    {
      Date orderDate = TmTimestamp.getDateFromTimeStamp(ze.get(0));
      if (orderDate.after(nextMonth) || orderDate.before(month))
        continue;
      count++;
    }
    return count;
  }
  
  /**
   * Counts rows of table 2420 whose column-0 timestamp falls within the month, using the same
   * filter as orderCountFor.
   */
  private int reservationCountFor(Date month) 
  {
    int count = 0;
    Date nextMonth = TmDatum.getDatum_Plus(month, Calendar.MONTH, 1);
    for (DataboxZeile ze : controller.getData().getTabelle(2420, 0).getZeilen())
    {
      Date createdDate = TmTimestamp.getDateFromTimeStamp(ze.get(0));
      if (createdDate.after(nextMonth) || createdDate.before(month))
        continue;
      count++;
    }
    return count;
  }
  
  /**
   * Only dates after nextMonth are skipped, so this is a running total of all rows of table 2400
   * up to the month's end, not a count of new rows in it; month serves only to compute nextMonth.
   */
  private int tableCountFor(Date month) 
  {
    int count = 0;
    Date nextMonth = TmDatum.getDatum_Plus(month, Calendar.MONTH, 1);
    for (DataboxZeile ze : controller.getData().getTabelle(2400, 0).getZeilen())
    {
      Date createdDate = TmTimestamp.getDateFromTimeStamp(ze.get(0));
      if (createdDate.after(nextMonth))
        continue;
      count++;
    }
    return count;
  }
  
  /**
   * Running total like tableCountFor, over table 2450.
   */
  private int dishCountFor(Date month) 
  {
    int count = 0;
    Date nextMonth = TmDatum.getDatum_Plus(month, Calendar.MONTH, 1);
    for (DataboxZeile ze : controller.getData().getTabelle(2450, 0).getZeilen())
    {
      Date createdDate = TmTimestamp.getDateFromTimeStamp(ze.get(0));
      if (createdDate.after(nextMonth))
        continue;
      count++;
    }
    return count;
  }
  
  /**
   * Running total like tableCountFor, over table 2430.
   */
  private int guestCountFor(Date month) 
  {
    int count = 0;
    Date nextMonth = TmDatum.getDatum_Plus(month, Calendar.MONTH, 1);
    for (DataboxZeile ze : controller.getData().getTabelle(2430, 0).getZeilen())
    {
      Date createdDate = TmTimestamp.getDateFromTimeStamp(ze.get(0));
      if (createdDate.after(nextMonth))
        continue;
      count++;
    }
    return count;
  }
  
  /**
   * Running total like tableCountFor, over table 2460.
   */
  private int waiterCountFor(Date month) 
  {
    int count = 0;
    Date nextMonth = TmDatum.getDatum_Plus(month, Calendar.MONTH, 1);
    for (DataboxZeile ze : controller.getData().getTabelle(2460, 0).getZeilen())
    {
      Date createdDate = TmTimestamp.getDateFromTimeStamp(ze.get(0));
      if (createdDate.after(nextMonth))
        continue;
      count++;
    }
    return count;
  }
  
  /**
   * Part of TmListenersInterface; returns false while the constructor is still running.
   */
  public boolean isFormInitialisiert()

    // ---------------------------------------
  {
    return initialised;
  } // --------------------------------------------


  /**
   * Acts only for art 0, the value used in every initListener call of the constructor; any other
   * value leaves the chart as it is.
   */
  public void feldeGeaendert(int art)

    // -------------------------------
  {
    if (art == 0)
      {
      // Every exit path below resets the cursor: the early return, the catch block and the final
      // line.
      controller.setCursorWait();

      try 
        {
        // Builds day 1 of the selected month and year; a non-numeric year text ends up in the
        // catch block below.
        Date fromDate 
          = TmDatum.getDateFrom_String("01", "" + fromMonth.getSelectedIndex(), fromYear.getText());
        Date toDate 
          = TmDatum.getDateFrom_String("01", "" + toMonth.getSelectedIndex(), toYear.getText());
        
        // An inverted range, a start year before 1990 or an end year after 2100 ends the method
        // quietly, with no message and no chart change.
        if (fromDate.after(toDate) 
            || TmDatum.getYYYY_int_ausDate(fromDate) < 1990
            || TmDatum.getYYYY_int_ausDate(toDate) > 2100)
          {
          controller.setCursorDefault();
          return;
          }
        
        // Series order in the dataset follows the order in which series keys are first added, so
        // it matches the order of the checks below.
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        Date countDate = fromDate;
        
        // Inclusive of toDate, so the range from month 11 of year Y to month 2 of year Y+1 gives
        // four categories: 11, 12, 1 and 2.
        while (!countDate.after(toDate))
        {
          String monthName = TmDatum.getMMYYYY_ausDate(countDate);
          // Revenue is added in euros through getEuro, while the other series are plain counts.
          if (revenueBox.isSelected())
            dataset.addValue(revenueFor(countDate).getEuro(), revenueBox.getText(), 
                monthName);
          if (orderCountBox.isSelected())
              dataset.addValue(orderCountFor(countDate), orderCountBox.getText(), 
                  monthName);
          if (reservationBox.isSelected())
            dataset.addValue(reservationCountFor(countDate), 
               reservationBox.getText(),  monthName);
          if (tableBox.isSelected())
            dataset.addValue(tableCountFor(countDate),
                tableBox.getText(),   monthName);
          if (dishBox.isSelected())
            dataset.addValue(dishCountFor(countDate), 
                dishBox.getText(),   monthName);
          if (guestBox.isSelected())
            dataset.addValue(guestCountFor(countDate), 
                guestBox.getText(),   monthName);
          if (waiterBox.isSelected())
            dataset.addValue(waiterCountFor(countDate), 
                waiterBox.getText(),  monthName);
          
          // Months are stepped through TmDatum.getDatum_Plus, so year changes are handled by the
          // date arithmetic.
          countDate =  TmDatum.getDatum_Plus(countDate, Calendar.MONTH, 1);
        } // while in einem datum
      
        String title =  this.controller.s("verlauf_nach_monaten");

        // Empty axis labels, vertical orientation, with legend and tooltips on and URLs off.
        JFreeChart chart = ChartFactory.createLineChart(title, "", "",
                                                   dataset, PlotOrientation.VERTICAL,
                                                   true, true, false);
        // The controller's other font is applied to the title and legend only; axis labels keep
        // the default font.
        if (controller.showOtherFonts())
        {
          chart.getTitle().setFont(controller.getOtherFont());
          chart.getLegend().setItemFont(controller.getOtherFont());
        }
        ChartPanel chartPanel = new ChartPanel(chart);
        chartPanel.setPreferredSize(new java.awt.Dimension(300, 400));
        CategoryPlot plot = (CategoryPlot) chart.getPlot();
        // Rotates month labels by 45 degrees so that long ranges do not overlap.
        plot.getDomainAxis().setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        NumberAxis yAxis = (NumberAxis) plot.getRangeAxis();
        // Shows tick labels as whole numbers, so revenue values are displayed rounded.
        yAxis.setNumberFormatOverride(new DecimalFormat("0"));
        
        // Die sieben Farben für die Graphen
        plot.getRenderer().setSeriesPaint(0, TmColor.GREEN);
        plot.getRenderer().setSeriesPaint(1, TmColor.BLUE);
        plot.getRenderer().setSeriesPaint(2, TmColor.ORANGE);
        plot.getRenderer().setSeriesPaint(3, TmColor.RED);
        plot.getRenderer().setSeriesPaint(4, TmColor.CYAN);
        plot.getRenderer().setSeriesPaint(5, TmColor.GRAY);
        plot.getRenderer().setSeriesPaint(6, TmColor.YELLOW);
        
        // All seven possible series get a three-pixel line.
        plot.getRenderer().setSeriesStroke(0, new BasicStroke(3));
        plot.getRenderer().setSeriesStroke(1, new BasicStroke(3));
        plot.getRenderer().setSeriesStroke(2, new BasicStroke(3));
        plot.getRenderer().setSeriesStroke(3, new BasicStroke(3));
        plot.getRenderer().setSeriesStroke(4, new BasicStroke(3));
        plot.getRenderer().setSeriesStroke(5, new BasicStroke(3));
        plot.getRenderer().setSeriesStroke(6, new BasicStroke(3));
        
        // Drops the previous chart and switches to BorderLayout so the new ChartPanel fills the
        // whole area.
        chartArea.removeAll();
        chartArea.setLayout(new BorderLayout());
        chartArea.add(chartPanel);
        chartArea.repaint();
        chartArea.updateUI();
        // Forces an immediate paint of the new chart instead of waiting for the next repaint
        // cycle.
        chartArea.paintAll(chartArea.getGraphics());
        } // try

      catch (Exception ex)
        {
        // Any exception, such as one from a bad year text, is shown as a modal dialog with its
        // toString text, and the previous chart stays in place.
        controller.setCursorDefault();
        javax.swing.JOptionPane.showMessageDialog(null,
                                                  ex.toString(), controller.s("fehler"),
                                                  javax.swing.JOptionPane.ERROR_MESSAGE);
        } // catch
      controller.setCursorDefault();
      } // listener == 0 (events)
    } // feldeGeaendert
  // --------------------------------------------

  } // class ReportPanel
// ****************************************************************
