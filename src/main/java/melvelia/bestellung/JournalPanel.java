/*
 * Shows the orders of data table 2410 with a text filter, two checkboxes and buttons to add, edit,
 * delete, print, export and save as PDF. The constructor builds the Swing widgets, swaps the
 * designer placeholder texts for localised strings from controller.s, then creates the filter,
 * fills it once and binds the table model to it. TmListeners is registered on the filter field and
 * both checkboxes with code 0, the code feldeGeaendert answers by calling refreshTable.
 * refreshTable rebuilds the filter's id list in applyFilter, then reloads the table and the row
 * count. The initialised flag keeps refreshTable idle until construction has finished.
 */
package melvelia.bestellung;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZahl;

public final class JournalPanel extends JPanel implements InterfaceWaitCursor, TmListenersInterface {
   /**
    * Protected so that DeleteAction, in the same package, can reach the controller for texts,
    * messages and data.
    */
   protected Controller controller;
   private JButton deleteButton;
   private JButton pdfButton;
   private JTextField filterField;
   private JCheckBox todayCheckBox;
   private JScrollPane scrollPane;
   private JLabel countLabel;
   private JButton exportButton;
   private JButton editButton;
   private JLabel filterLabel;
   private JButton addButton;
   JTable table;
   private JCheckBox openCheckBox;
   private JButton settingsButton;
   private JButton printButton;
   /**
    * Stays false until the constructor's last statement; refreshTable checks it before doing any
    * work.
    */
   private boolean initialised = false;
   /**
    * After applyFilter it holds a single condition: the ids of the rows that are visible.
    */
   private PanelEinstellungListe_Filter_BenDef filter;
   /**
    * Null until setTabMod runs in the constructor; DeleteAction maps selected view rows to data
    * rows through it.
    */
   TabellenModell tableModel = null;
   InterfaceOpenReiter reiter;
   private JPanel contentPanel;
   /**
    * Static title shared by the static print, export and PDF helpers; each construction sets it
    * again.
    */
   static String orderTitle;

