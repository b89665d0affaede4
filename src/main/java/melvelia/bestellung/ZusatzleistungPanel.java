/*
 * Swing edit form for one priced line that belongs to an order id. The constructor builds and
 * translates the widgets, resets them to defaults and may prefill them from a row held in memory.
 * setObjToGui then either generates a fresh unique number or loads an existing row, and
 * setGuiToObj writes the form back into a row, deriving gross, net and tax amounts. Two selection
 * dialogs feed fillFields and the status combo, and field listeners call feldeGeaendert to refresh
 * the sum and the status name. sindEingabenKorrekt checks description, rate, price and quantity
 * and reports every failure in one message.
 */
package melvelia.bestellung;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

public final class ZusatzleistungPanel extends JPanel  implements InterfacePanel_Edit {

  /**
   * Package-visible so the two selection listeners can build their dialogs with the same
   * controller.
   */
  Controller controller;
  // Objekt, das in GUI dargestellt wird
  private DataboxZeile obj;
  // Flag um fälschliche Listener-Auslöser während der Initialisierung
  // sowie versehentliche Änderungen zu vermeiden
  private boolean formInitialised = false;
  /**
   * Database id of the loaded row. It stays 0 until setObjToGui receives an existing row, and
   * isNummerTaken uses it to ignore the row's own number.
   */
  private int id;
  // Datum aus DB wenn Objekt bereits existiert
  private String createdDt;
  // Datum aus DB wenn Objekt bereits existiert
  private String updatedDt;
  // NUmmernlogik für das Objekt auf der Tabelle
  private static String numberPrefixSetting = "num.praefix.2411";
  private static String numberSetting = "num.nummer.2411";

  /**
   * Counter part of a newly generated number. It remains 0 for existing rows, which is why
   * setGuiToObj saves the counter setting only when it is non-zero.
   */
  private int nummer;
  // Preis aus Datenbank

  private String ustSatzDb = "";
  // Bezeichnung zum gewählten Status in statusCombo
  String statusName = "";
  
  /**
   * Order id this line belongs to; setGuiToObj copies it into column 4.
   */
  private int bestellungId = 0;
  private JButton statusButton;
  private JButton zusatzleistungButton;
  /**
   * Package-visible so the status callback can select an entry directly.
   */
  JComboBox statusCombo;
  private JLabel updatedDateLabel;
  private JLabel updatedTimeLabel;
  private JLabel nummerLabel;
  private JLabel statusLabel;
  private JLabel preisLabel;
  private JLabel anzahlLabel;
  private JLabel summeLabel;
  private JLabel preisCurrencyLabel;
  private JLabel bezeichnungLabel;
  private JLabel summeCurrencyLabel;
  private JLabel createdtLabel;
  private JLabel kommentarLabel;
  private JLabel updatedtLabel;
  private JLabel createdDateLabel;
  private JLabel createdTimeLabel;
  private JPanel zusatzPanel;
  private JPanel stammdatenPanel;
  private JPanel preisPanel;
  private JTextField kommentarField;
  private JTextField preisField;
  private JTextField bezeichnungField;
  private JTextField nummerField;
  JTextField anzahlField;
  private JTextField summeField;

  /**
   * Order matters here. initComponents must create the widgets before applyTranslations touches
   * them, and controller must be set before applyTranslations because that method reads texts and
   * tables through it. formInitialised stays false until the very end, so the defaults and the
   * optional prefill happen while isFormInitialisiert reports false.
   */
  public ZusatzleistungPanel(final Controller controller_,
    final int bestellungId_,
    final DataboxZeile obj_,
    final DataboxZeile zeileInMemory) {
    super();
   initComponents();

    controller = controller_;
    bestellungId = bestellungId_;
    obj = obj_;

    applyTranslations();

    // Feldcodes werden an feldeGeaendert übergeben: 3 = Preis/Anzahl, 4 = Status
    TmListeners.initListener(this, preisField, 3);
    TmListeners.initListener(this, anzahlField, 3);
    TmListeners.initListener(this, statusCombo, 4);

      // A non-null row supplies description, price, quantity and tax rate via fillFields. Number
      // and timestamps are not touched here.
      if (zeileInMemory != null) {
        fillFields(zeileInMemory);
      }

      formInitialised = true;
  }

  
  @Override
  public final String getPanelTitelEdit() {
    return controller.s("aendern");
  }

