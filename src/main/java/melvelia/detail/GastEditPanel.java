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
   private boolean initialized;
   private DataboxZeile row;
   private int id;
   private String name;
   private String timestamp;
   private PersonDataPanel firstTab;
   private AddressContactPanel secondTab;
   private JTabbedPane tabbedPane;

   public GastEditPanel(Controller controller) {
      this.initialized = false;
      this.id = 0;
      this.tabbedPane = new JTabbedPane();
      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.tabbedPane, GroupLayout.Alignment.TRAILING, -1, 601, 32767));
      layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.tabbedPane, GroupLayout.Alignment.TRAILING, -1, 554, 32767));
      this.controller = controller;
      this.name = TmTimestamp.getCurTimeStamp();
      this.timestamp = this.name;
      this.firstTab = new PersonDataPanel(controller);
      this.tabbedPane.add(PersonDataPanel.generalText, this.firstTab);
      this.secondTab = new AddressContactPanel(controller);
      this.tabbedPane.add(AddressContactPanel.contactLabel, this.secondTab);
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
         this.id = this.controller.newDto().getId();
      } else {
         this.id = zeile.getId();
         if (!zeile.get(0).isEmpty()) {
            this.name = zeile.get(0);
         }

         if (!zeile.get(2).isEmpty()) {
            this.timestamp = zeile.get(2);
         }
      }

      this.firstTab.loadRecord(zeile, this.id, this.name, this.timestamp);
      this.secondTab.integratePanels(zeile, this.id);
   }

   @Override
   public void setGuiToObj(DataboxZeile zeile) {
      if (this.id != 0) {
         zeile.setId(this.id);
      }

      zeile.set(0, this.name);
      if (zeile.get(2).isEmpty()) {
         zeile.set(2, this.name);
      } else {
         zeile.set(2, TmTimestamp.getCurTimeStamp());
      }

      this.firstTab.saveRecord(zeile);
   }

   @Override
   public boolean sindEingabenKorrekt() {
      return this.firstTab.isInputValid();
   }

   @Override
   public JPanel getPanel() {
      return this;
   }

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
      this.firstTab.initEnterListeners(enterListener);
   }
}
