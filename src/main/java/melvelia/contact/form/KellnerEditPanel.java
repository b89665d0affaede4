/*
 * Edit form for one row, built as a tabbed pane holding four sub-panels: person data, address and
 * contact data, further features and photos. setObjToGui works out the row id and the created and
 * updated timestamps, then hands them with the row to the tabs. setGuiToObj writes the id and
 * timestamps back and lets the person tab copy its fields into the row. Input validity and
 * Enter-key handling both come from the person tab.
 */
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
   /**
    * False while the constructor builds the tabs, true once all four are added;
    * isFormInitialisiert reports it.
    */
   private boolean initialized;
   private InterfaceOpenReiter reiter;
   private DataboxZeile row;
   /**
    * 0 until setObjToGui runs; setGuiToObj leaves the row's id untouched while this stays 0.
    */
   private int id;
   /**
    * Both start at the construction time and are replaced by columns 0 and 2 of a loaded row when
    * those are non-empty.
    */
   private String createdTimestamp;
   private String updatedTimestamp;
   private PersonPanel personPanel;
   private AddressContactPanel addressContactPanel;
   private FeaturesPanel featuresPanel;
   private FotosPanel fotosPanel;
   private JTabbedPane tabbedPane;

   public KellnerEditPanel(Controller controller, InterfaceOpenReiter reiter, DataboxZeile row) {
      this.initialized = false;
      this.id = 0;
      this.tabbedPane = new JTabbedPane();
      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.tabbedPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 601, Short.MAX_VALUE));
      layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.tabbedPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 554, Short.MAX_VALUE));
      this.controller = controller;
      this.reiter = reiter;
      this.row = row;
      // Both timestamps start equal, so a row loaded with empty timestamp columns keeps identical
      // created and updated values.
      this.createdTimestamp = TmTimestamp.getCurTimeStamp();
      this.updatedTimestamp = this.createdTimestamp;
      this.personPanel = new PersonPanel(controller);
      this.tabbedPane.add(PersonPanel.allgemeinText, this.personPanel);
      this.addressContactPanel = new AddressContactPanel(controller);
      this.tabbedPane.add(AddressContactPanel.kontaktdatenText, this.addressContactPanel);
      this.featuresPanel = new FeaturesPanel(controller);
      this.tabbedPane.add(FeaturesPanel.weitereMerkmaleText, this.featuresPanel);
      this.fotosPanel = new FotosPanel(controller);
      this.tabbedPane.add(FotosPanel.fotosCaption, this.fotosPanel);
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
         // No row means a new record, so the id comes from a fresh DTO obtained from the
         // controller.
         this.id = this.controller.newDto().getId();
      } else {
         this.id = zeile.getId();
         // An empty column keeps the value already held, for example the constructor time.
         if (!zeile.get(0).isEmpty()) {
            this.createdTimestamp = zeile.get(0);
         }

         if (!zeile.get(2).isEmpty()) {
            this.updatedTimestamp = zeile.get(2);
         }
      }

      this.personPanel.loadData(zeile, this.id, this.createdTimestamp, this.updatedTimestamp);
      this.addressContactPanel.loadData(zeile, this.id);
      this.featuresPanel.loadData(zeile, this.id);
      this.fotosPanel.showFotos(zeile, this.id);
   }

   @Override
   public void setGuiToObj(DataboxZeile zeile) {
      if (this.id != 0) {
         zeile.setId(this.id);
      }

      zeile.set(0, this.createdTimestamp);
      // An empty column 2 marks a row never saved, so it takes the created time; otherwise it gets
      // the current time. Example: a new row is saved with columns 0 and 2 both equal to
      // createdTimestamp.
      if (zeile.get(2).isEmpty()) {
         zeile.set(2, this.createdTimestamp);
      } else {
         zeile.set(2, TmTimestamp.getCurTimeStamp());
      }

      this.personPanel.saveData(zeile);
   }

   @Override
   public boolean sindEingabenKorrekt() {
      // Only the person tab's checks decide whether the form may be saved.
      return this.personPanel.checkInput();
   }

   @Override
   public JPanel getPanel() {
      return this;
   }

   @Override
   public boolean tabEscFragen() {
      // Escape closes the tab without a confirmation prompt.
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
      // Delegates closing to the tab owner passed to the constructor.
      this.reiter.tabClose(segmentNummer);
   }

   @Override
   public DataboxZeile getObj() {
      // The row from the constructor or the last setObjToGui call, which may be null for a new
      // record.
      return this.row;
   }

   @Override
   public void setEnterKeyListener(IListener enterListener) {
      // Enter-key handling is wired only into the person tab's fields.
      this.personPanel.initEnterListeners(enterListener);
   }
}
