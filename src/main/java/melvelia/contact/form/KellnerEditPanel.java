package melvelia.contact.form;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.tmUtils.TmTimestamp;

public final class KellnerEditPanel extends JPanel implements InterfacePanel_Edit {
   private Controller controller;
   private boolean initialized;
   private InterfaceOpenReiter reiter;
   private DataboxZeile row;
   private int id;
   private String name;
   private String timestamp;
   private PersonPanel firstTab;
   private AddressContactPanel secondTab;
   private FeaturesPanel thirdTab;
   private FotosPanel fourthTab;
   private JTabbedPane tabbedPane;

   public KellnerEditPanel(Controller controller, InterfaceOpenReiter reiter, DataboxZeile row) {
      this.initialized = false;
      this.id = 0;
      this.tabbedPane = new JTabbedPane();
      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.tabbedPane, GroupLayout.Alignment.TRAILING, -1, 601, 32767));
      layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.tabbedPane, GroupLayout.Alignment.TRAILING, -1, 554, 32767));
      this.controller = controller;
      this.reiter = reiter;
      this.row = row;
      this.name = TmTimestamp.getCurTimeStamp();
      this.timestamp = this.name;
      this.firstTab = new PersonPanel(controller);
      this.tabbedPane.add(PersonPanel.allgemeinText, this.firstTab);
      this.secondTab = new AddressContactPanel(controller);
      this.tabbedPane.add(AddressContactPanel.kontaktdatenText, this.secondTab);
      this.thirdTab = new FeaturesPanel(controller);
      this.tabbedPane.add(FeaturesPanel.weitereMerkmaleText, this.thirdTab);
      this.fourthTab = new FotosPanel(controller);
      this.tabbedPane.add(FotosPanel.fotosCaption, this.fourthTab);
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

      this.firstTab.loadData(zeile, this.id, this.name, this.timestamp);
      this.secondTab.loadData(zeile, this.id);
      this.thirdTab.loadData(zeile, this.id);
      this.fourthTab.showFotos(zeile, this.id);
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

      this.firstTab.saveData(zeile);
   }

   @Override
   public boolean sindEingabenKorrekt() {
      boolean eingabeIO = this.firstTab.checkInput();
      return eingabeIO;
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
      this.reiter.tabClose(segmentNummer);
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