  @Override
  public final String getPanelTitelNew() {
    return controller.s("anlegen");
  }

  /**
   * Besides setting translated captions and currency symbols, this resets every input to its
   * default (quantity 1, the others empty). It also fills the status combo from table 2413 and
   * preselects the default status, so calling it again later would discard user input.
   */
  private void applyTranslations() {
    ((TitledBorder) stammdatenPanel.getBorder()).setTitle(controller.s("stammdaten"));
    createdtLabel.setText(controller.s("createdt") + ":");
    updatedtLabel.setText(controller.s("geaendert") + ":");
    nummerLabel.setText(controller.s("nummer") + ":");
    statusLabel.setText(controller.s("status") + ":");
    kommentarLabel.setText(controller.s("kommentar") + ":");
    statusButton.setText(controller.s("auswaehlen..."));

    ((TitledBorder) zusatzPanel.getBorder()).setTitle(controller.s("zusatzleistung"));
    bezeichnungLabel.setText(controller.s("bezeichnung") + ":");
    zusatzleistungButton.setText(controller.s("auswaehlen..."));
    
    
    ((TitledBorder) preisPanel.getBorder()).setTitle(controller.s("preis"));
    preisLabel.setText(controller.s("preis") + ":");
    anzahlLabel.setText(controller.s("anzahl") + ":");
    summeLabel.setText(controller.s("summe") + ":");
    preisCurrencyLabel.setText(controller.getWaehrungszeichen());
    summeCurrencyLabel.setText(controller.getWaehrungszeichen());

    // Daten nullen und ggf. Vorbelegungen einsetzen
    createdDt = TmTimestamp.getCurTimeStamp();
    updatedDt = createdDt;
    bezeichnungField.setText("");
    nummerField.setText("");
    preisField.setText("");
    summeField.setText("");
    anzahlField.setText("1");
    kommentarField.setText("");

    // The combo items are matched later by setComboItem and getComboValue against column 2 of
    // table 2413.
    Databox_Combobox.fillComboAusDatabox(
      controller,
      statusCombo,
      2413,
      1, 2);
    

    DataboxZeile row;
    // Because of the break, only the first row whose column 4 is "J" is applied. If no row is
    // marked, statusName stays empty and the combo keeps the selection left by the fill.
    for (Object obj_ : controller.getData().getTabelle(2413, 1).getZeilen()) {
      row = (DataboxZeile) obj_;
      if (row.get(4).equals("J")) { // Standardstatus abarbeiten
        TmUtils.setComboItem(row.get(2), statusCombo);
        statusName = row.get(3);
        break;
      }
    }

    createdDt = TmTimestamp.getCurTimeStamp();
    updatedDt = createdDt;

  }

