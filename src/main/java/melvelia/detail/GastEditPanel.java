/*
 * Builds the edit form for one guest as two tabs, PersonDataPanel and AddressContactPanel, in a
 * GroupLayout that fills the panel. setObjToGui takes the row, or null for a new guest, settles
 * the id and the created and updated timestamps, and hands them to the tabs. setGuiToObj writes
 * the id and timestamps into the target row and leaves the other fields to PersonDataPanel, which
 * also decides sindEingabenKorrekt.
 */
package melvelia.detail;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.tmUtils.TmTimestamp;

/** Die Eingabemaske eines Gastes (Tabelle 2430): Allgemein, Adressen und Kontaktdaten. */
public final class GastEditPanel extends JPanel implements InterfacePanel_Edit {
   private Controller controller;
   /**
    * Stays false while the constructor builds the tabs and is set true at its end.
    * isFormInitialisiert reports it.
    */
   private boolean initialized;
   private DataboxZeile row;
   /**
    * 0 means no id is known. setGuiToObj copies the id into the row only when it is not 0.
    */
   private int id;
   /**
    * Written to column 0. It starts at construction time and is kept whenever a loaded row's
    * column 0 is empty.
    */
   private String createdTimestamp;
   private String updatedTimestamp;
   private PersonDataPanel personDataPanel;
   private AddressContactPanel addressContactPanel;
   private JTabbedPane tabbedPane;

   public GastEditPanel(Controller controller) {
      this.initialized = false;
      this.id = 0;
      this.tabbedPane = new JTabbedPane();
      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.tabbedPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 601, Short.MAX_VALUE));
      layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.tabbedPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 554, Short.MAX_VALUE));
      this.controller = controller;
      // Both timestamps start at the same current time, so a new guest gets equal created and
      // updated values.
      this.createdTimestamp = TmTimestamp.getCurTimeStamp();
      this.updatedTimestamp = this.createdTimestamp;
      this.personDataPanel = new PersonDataPanel(controller);
      this.tabbedPane.add(PersonDataPanel.generalText, this.personDataPanel);
      this.addressContactPanel = new AddressContactPanel(controller);
      this.tabbedPane.add(AddressContactPanel.contactText, this.addressContactPanel);
      this.initialized = true;
   }

   @Override
   public String getPanelTitelEdit() {
      return this.controller.s("aendern");
   }

   @Override
   public String getPanelTitelNew() {
      return this.controller.s("anlegen");
   }

   @Override
   public void setObjToGui(DataboxZeile zeile) {
      this.row = zeile;
      if (zeile == null) {
         // A new guest takes its id from a fresh controller DTO, so setGuiToObj has an id to copy
         // into the row.
         this.id = this.controller.newDto().getId();
      } else {
         this.id = zeile.getId();
         // Empty stored timestamps keep the values from construction or from an earlier load,
         // since these fields persist across calls.
         if (!zeile.get(0).isEmpty()) {
            this.createdTimestamp = zeile.get(0);
         }

         if (!zeile.get(2).isEmpty()) {
            this.updatedTimestamp = zeile.get(2);
         }
      }

      this.personDataPanel.loadRecord(zeile, this.id, this.createdTimestamp, this.updatedTimestamp);
      // The address tab gets the row and id but not the timestamps.
      this.addressContactPanel.integratePanels(zeile, this.id);
   }

   @Override
   public void setGuiToObj(DataboxZeile zeile) {
      // With id 0, the target row's existing id is left as it is.
      if (this.id != 0) {
         zeile.setId(this.id);
      }

      zeile.set(0, this.createdTimestamp);
      // An empty column 2 receives the created time, so the first save has equal timestamps. A
      // filled column 2 is replaced with the current time on every save.
      if (zeile.get(2).isEmpty()) {
         zeile.set(2, this.createdTimestamp);
      } else {
         zeile.set(2, TmTimestamp.getCurTimeStamp());
      }

      this.personDataPanel.saveRecord(zeile);
   }

   @Override
   public boolean sindEingabenKorrekt() {
      return this.personDataPanel.isInputValid();
   }

   @Override
   public JPanel getPanel() {
      return this;
   }

   /**
    * The Escape question is off here. The title and message below are fixed strings, not
    * translated through controller.s like the panel titles.
    */
   @Override
   public boolean tabEscFragen() {
      return false;
   }

   @Override
   public String tabFrageTitle() {
      return "Best\u00e4tigung";
   }

   @Override
   public String tabFrageMess() {
      return "Speichern?";
   }

   @Override
   public boolean tabEscClickSave() {
      return true;
   }

   @Override
   public void tabEscClickCancel() {
   }

   @Override
   public void feldeGeaendert(int feldNummer) {
   }

   @Override
   public boolean isFormInitialisiert() {
      return this.initialized;
   }

   @Override
   public void tabClose(int segmentNummer) {
   }

   @Override
   public DataboxZeile getObj() {
      return this.row;
   }

   @Override
   public void setEnterKeyListener(IListener enterListener) {
      // Enter listeners are wired only into the person data tab, not the address tab.
      this.personDataPanel.initEnterListeners(enterListener);
   }
}