   public JournalPanel(Controller controller, InterfaceOpenReiter reiter) {
      new ButtonGroup();
      this.contentPanel = new JPanel();
      this.deleteButton = new JButton();
      this.editButton = new JButton();
      this.scrollPane = new JScrollPane();
      this.table = new JTable();
      this.countLabel = new JLabel();
      this.settingsButton = new JButton();
      this.addButton = new JButton();
      this.filterLabel = new JLabel();
      this.filterField = new JTextField();
      this.printButton = new JButton();
      this.exportButton = new JButton();
      this.pdfButton = new JButton();
      this.todayCheckBox = new JCheckBox();
      this.openCheckBox = new JCheckBox();
      this.deleteButton.setIcon(new ImageIcon(this.getClass().getResource("/delete_24-24.png")));
      this.deleteButton.setToolTipText("");
      // The delete work is done by the DeleteAction attached further down, once the controller,
      // reiter and model are set.
      this.deleteButton.addActionListener(new JournalDeleteNoopListener(this));
      this.editButton.setIcon(new ImageIcon(this.getClass().getResource("/Edit 24-24.png")));
      this.editButton.setToolTipText("");
      this.editButton.addActionListener(new JournalEditNoopListener(this));
      // Placeholder model that setTabMod replaces later in the constructor.
      this.table.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}}, new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
      this.table.setRowHeight(20);
      this.scrollPane.setViewportView(this.table);
      this.countLabel.setText("[0]");
      this.settingsButton.setIcon(new ImageIcon(this.getClass().getResource("/einst24.png")));
      this.settingsButton.setToolTipText("");
      this.settingsButton.addActionListener(new JournalSettingsNoopListener(this));
      this.addButton.setIcon(new ImageIcon(this.getClass().getResource("/add 24-24.png")));
      this.addButton.setText("Bestellung");
      this.addButton.setToolTipText("Einnahme hinzufügen (F2)");
      this.filterLabel.setText("Filterbegriff:");
      this.filterField.setText("jTextField1");
      this.printButton.setIcon(new ImageIcon(this.getClass().getResource("/print 24-24.png")));
      this.printButton.setToolTipText("Drucken");
      this.printButton.setFocusPainted(false);
      this.printButton.setMaximumSize(new Dimension(57, 33));
      this.printButton.setMinimumSize(new Dimension(57, 33));
      this.printButton.setPreferredSize(new Dimension(57, 33));
      this.printButton.addActionListener(new PrintButtonAction(this));
      this.exportButton.setIcon(new ImageIcon(this.getClass().getResource("/export_24.png")));
      this.exportButton.setToolTipText("Exportieren");
      this.exportButton.setFocusPainted(false);
      this.exportButton.addActionListener(new ExportButtonAction(this));
      this.pdfButton.setIcon(new ImageIcon(this.getClass().getResource("/pdf_24.png")));
      this.pdfButton.setToolTipText("Als pdf-Datei speichern");
      this.pdfButton.setFocusPainted(false);
      this.pdfButton.addActionListener(new PdfButtonAction(this));
      this.todayCheckBox.setSelected(true);
      this.todayCheckBox.setText("Nur heutige Bestellungen");
      this.openCheckBox.setText("Nur offene Bestellungen");
      GroupLayout contentLayout = new GroupLayout(this.contentPanel);
      this.contentPanel.setLayout(contentLayout);
      contentLayout.setHorizontalGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(contentLayout.createSequentialGroup().addContainerGap().addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.scrollPane, GroupLayout.DEFAULT_SIZE, 1183, Short.MAX_VALUE).addGroup(contentLayout.createSequentialGroup().addComponent(this.addButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.editButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.deleteButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.printButton, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addComponent(this.filterLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.filterField, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addComponent(this.todayCheckBox).addGap(18, 18, 18).addComponent(this.openCheckBox).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.countLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.settingsButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))).addContainerGap()));
      contentLayout.setVerticalGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, contentLayout.createSequentialGroup().addGap(14, 14, 14).addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.settingsButton).addGroup(contentLayout.createSequentialGroup().addGap(5, 5, 5).addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.filterLabel).addComponent(this.filterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(this.todayCheckBox).addComponent(this.openCheckBox)).addComponent(this.countLabel))).addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(this.editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addComponent(this.deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addComponent(this.addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addComponent(this.printButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addGroup(GroupLayout.Alignment.TRAILING, contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.pdfButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addComponent(this.exportButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.scrollPane, GroupLayout.DEFAULT_SIZE, 324, Short.MAX_VALUE).addContainerGap()));
      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
      layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
      this.controller = controller;
      this.reiter = reiter;
      orderTitle = this.controller.s("bestellungen");
      this.addButton.setText(this.controller.s("bestellung"));
      this.addButton.setToolTipText(this.controller.s("anlegen"));
      this.editButton.setToolTipText(this.controller.s("aendern"));
      this.deleteButton.setToolTipText(this.controller.s("loeschen"));
      this.printButton.setToolTipText(this.controller.s("tabelle_ausdrucken"));
      this.exportButton.setToolTipText(this.controller.s("tabelle_in_csv-format_exportieren"));
      this.pdfButton.setToolTipText(this.controller.s("tabelle_als_pdf-datei_abspeichern"));
      this.filterLabel.setText(this.controller.s("filterbegriff") + ":");
      this.todayCheckBox.setText(this.controller.s("nur_heutige_bestellungen"));
      this.openCheckBox.setText(this.controller.s("nur_offene_bestellungen"));
      // Must be empty before applyFilter runs below; otherwise the designer text would be used as
      // a filter term.
      this.filterField.setText("");
      // Kept in locals because setBE_und_DoppelClick receives each button together with its
      // tooltip text.
      String newTip = this.controller.s("anlegen");
      this.addButton.setToolTipText(newTip);
      String removeTip = this.controller.s("loeschen");
      this.deleteButton.setToolTipText(removeTip);
      String changeTip = this.controller.s("aendern");
      this.editButton.setToolTipText(changeTip);
      String settingsTip = this.controller.s("tabelleneinstellungen");
      this.settingsButton.setToolTipText(settingsTip);
      this.filter = new PanelEinstellungListe_Filter_BenDef(this.controller);
      // Filled before setTabMod receives the filter, so the filter already holds the id list when
      // the model is bound.
      this.applyFilter();
      // Binds table 2410, subtable 0, to the JTable; the model is kept for later refreshes and row
      // lookups.
      this.tableModel = TmTabelle.setTabMod(this.controller, 2410, 0, this.table, this.filter);
      this.addButton.addActionListener(new NewOrderAction(this));
      this.deleteButton.addActionListener(new DeleteAction(this, this.table));
      this.editButton.addActionListener(new OpenSelectedRowListener(this, this.table));
      TmTabelle.initEinstPopup(this.controller, this.settingsButton, 2410, 0, this.tableModel, this.table);
      // A second settings popup, built without a button, is passed along with all buttons and
      // their tooltips.
      TmTabelle.setBE_und_DoppelClick(this.table, TmTabelle.initEinstPopup(this.controller, null, 2410, 0, this.tableModel, this.table), this.addButton, newTip, this.deleteButton, removeTip, this.editButton, changeTip, this.settingsButton, settingsTip);
      if(this.countLabel != null) {
         // Shows the row count in brackets, e.g. 12 rows give "[12]" with the number formatted by
         // TmZahl.
         this.countLabel.setText((new StringBuilder("[")).append(TmZahl.getZahlToString(this.controller, this.table.getRowCount())).append("]").toString());
      }

      // Code 0 is the one feldeGeaendert reacts to.
      TmListeners.initListener(this, this.filterField, 0);
      TmListeners.initListener(this, this.todayCheckBox, 0);
      TmListeners.initListener(this, this.openCheckBox, 0);
      // Set last, so refreshTable ignores any listener events raised while the panel is still
      // being built.
      this.initialised = true;
   }

   public final void setCursorWait() {
      this.applyCursor(new Cursor(Cursor.WAIT_CURSOR));
   }

   public final void setCursorDefault() {
      this.applyCursor(new Cursor(Cursor.DEFAULT_CURSOR));
   }

   /**
    * Leaves the table untouched until construction is done; afterwards it filters again, then
    * reloads the table and count.
    */
   public final void refreshTable() {
      if(this.initialised) {
         this.applyFilter();
         if(this.tableModel == null) {
            return;
         }

         TmTabelle.refreshTabelle(this.tableModel, null, this.table);
         this.countLabel.setText((new StringBuilder("[")).append(TmZahl.getZahlToString(this.controller, this.table.getRowCount())).append("]").toString());
      }
   }

   /**
    * Builds the list of row ids to show; a row is listed only if it passes the text test, the date
    * cutoff (when today is ticked) and the open test (when open is ticked).
    */
   private void applyFilter() {
      this.setCursorWait();
      // Clearing first stops conditions from earlier refreshes from piling up.
      this.filter.removeAllBedingungen();
      Date cutoff = new Date();
      // Hour of the current time, parsed in base 10.
      int hour = TmUtils.pars(TmDatum.getHH_ausDate(cutoff), 10);
      // Before 8 o'clock the cutoff moves back by one day
      if(hour < 8) {
         cutoff = TmDatum.getDatum_Plus(cutoff, Calendar.DATE, -1);
      }

      // Moves the cutoff to midnight: e.g. at 06:30 it becomes 00:00 of the previous day, at 09:15
      // it becomes 00:00 today, in the default time zone.
      cutoff.setHours(0);
      cutoff.setMinutes(0);
      cutoff.setSeconds(0);
      // setSeconds leaves the milliseconds in place; dividing and multiplying by 1000 drops them,
      // so the cutoff is exactly 00:00:00.000.
      cutoff.setTime(cutoff.getTime() / 1000L * 1000L);
      ArrayList visibleIds = new ArrayList();
      // Every row of table 2410, subtable 0, read from the data and not from the current table
      // view.
      List rows = this.controller.getData().getTabelle(2410, 0).getZeilen();
      Iterator iterator = rows.iterator();

      // The nested loops have a single exit, when the iterator runs out; the inner do-while skips
      // rows that fail the text test and continue skips rows older than the cutoff.
      while(true) {
         while(true) {
            DataboxZeile row;
            do {
               // The id list is handed to the filter even when it is empty, and the cursor is
               // restored only on this path.
               if(!iterator.hasNext()) {
                  this.filter.addBedingung(-1, visibleIds);
                  this.setCursorDefault();
                  return;
               }

               // Text test: an empty field lets every row pass; otherwise the filter text must
               // occur in the string getAlleWerte returns for the row, ignoring case.
               row = (DataboxZeile)iterator.next();
            } while(!this.filterField.getText().isEmpty() && !row.getAlleWerte(this.controller, 2410, 0).toUpperCase().contains(this.filterField.getText().toUpperCase()));

            Date created;
            if(this.todayCheckBox.isSelected()) {
               // Field 0 is read as the row's timestamp; a row stamped exactly at the cutoff still
               // passes, because before() is strict.
               created = TmTimestamp.getDateFromTimeStamp(row.get(0));
               if(created.before(cutoff)) {
                  continue;
               }
            }

            // With the open box ticked, rows whose field 8 is "J" are left out; with it unticked,
            // every row that gets here is listed.
            if(!this.openCheckBox.isSelected() || !row.get(8).equals("J")) {
               // The id is stored as a String.
               visibleIds.add((new StringBuilder()).append(row.getId()).toString());
            }
         }
      }
   }

   private void applyCursor(Cursor cursor) {
      // The same cursor goes on the panel and on the table.
      this.setCursor(cursor);
      this.table.setCursor(cursor);
   }

   public final boolean isFormInitialisiert() {
      return this.initialised;
   }

   public final void feldeGeaendert(int field) {
      // Codes other than 0 are ignored.
      if(field == 0) {
         this.refreshTable();
      }

   }

   /**
    * Uses the static orderTitle as the heading; the event argument is not read.
    */
   static void printTable(JournalPanel panel, ActionEvent event) {
      new DialogPrintPdf(panel.controller, panel.table, orderTitle, panel).drucken();
   }

   static void exportTable(JournalPanel panel, ActionEvent event) {
      // The file name is the title, a space and the current date from TmDatum.
      String fileName = orderTitle + " " + TmDatum.getCurDatum(panel.controller);
      TmExportTabelle.export(panel.controller, panel.table, fileName);
   }

   static void saveTableAsPdf(JournalPanel panel, ActionEvent event) {
      new DialogPrintPdf(panel.controller, panel.table, orderTitle, panel).speichernAlsPdf();
   }
}