  /**
   * Handles two cases. A null row means a new entry: a number is generated, and the timestamps
   * keep the values set at construction. A non-null row is remembered, its id and non-empty
   * timestamps are adopted, and its columns are copied into the fields. The timestamp labels are
   * refreshed in both cases.
   */
  public final void setObjToGui(final DataboxZeile obj_) {

    // Kommt von aussen, merken alswo es herkommt
    obj = obj_;

    if (obj == null) {
      // neues Objekt, daher selbst Nummer bauen
      String prefix = controller.getEinstellung(numberPrefixSetting);
      if (prefix == null) {
        prefix = "";
      }
      // Worked example: prefix "ZL-" and stored counter 41 give the candidate ZL-42. If another
      // row in table 2411 already holds ZL-42, the loop moves on to ZL-43, and so on until a free
      // number is found.
      nummer = controller.getEinstellungInt(numberSetting) + 1;

      // Passing id keeps the edited row from counting as a clash. For a new row, id is still 0
      // unless an earlier call loaded an existing row.
      while (isNummerTaken(controller, id, prefix + nummer)) {
        nummer++;
      }
      nummerField.setText(prefix + nummer);

    } else {
      id = obj.getId();
      // Empty timestamp columns leave the construction-time value in place instead of blanking the
      // labels.
      if (!obj.get(0).isEmpty()) {
        createdDt = obj.get(0);
      }
      if (!obj.get(2).isEmpty()) {
        updatedDt = obj.get(2);
      }

    }

    createdDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, createdDt));
    createdTimeLabel.setText(TmZeit.getGuiZeitAusTS(
      controller.getFormatTmZeitLang(), createdDt));
    updatedDateLabel.setText(TmDatum.getGuiDatumAusTS(controller, updatedDt));
    updatedTimeLabel.setText(TmZeit.getGuiZeitAusTS(
      controller.getFormatTmZeitLang(), updatedDt));

    // A new entry has nothing further to load. The remaining fields keep the defaults from
    // applyTranslations or the prefill.
    if (obj == null) {
      return;
    }

    // Column mapping shared with setGuiToObj: 5 number, 8 description, 10 tax rate, 12 price, 15
    // quantity, 16 sum, 19 comment, 20 status value, 21 status name. Amounts pass through dbToGui
    // for display formatting.
    nummerField.setText(obj.get(5));
    bezeichnungField.setText(obj.get(8));
    ustSatzDb = obj.get(10);
    preisField.setText(TmBetrag.dbToGui(controller, obj.get(12)));
    anzahlField.setText(TmBetrag.dbToGui(controller, obj.get(15)));
    summeField.setText(TmBetrag.dbToGui(controller, obj.get(16)));
    kommentarField.setText(obj.get(19));
    TmUtils.setComboItem(obj.get(20), statusCombo);
    statusName = obj.get(21);

  }


  /**
   * Copies the form into the caller's row ret. When a new number was generated, the counter
   * setting is saved first, so the next new entry starts after it.
   */
  public final void setGuiToObj(final DataboxZeile ret) {

    if (nummer != 0) {
      controller.setEinstellung(numberSetting, Integer.toString(nummer));
    }

    ret.set(0, this.createdDt);
    // An empty column 2 marks a row not yet stored, so its update time equals its creation time;
    // otherwise the update time becomes the current timestamp.
    if (ret.get(2).isEmpty()) {
      ret.set(2, this.createdDt);
    } else {
      ret.set(2, TmTimestamp.getCurTimeStamp());
    }
    ret.set(4, Integer.toString(bestellungId));
    ret.set(5, nummerField.getText());
    ret.set(8, bezeichnungField.getText());
    ret.set(10, ustSatzDb);
      
    // TmBetraege richtig immer über Nettobetraege bestimmen
    TmBetrag ustSatz = TmBetrag.parseDbToTmbetrag_OhneException(ustSatzDb);
    TmBetrag preis = TmBetrag.parseGuiToTmbetrag_OhneException(controller, preisField.getText());
    TmBetrag preisNetto = TmBetrag.getNetto(ustSatz, preis);
    TmBetrag preisUst = TmBetrag.getUst(preisNetto, preis);
    
    ret.set(12, preis);
    ret.set(13, preisUst);
    ret.set(14, preisNetto);
    
    TmBetrag anzahl = TmBetrag.parseGuiToTmbetrag_OhneException(controller, anzahlField.getText());
    ret.set(15, anzahl);
    // If computing the sum fails, an error dialog is shown and columns 16 to 18 keep whatever ret
    // held before. The remaining columns are still written.
    try {
     TmBetrag summe =  preis.multiplizieren(anzahl);
     TmBetrag summeNetto = TmBetrag.getNetto(ustSatz, summe);
     TmBetrag summeUst = TmBetrag.getUst(summeNetto, summe);
      ret.set(16, summe);
      ret.set(17, summeUst);
      ret.set(18, summeNetto);  
    } catch (Exception e) {
      controller.showUnerwartetenFehler();
    } 
    
    ret.set(19, kommentarField.getText());
    ret.set(20, TmUtils.getComboValue(statusCombo));
    ret.set(21, statusName);

    // Rows written by this form always get "J" in column 22.
    ret.set(22, "J");
    
  }

  /**
   * Collects every problem before showing anything, so the user sees all faulty fields in one
   * message, and returns true only when none was recorded. A missing tax rate is reported the same
   * way as a missing description, since both come from the service selection.
   */
  public final boolean sindEingabenKorrekt() {
    FehlerMeldungController fehlerMeldung = new FehlerMeldungController(controller);

    if (((bezeichnungField.getText().isEmpty()))
      || (ustSatzDb.isEmpty())) {
      fehlerMeldung.addFehlerLeeresFeld(controller.s("zusatzleistung"));
    }

    try {
      // The throwing parser is used so that an exception marks the price as invalid; the parsed
      // value itself is discarded.
      TmBetrag.getGuiToTmbetrag(controller, preisField.getText());
    } catch (Exception e) {
      fehlerMeldung.addFehlerInkorrektesFeld(controller.s("preis"));

    }
    try {
      TmBetrag.getGuiToTmbetrag(controller,anzahlField.getText());
    } catch (Exception e) {
      fehlerMeldung.addFehlerInkorrektesFeld(controller.s("anzahl"));
    }

    if (fehlerMeldung.istFehlerhaft()) {
      fehlerMeldung.showFehlermeldung();
      return false;
    }
    return true;
  }

  /**
   * Scans every row of table 2411 (variant 0). It reports a clash when column 5 equals the
   * candidate number and the row id differs from objId, so the edited row never blocks its own
   * number.
   */
  private static boolean isNummerTaken(final Controller controller_, final int objId,
    final String nummer_) {
    DataboxZeile row;
    for (Object obj_ : controller_.getData().getTabelle(2411, 0).getZeilen()) {
      row = (DataboxZeile) obj_;
      if (row.get(5).equals(nummer_)
        && row.getId() != objId) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final JPanel getPanel() {
    return this;
  }

  /**
   * Returns false, so this form asks for no confirmation on Escape.
   */
  @Override
  public final boolean tabEscFragen() {
    return false;
  }

  @Override
  public final String tabFrageTitle() {
    return controller.s("bestaetigung"); // "Bestätigung";
  }

  @Override
  public final String tabFrageMess() {
    return "Speichern?";
  }

  @Override
  public final boolean tabEscClickSave() {
    return true;
  }

  @Override
  public final void tabEscClickCancel() {
    // Nix
  }

  //GEN-BEGIN:initComponents
  private void initComponents() {
    
    new ButtonGroup();
    // Placeholder texts set in this method do not survive. The reset in applyTranslations replaces
    // the text fields, and setObjToGui replaces the timestamp labels.
    zusatzPanel = new JPanel();
    bezeichnungLabel = new JLabel();
    bezeichnungField = new JTextField();
    zusatzleistungButton = new JButton();
    stammdatenPanel = new JPanel();
    createdtLabel = new JLabel();
    updatedtLabel = new JLabel();
    createdDateLabel = new JLabel();
    createdTimeLabel = new JLabel();
    updatedDateLabel = new JLabel();
    updatedTimeLabel = new JLabel();
    nummerLabel = new JLabel();
    nummerField = new JTextField();
    statusLabel = new JLabel();
    statusCombo = new JComboBox<>();
    statusButton = new JButton();
    kommentarLabel = new JLabel();
    kommentarField = new JTextField();
    preisPanel = new JPanel();
    preisLabel = new JLabel();
    anzahlLabel = new JLabel();
    summeLabel = new JLabel();
    preisField = new JTextField();
    anzahlField = new JTextField();
    summeField = new JTextField();
    preisCurrencyLabel = new JLabel();
    summeCurrencyLabel = new JLabel();

    zusatzPanel.setBorder(BorderFactory.createTitledBorder("Zusatzleistung"));

    bezeichnungLabel.setText("Bezeichnung:");

    // Read-only: the description is filled only by fillFields from the selection dialog or by
    // setObjToGui.
    bezeichnungField.setEditable(false);
    bezeichnungField.setText("jTextField5");

    zusatzleistungButton.setText("auswählen...");
    // The listener receives this panel so the selected row can be written back into it.
    zusatzleistungButton.addActionListener(new ZusatzleistungAuswaehlenListener(this));

    GroupLayout zusatzPanelLayout = new GroupLayout(zusatzPanel);
    zusatzPanel.setLayout(zusatzPanelLayout);
    zusatzPanelLayout.setHorizontalGroup(
      zusatzPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(zusatzPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(bezeichnungLabel)
        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(bezeichnungField)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(zusatzleistungButton)
        .addContainerGap())
    );
    zusatzPanelLayout.setVerticalGroup(
      zusatzPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(zusatzPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(zusatzPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(bezeichnungLabel)
          .addComponent(bezeichnungField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
          .addComponent(zusatzleistungButton))
        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );

    stammdatenPanel.setBorder(BorderFactory.createTitledBorder("Stammdaten"));

    createdtLabel.setText("createdt:");

    updatedtLabel.setText("updatedt:");

    createdDateLabel.setText("jLabel8");

    createdTimeLabel.setText("jLabel9");

    updatedDateLabel.setText("jLabel10");

    updatedTimeLabel.setText("jLabel11");

    nummerLabel.setText("Nummer:");

    // Read-only, because setObjToGui generates or loads the number.
    nummerField.setEditable(false);
    nummerField.setText("jTextField6");

    statusLabel.setText("Status:");

    statusCombo.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

    statusButton.setText("auswählen...");
    // Opens the status selection dialog, whose callback sets statusCombo and statusName on this
    // panel.
    statusButton.addActionListener(new ZusatzleistungStatusAuswaehlenListener(this));

    kommentarLabel.setText("Kommentar:");

    kommentarField.setText("jTextField3");

    GroupLayout stammdatenPanelLayout = new GroupLayout(stammdatenPanel);
    stammdatenPanel.setLayout(stammdatenPanelLayout);
    stammdatenPanelLayout.setHorizontalGroup(
      stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(stammdatenPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
          .addComponent(kommentarLabel)
          .addComponent(statusLabel)
          .addComponent(nummerLabel)
          .addComponent(updatedtLabel)
          .addComponent(createdtLabel))
        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
        .addGroup(stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(stammdatenPanelLayout.createSequentialGroup()
            .addComponent(statusCombo, 0, 240, Short.MAX_VALUE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(statusButton))
          .addGroup(stammdatenPanelLayout.createSequentialGroup()
            .addGroup(stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addGroup(stammdatenPanelLayout.createSequentialGroup()
                .addComponent(createdDateLabel)
                .addGap(18, 18, 18)
                .addComponent(createdTimeLabel))
              .addGroup(stammdatenPanelLayout.createSequentialGroup()
                .addComponent(updatedDateLabel)
                .addGap(18, 18, 18)
                .addComponent(updatedTimeLabel))
              .addComponent(nummerField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
            .addGap(0, 0, Short.MAX_VALUE))
          .addComponent(kommentarField))
        .addContainerGap())
    );
    stammdatenPanelLayout.setVerticalGroup(
      stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(stammdatenPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(createdtLabel)
          .addComponent(createdDateLabel)
          .addComponent(createdTimeLabel))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(updatedtLabel)
          .addComponent(updatedDateLabel)
          .addComponent(updatedTimeLabel))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(nummerLabel)
          .addComponent(nummerField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(statusLabel)
          .addComponent(statusCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
          .addComponent(statusButton))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(stammdatenPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(kommentarLabel)
          .addComponent(kommentarField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );

    preisPanel.setBorder(BorderFactory.createTitledBorder("Preis"));

    preisLabel.setText("Preis:");

    anzahlLabel.setText("Anzahl:");

    summeLabel.setText("Summe:");

    preisField.setText("jTextField4");

    anzahlField.setText("jTextField8");
    anzahlField.addFocusListener(new SelectAllOnFocusListener(this));

    // Read-only; updateSumme computes it from price and quantity.
    summeField.setEditable(false);
    summeField.setText("jTextField9");

    preisCurrencyLabel.setText("EUR");

    summeCurrencyLabel.setText("EUR");

    GroupLayout preisPanelLayout = new GroupLayout(preisPanel);
    preisPanel.setLayout(preisPanelLayout);
    preisPanelLayout.setHorizontalGroup(
      preisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(preisPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(preisPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
          .addComponent(summeLabel)
          .addComponent(anzahlLabel)
          .addComponent(preisLabel))
        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
        .addGroup(preisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(anzahlField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
          .addGroup(preisPanelLayout.createSequentialGroup()
            .addComponent(summeField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(summeCurrencyLabel))
          .addGroup(preisPanelLayout.createSequentialGroup()
            .addComponent(preisField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(preisCurrencyLabel)))
        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
    preisPanelLayout.setVerticalGroup(
      preisPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(preisPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(preisPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(preisLabel)
          .addComponent(preisField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
          .addComponent(preisCurrencyLabel))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(preisPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(anzahlLabel)
          .addComponent(anzahlField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(preisPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(summeLabel)
          .addComponent(summeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
          .addComponent(summeCurrencyLabel))
        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );

    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(zusatzPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .addComponent(stammdatenPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .addComponent(preisPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        .addContainerGap())
    );
    // The vertical group sets the visible order: master data on top, then the service, then the
    // price panel.
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addComponent(stammdatenPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(zusatzPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(preisPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
  }//GEN-END:initComponents

  /**
   * Feld wurde verändert
   *
   * @param feldId welches Feld?
   */
  @Override
  public final void feldeGeaendert(final int feldId) {
    // Field codes come from the listener registration in the constructor: 3 for price and
    // quantity, 4 for the status combo. Other codes are ignored.
    switch (feldId) {
      case 3:
        // Preisanpassung
        updateSumme();
        break;
      case 4:
        // Statusbezeichnung zu Status-ID mit Combo bestimmen
        final String currentItem_ = TmUtils.getComboValue(statusCombo);
        statusName = "";
        DataboxZeile row_;
        for (Object obj_ : controller.getData().getTabelle(2413, 0).getZeilen()) {
          row_ = (DataboxZeile) obj_;
          if (currentItem_.equals(row_.get(2))) {
            statusName = row_.get(3);
            break;
          }
        }
        break;
      default:
        break;
    }
  }


  
  /**
   * Takes a row from the service selection, whose layout differs from the stored line: column 4
   * description, 6 price, 7 quantity, 10 tax rate. A null row clears these fields and the rate.
   * After loading, updateSumme recalculates the sum, while number, status and comment stay
   * untouched.
   */
  final void fillFields(DataboxZeile activeObj) {
    if (activeObj == null) {
      ustSatzDb = "";
      preisField.setText("");
      bezeichnungField.setText("");
      anzahlField.setText("");
      return;
    }
    // Preis in der Datenbank vorhanden
    ustSatzDb = activeObj.get(10);
    bezeichnungField.setText(activeObj.get(4));
    preisField.setText(TmBetrag.dbToGui(controller, activeObj.get(6)));
    anzahlField.setText(TmBetrag.dbToGui(controller, activeObj.get(7)));
    updateSumme();
  }

  /**
   * Reports false during construction, so code that checks it can ignore changes caused by filling
   * the form.
   */
  @Override
  public final boolean isFormInitialisiert() {
    return formInitialised;
  }

  @Override
  public final void tabClose(final int tabNr) {
    // nix

  }

  public final DataboxZeile getObj() {
    return this.obj;
  }

  /**
   * Pressing Enter in any of the six text fields triggers the dialog's listener; the status combo
   * is not registered.
   */
  @Override
  public final void setEnterKeyListener(final IListener dialogEnterKeyListener) {
    TmListeners.initEnterListener(dialogEnterKeyListener, nummerField);
    TmListeners.initEnterListener(dialogEnterKeyListener, preisField);
    TmListeners.initEnterListener(dialogEnterKeyListener, bezeichnungField);
    TmListeners.initEnterListener(dialogEnterKeyListener, kommentarField);
    TmListeners.initEnterListener(dialogEnterKeyListener, anzahlField);
    TmListeners.initEnterListener(dialogEnterKeyListener, summeField);
  
  }
  
  /**
   * Multiplies price by quantity and shows the result in display format; for example, price 2.50
   * and quantity 3 give 7.50. If either field cannot be parsed, the exception is swallowed and the
   * previous sum stays visible.
   */
  private void updateSumme() {
    try {
      TmBetrag betrag = TmBetrag.getGuiToTmbetrag(controller, preisField.getText());
      TmBetrag anzahl = TmBetrag.getGuiToTmbetrag(controller, anzahlField.getText());
      betrag = betrag.multiplizieren(anzahl);
      summeField.setText(betrag.getTmbetragToGui(controller));

    } catch (Exception e) {
      // ungültige Eingabe, Summe bleibt unverändert
    }
  }
}
