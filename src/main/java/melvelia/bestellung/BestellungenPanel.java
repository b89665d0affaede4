/*
 * Hosts the order area as one tabbed pane, with the journal list in the first tab and an edit tab
 * for each opened order after it. Requests to open, rename and delete tabs arrive through the
 * InterfaceOpenReiter methods and are passed to TmTabReiter together with the shared tabs list and
 * an offset of one for the journal tab. Commands such as adding a position or opening the barcode
 * scanner go only to the edit tab that is currently selected.
 */
package melvelia.bestellung;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.reiter.TmTabReiter;

public final class BestellungenPanel extends JPanel implements InterfaceOpenReiter {
   /**
    * Static, so each new panel overwrites it with the localised text for "bestellungen".
    */
   public static String orderTitle;
   private Controller controller;
   private JournalPanel journalPanel;
   /**
    * Edit panels of the open tabs; tabClose looks an entry up at tab index minus tabOffset.
    */
   private List tabs = new ArrayList();
   /**
    * Count of fixed tabs before the edit tabs, here only the journal tab at index 0.
    */
   private int tabOffset = 1;
   private JTabbedPane tabbedPane = new JTabbedPane();

   public BestellungenPanel(Controller controller) {
      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.tabbedPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE));
      layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.tabbedPane, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE));
      this.controller = controller;
      orderTitle = this.controller.s("bestellungen");
      // The journal gets this panel as its reiter, so its delete action can call deleteObjGui
      // here.
      this.journalPanel = new JournalPanel(this.controller, this);
      this.tabbedPane.add(this.controller.s("journal"), this.journalPanel);
   }

   public final void openTab(DataboxZeile row) {
      // A fresh edit panel is built on each call before TmTabReiter receives it with the shared
      // list and offset.
      BestellungEditPanel editPanel = new BestellungEditPanel(this.controller, this, row);
      TmTabReiter.openTab(this.controller, row, this.tabs, this.tabbedPane, editPanel, this.tabOffset);
   }

   public final void refreshTabName(Component component, String name) {
      TmTabReiter.refreshTabName(component, name, this.tabbedPane);
   }

   /**
    * The row argument is not used; the whole journal is filtered again and reloaded.
    */
   public final void refreshTabelle(DataboxZeile row) {
      this.journalPanel.refreshTable();
   }

   public final void tabClose(int index) {
      // Converts a tab index to a list index, e.g. tab 3 gives entry 2; passing 0, the journal
      // tab, gives -1 and get throws. Only the list entry is removed here.
      InterfacePanel_Edit edit = (InterfacePanel_Edit)this.tabs.get(index - this.tabOffset);
      this.tabs.remove(edit);
   }

   public final void deleteObjGui(DataboxZeile row) {
      TmTabReiter.deleteObjGui(row, this.tabs, this.tabbedPane, this.tabOffset);
   }

   public final void showJournalTab() {
      this.tabbedPane.setSelectedComponent(this.journalPanel);
   }

   public final void addPositionInSelectedTab() {
      // When the journal or any other component is selected, nothing happens.
      if(this.tabbedPane.getSelectedComponent() != this.journalPanel) {
         if(this.tabbedPane.getSelectedComponent() instanceof BestellungEditPanel) {
            BestellungEditPanel editPanel = (BestellungEditPanel)this.tabbedPane.getSelectedComponent();
            editPanel.addPosition();
         }

      }
   }

   public final void openBarcodeScannerInSelectedTab() {
      if(this.tabbedPane.getSelectedComponent() != this.journalPanel) {
         if(this.tabbedPane.getSelectedComponent() instanceof BestellungEditPanel) {
            BestellungEditPanel editPanel = (BestellungEditPanel)this.tabbedPane.getSelectedComponent();
            editPanel.openBarcodeScanner();
         }

      }
   }
}
