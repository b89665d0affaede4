/*
 * Groups the rows of the controller's data table 2411 by one chosen column and shows the totals as
 * a read-only two-column table and a JFreeChart pie chart. The constructor builds the layout and
 * sets the column headers from the title and mode. `refresh` filters rows by date, adds up column
 * 15 or 16 per group according to the mode, and rebuilds the table and chart. The date range and
 * status stored by `refresh` are later read by `buildComment`, which supplies the text for
 * printing and PDF output, so `refresh` must run before printing or saving a PDF.
 */
package melvelia.orders;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.NumberFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.labels.StandardPieToolTipGenerator;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.title.LegendTitle;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.ui.RectangleEdge;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmMapBetrag;
import tmtemplate.tmUtils.TmTimestamp;

/**
 * Swing panel with a toolbar and table on the left and a pie chart on the right; it also passes
 * wait-cursor requests on to the controller.
 */
public final class PieChartPanel extends JPanel implements InterfaceWaitCursor
{
  Controller controller;
  String     title;
  /**
   * Index of the data-row column whose text becomes the group key, and so the pie slice and table
   * row label.
   */
  private int groupColumn;

  /**
   * Last arguments given to refresh; buildComment reads them, so they stay null until refresh
   * runs.
   */
  private Date   fromDate;
  private Date   toDate;
  private String status;
  /** 1= Anzahl Datensatze, 2=Summe der Betrage */
  private int    mode;

  private JButton exportButton;
  private JLabel  countLabel;
  private JPanel  toolbarPanel;
  private JPanel  chartPanel;
  private JScrollPane tableScroll;
  /**
   * The same table is passed to the print/PDF dialog and to the export, so the output holds
   * exactly what is displayed.
   */
  JTable  table;
  private JButton printButton;
  private JButton pdfButton;

  @SuppressWarnings("serial")
  public PieChartPanel(Controller controller, String title, int groupColumn, int mode)
  {
    this.toolbarPanel = new JPanel();
    this.tableScroll = new JScrollPane();
    this.table = new JTable();
    this.countLabel = new JLabel();
    this.pdfButton = new JButton();
    this.exportButton = new JButton();
    this.printButton = new JButton();
    this.chartPanel = new JPanel();

    // Both columns are typed as String and no cell is editable, so amounts are stored as
    // preformatted text rather than numbers.
    this.table.setModel(new DefaultTableModel(new Object[][]{ },
            new String[]{"Title 1", "Title 2"}) {
      Class[] types = new Class[]{java.lang.String.class, java.lang.String.class};
      @Override
      public Class getColumnClass(int columnIndex)                   { return this.types [columnIndex]; }
      @Override
      public boolean isCellEditable(int rowIndex, int colIndex)    { return false; }});

    table.setRowHeight(20);
    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    table.getTableHeader().setReorderingAllowed(false);
    tableScroll.setViewportView(table);
    if (table.getColumnModel().getColumnCount() > 0)
    {
      table.getColumnModel().getColumn(0).setPreferredWidth(200);
      table.getColumnModel().getColumn(1).setPreferredWidth(80);
    }
    countLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    countLabel.setText("[5.444]");
    pdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
    pdfButton.setToolTipText("");
    pdfButton.setFocusPainted(false);
    pdfButton.addActionListener(new java.awt.event.ActionListener() {
      @Override
      public void actionPerformed(java.awt.event.ActionEvent evt) {
          pdfButtonActionPerformed(evt); }});
    exportButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
    exportButton.setToolTipText("Exportieren");
    exportButton.setFocusPainted(false);
    exportButton.addActionListener(new java.awt.event.ActionListener() {
      @Override
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        exportButtonActionPerformed(evt);}});

    printButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
    printButton.setToolTipText("Drucken");
    printButton.setFocusPainted(false);
    printButton.setMaximumSize(new Dimension(57, 33));
    printButton.setMinimumSize(new Dimension(57, 33));
    printButton.setPreferredSize(new Dimension(57, 33));
    printButton.addActionListener(new java.awt.event.ActionListener() {
      @Override
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        printButtonActionPerformed(evt);  }});

    GroupLayout toolbarPanelLayout = new GroupLayout(this.toolbarPanel);
    this.toolbarPanel.setLayout(toolbarPanelLayout);
    toolbarPanelLayout.setHorizontalGroup(
        toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(toolbarPanelLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 473, Short.MAX_VALUE)
                .addGroup(toolbarPanelLayout.createSequentialGroup()
                .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(countLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)))
            .addContainerGap()));
    toolbarPanelLayout.setVerticalGroup(
        toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(GroupLayout.Alignment.TRAILING, toolbarPanelLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                    .addComponent(countLabel))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 286, Short.MAX_VALUE)
            .addContainerGap()));

    GroupLayout chartPanelLayout = new GroupLayout(this.chartPanel);
    this.chartPanel.setLayout(chartPanelLayout);
    chartPanelLayout.setHorizontalGroup(
        chartPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGap(0, 597, Short.MAX_VALUE));
    chartPanelLayout.setVerticalGroup(
        chartPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGap(0, 0, Short.MAX_VALUE));

    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
            .addComponent(this.toolbarPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(this.chartPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    layout.setVerticalGroup(
        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addComponent(this.chartPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addComponent(this.toolbarPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
    // End of generated code//GEN-END:initComponents
    this.controller = controller;
    this.title = title;
    this.groupColumn = groupColumn;
    this.mode = mode;

    // Headers are set after the generated layout code because the title and mode are only known
    // here; column 1 is labelled by the "anzahl" key for mode 1 and by "summe" for any other mode.
    this.table.getColumnModel().getColumn(0).setHeaderValue(this.title);
    if (this.mode == 1)
      this.table.getColumnModel().getColumn(1).setHeaderValue(controller.s("anzahl"));
    else
      this.table.getColumnModel().getColumn(1).setHeaderValue(controller.s("summe"));
    TableColumnModel columnModel = table.getColumnModel();
    DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
    rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
    // Right-aligns column 1 so the amounts line up.
    columnModel.getColumn(1).setCellRenderer(rightRenderer);
    // Shows zero rows until refresh fills the table.
    this.countLabel.setText("[0]");
  }

  public final void refresh(Date fromDat, Date toDat, String stat)
  {
    this.fromDate = fromDat;
    this.toDate   = toDat;
    this.status   = stat;

    // Maps each group key to its running total; a HashMap has no order, so the list below sets the
    // display order.
    Map<String, TmMapBetrag> daten = new HashMap<>();
    Date dateAuftrag;
    for (DataboxZeile zeile: controller.getData().getTabelle(2411, 0).getZeilen())
    {
      // Column 0 of each row is read as a timestamp and turned into a Date for the range check.
      dateAuftrag    = TmTimestamp.getDateFromTimeStamp(zeile.get(0));
      // The range is inclusive at both ends, because only dates strictly before fromDate or after
      // toDate are skipped; fromDat and toDat must be non-null, since before and after are called
      // with them.
      if (dateAuftrag.before(fromDate) || dateAuftrag.after(toDate))
        continue;
      String key = zeile.get(this.groupColumn);
      TmBetrag tmBetrag = new TmBetrag();
      // Mode 1 adds column 15 and mode 2 adds column 16; any other mode adds the
      // default-constructed TmBetrag.
      if (this.mode == 1)
      {
        tmBetrag = TmBetrag.parseDbToTmbetrag_OhneException(zeile.get(15));
      }
      else if (this.mode == 2)
      {
        tmBetrag = TmBetrag.parseDbToTmbetrag_OhneException(zeile.get(16));
      }
      // The first row with a key creates its entry; later rows with the same key add to it, so two
      // rows with key "A" and amounts 3 and 4 give one entry "A" with 7.
      TmMapBetrag objMapBetrag = daten.get(key);
      if (objMapBetrag == null)
      {
        objMapBetrag = new TmMapBetrag(key);
        objMapBetrag.plus(tmBetrag);
        daten.put(key, objMapBetrag);
      }
      else
        objMapBetrag.plus(tmBetrag);
    }

    // The list returned here sets both the table row order and the pie slice order.
    List<TmMapBetrag> liste = TmMapBetrag.getListeSortNachBetrDesc(daten);

    DefaultTableModel tmodel = (DefaultTableModel)table.getModel();
    // Removes rows from the end toward the start so the indices still to be removed stay valid.
    for(int cnt=tmodel.getRowCount()-1; cnt >= 0; cnt--)
      tmodel.removeRow(cnt);

    DefaultPieDataset dataset = new DefaultPieDataset();
    for (TmMapBetrag mapBetrag : liste)
    {
      // The pie takes a double, while the table below shows formatted text from the same TmBetrag.
      double value = mapBetrag.getBetrag().toDouble();
      String key = mapBetrag.getName();
      // A name over 35 characters becomes its first 32 characters plus "...", but only if that
      // short label is not yet in the dataset; otherwise the full name is kept, because setValue
      // on an existing key would overwrite that slice and merge two groups into one.
      if (key.length() > 35 && dataset.getIndex(key.substring(0, 32) + "...") < 0) {
        key = key.substring(0, 32) + "...";
      }
      // An empty group key is shown under the "rest" label rather than as a blank slice.
      if (key.isEmpty())
        key = controller.s("rest");
      dataset.setValue(key, value);

      String[] row = new String[2];
      row[0] = " " + key;
      // Mode 1 shows getEuro() without a currency sign; every other mode shows the GUI-formatted
      // amount followed by the currency sign. The spaces at both ends pad the text inside the
      // cells.
      if (this.mode == 1)
        row[1] = " " + mapBetrag.getBetrag().getEuro() + " ";
      else
        row[1] = " " + mapBetrag.getBetrag().getTmbetragToGui(controller) + " " + controller.getWaehrungszeichen() + " ";
      tmodel.addRow(row);
    }
    // Shows the number of groups, e.g. three distinct keys in range give "[3]".
    this.countLabel.setText("[" + this.table.getRowCount() + "]");

    // The flags turn on the legend and tooltips and leave out URLs.
    JFreeChart chart = ChartFactory.createPieChart(this.title, dataset, true, true, false);

    if (controller.showOtherFonts())
    {
      chart.getTitle().setFont(controller.getOtherFont());
      // getLegend is not null here because the chart was created with a legend.
      chart.getLegend().setItemFont(controller.getOtherFont());
    }
    ChartPanel pieChartPanel = new ChartPanel(chart);
    LegendTitle legend = chart.getLegend();
    legend.setPosition(RectangleEdge.LEFT);

    PiePlot plot = (PiePlot)chart.getPlot();
    plot.setLabelLinksVisible(false);
    plot.setOutlineVisible(false);
    // Removing the label generator drops the text beside each slice; values appear only in the
    // tooltip, where {0} is the key and {2} the percentage, e.g. "A (25%)".
    plot.setLabelGenerator(null);
    plot.setToolTipGenerator(new StandardPieToolTipGenerator("{0} ({2})", NumberFormat.getNumberInstance(),
                                                             NumberFormat.getPercentInstance()));

    // Drops the chart from the previous refresh. The empty GroupLayout from the constructor is
    // replaced by BorderLayout so the new ChartPanel fills the area.
    this.chartPanel.removeAll();
    this.chartPanel.setLayout(new BorderLayout());
    this.chartPanel.add(pieChartPanel);
    this.chartPanel.repaint();
    this.chartPanel.updateUI();
    // Forces an immediate paint with the panel's current Graphics, so the new chart appears
    // without waiting for a later repaint.
    this.chartPanel.paintAll(this.chartPanel.getGraphics());
  }

  /**
   * Builds a "from" line and a "to" line, both ending in a newline, and adds a status line only
   * when the status is neither null nor empty. fromDate and toDate come from the last refresh.
   */
  final String buildComment()
  {
    String comment="";
    comment = controller.s("ab") + ": " + TmDatum.dateToGui(this.controller, this.fromDate) + "\n";
    comment+= controller.s("bis") + ": " + TmDatum.dateToGui(this.controller, this.toDate) + "\n";
    if (this.status != null && !this.status.isEmpty())
    {
      comment+= controller.s("status") + ": " + this.status;
    }
    return comment;
  }

  /**
   * Refuses to act on an empty table and shows an error instead. Otherwise the table, title and
   * comment go to the dialog, which saves them as a PDF.
   */
  void pdfButtonActionPerformed(java.awt.event.ActionEvent evt)
  {
    if (this.table.getRowCount() == 0)
    {
      controller.showFehler(controller.s("keine_daten_sind_gefunden."));
      return;
    }
    DialogPrintPdf dialog = new DialogPrintPdf(controller, table, title, this);
    dialog.setKommentar(buildComment());
    dialog.speichernAlsPdf();
  }

  /**
   * Uses the same empty-table check, then exports the table under a file name made from the title
   * and the current date.
   */
  void exportButtonActionPerformed(java.awt.event.ActionEvent evt)
  {
    if (this.table.getRowCount() == 0)
    {
      controller.showFehler(controller.s("keine_daten_sind_gefunden."));
      return;
    }
    String fileName = title + " " + TmDatum.getCurDatum(controller);
    TmExportTabelle.export(controller, table, fileName);
  }

  /**
   * Same steps as the PDF action, except that the dialog prints instead of saving.
   */
  void printButtonActionPerformed(java.awt.event.ActionEvent evt)
  {
    if (this.table.getRowCount() == 0)
    {
      controller.showFehler(controller.s("keine_daten_sind_gefunden."));
      return;
    }
    DialogPrintPdf dialog = new DialogPrintPdf(controller, table, title, this);
    dialog.setKommentar(buildComment());
    dialog.drucken();
  }

  // --------- InterfaceWaitCursor ---------------------------------------------------------------

  @Override
  public final void setCursorWait()
  {
    // This panel is passed as the InterfaceWaitCursor to DialogPrintPdf; both cursor calls are
    // passed straight on to the controller.
    this.controller.setCursorWait();
  }

  @Override
  public final void setCursorDefault()
  {
    this.controller.setCursorDefault();
  }

}
