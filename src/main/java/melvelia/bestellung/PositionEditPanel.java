/*
 * Edit form for one order position: it picks a dish by its number, shows that dish's price, takes
 * a quantity and a comment, and writes all of this, with computed totals, into a data row. The
 * constructor builds and localizes the form. setObjToGui copies an existing row in, or generates a
 * fresh number for a new row. sindEingabenKorrekt validates the input, and setGuiToObj then writes
 * the row back, moves stock between dishes that track it and persists the number counter.
 * loadGericht and several fields are package-visible so the listeners in this package can reach
 * the dish state.
 */
package melvelia.bestellung;

import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

import melvelia.ReservationTableBuilder;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmTimestamp;

/**
 * The InterfacePanel_Edit methods below supply titles, validation, escape and tab behaviour, and
 * row transfer to whatever hosts this panel.
 */
public final class PositionEditPanel extends JPanel implements InterfacePanel_Edit {
    Controller controller;
    private DataboxZeile currentRow;
    /**
     * False while the constructor fills in values and while feldeGeaendert reloads a dish;
     * isFormInitialisiert reports it.
     */
    boolean formInitialisiert = false;
    private int objectId;
    private String timestamp;
    /**
     * Setting keys for the number prefix and the last used number counter; setObjToGui,
     * nextFreeNummer and setGuiToObj read or write them.
     */
    private static String praefixSettingKey = "num.praefix.2411";
    private static String nummerSettingKey = "num.nummer.2411";
    /**
     * Stays zero until setObjToGui generates a number for a new row; setGuiToObj persists it only
     * when it is non-zero.
     */
    private int counter;
    private String nummer = "";
    private String gerichtId = "";
    private String gerichtKategorie = "";
    private String ustSatzDb = "";
    private String preiskategorie = "";
    private int bestellungId = 0;
    /**
     * Dish id and quantity the row held when it was loaded; setGuiToObj returns the old quantity
     * to stock, and the availability check credits it back.
     */
    private String gerichtIdAlt = "";
    private TmBetrag anzahlAlt = new TmBetrag();
    private JButton chooseButton;
    private JLabel nummerLabel;
    private JLabel preisLabel;
    private JLabel gerichtLabel;
    private JLabel anzahlLabel;
    private JLabel kommentarLabel;
    private JPanel formPanel;
    JTextField nummerField;
    JTextField anzahlField;
    private JTextField kommentarField;
    private JTextField preisField;
    private JTextField gerichtField;

    /**
     * Builds the widgets, then overwrites the labels with localized texts from controller.s and
     * resets every field, so the placeholder texts set first never reach the user.
     */
    public PositionEditPanel(Controller controller, int bestellungId, DataboxZeile zeile) {
        new ButtonGroup();
        this.formPanel = new JPanel();
        this.nummerLabel = new JLabel();
        this.nummerField = new JTextField();
        this.anzahlLabel = new JLabel();
        this.anzahlField = new JTextField();
        this.kommentarLabel = new JLabel();
        this.kommentarField = new JTextField();
        this.chooseButton = new JButton();
        this.preisLabel = new JLabel();
        this.preisField = new JTextField();
        this.gerichtLabel = new JLabel();
        this.gerichtField = new JTextField();
        this.nummerLabel.setText("Gerichtnummer:");
        this.nummerField.setText("jTextField1");
        this.anzahlLabel.setText("Anzahl:");
        this.anzahlField.setText("jTextField2");
        this.anzahlField.addFocusListener(new PositionAnzahlFocusListener(this));
        this.kommentarLabel.setText("Kommentar:");
        this.kommentarField.setText("jTextField3");
        this.chooseButton.setIcon(new ImageIcon(this.getClass().getResource("/16_16/hinz2_16.png")));
        this.chooseButton.setToolTipText("");
        // The button is not focusable, so tabbing moves between the text fields without stopping
        // on it.
        this.chooseButton.setFocusable(false);
        this.chooseButton.addActionListener(new PositionGerichtAuswaehlenListener(this));
        this.preisLabel.setText("Preis:");
        // Price and dish name are read-only and skipped by focus; loadGericht fills them.
        this.preisField.setEditable(false);
        this.preisField.setText("jTextField4");
        this.preisField.setFocusable(false);
        this.gerichtLabel.setText("Gericht:");
        this.gerichtField.setEditable(false);
        this.gerichtField.setText("jTextField5");
        this.gerichtField.setFocusable(false);
        GroupLayout layout = new GroupLayout(this.formPanel);
        this.formPanel.setLayout(layout);
        // Labels sit right-aligned in one column beside the fields. The number and quantity fields
        // share a width (preferred 90), with the 29-pixel choose button to their right. A gap with
        // preferred size 224 absorbs extra width, so these short fields stay narrow.
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(Alignment.TRAILING).addComponent(this.gerichtLabel).addComponent(this.preisLabel).addComponent(this.kommentarLabel).addComponent(this.anzahlLabel).addComponent(this.nummerLabel)).addPreferredGap(ComponentPlacement.UNRELATED).addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(this.kommentarField).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(Alignment.TRAILING, false).addComponent(this.anzahlField, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE).addComponent(this.nummerField, Alignment.LEADING)).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.chooseButton, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)).addComponent(this.preisField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)).addGap(0, 224, Short.MAX_VALUE)).addComponent(this.gerichtField)).addContainerGap()));
        // Rows stack from top to bottom: number with the button, then quantity, comment, price and
        // dish name, each label aligned on its field's baseline.
        layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.nummerLabel).addComponent(this.nummerField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addComponent(this.chooseButton)).addPreferredGap(ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.anzahlLabel).addComponent(this.anzahlField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.kommentarLabel).addComponent(this.kommentarField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.preisLabel).addComponent(this.preisField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.gerichtLabel).addComponent(this.gerichtField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        GroupLayout outerLayout = new GroupLayout(this);
        this.setLayout(outerLayout);
        outerLayout.setHorizontalGroup(outerLayout.createParallelGroup(Alignment.LEADING).addComponent(this.formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
        outerLayout.setVerticalGroup(outerLayout.createParallelGroup(Alignment.LEADING).addComponent(this.formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
        this.controller = controller;
        this.bestellungId = bestellungId;
        this.chooseButton.setToolTipText(controller.s("auswaehlen..."));
        this.nummerLabel.setText(controller.s("nummer") + ":");
        this.anzahlLabel.setText(controller.s("anzahl") + ":");
        this.kommentarLabel.setText(controller.s("kommentar") + ":");
        this.preisLabel.setText(controller.s("preis") + ":");
        this.gerichtLabel.setText(controller.s("gericht") + ":");
        this.timestamp = TmTimestamp.getCurTimeStamp();
        // A new position starts with quantity 1 and all other fields empty.
        this.nummerField.setText("");
        this.gerichtField.setText("");
        this.preisField.setText("");
        this.anzahlField.setText("1");
        this.kommentarField.setText("");
        this.timestamp = TmTimestamp.getCurTimeStamp();
        // Registers the number field under id 1, the one id that feldeGeaendert reacts to by
        // looking up the dish.
        TmListeners.initListener(this, this.nummerField, 1);
        if (zeile != null) {
            this.nummerField.setText(zeile.get(5));
            this.loadGericht(zeile);
        }

        this.formInitialisiert = true;
    }

    public final String getPanelTitelEdit() {
        return this.controller.s("aendern");
    }

    public final String getPanelTitelNew() {
        return this.controller.s("anlegen");
    }

    /**
     * Copies a row into the form. With null, it instead prepares a new position by generating the
     * next free number and leaves the fields untouched.
     */
    public final void setObjToGui(DataboxZeile zeile) {
        this.currentRow = zeile;
        if (zeile == null) {
            String praefix;
            if ((praefix = this.controller.getEinstellung(praefixSettingKey)) == null) {
                praefix = "";
            }

            // The next candidate is the stored counter plus one, raised while
            // DishEditPanel.isNumberTaken reports it taken. For example, prefix P and stored 41,
            // with P42 taken and P43 free, give nummer P43 and counter 43.
            this.counter = this.controller.getEinstellungInt(nummerSettingKey) + 1;

            while (DishEditPanel.isNumberTaken(this.controller, this.objectId, praefix + this.counter)) {
                ++this.counter;
            }

            this.nummer = praefix + this.counter;
        } else {
            // For an existing row, column 6 and column 15 hold the dish and the quantity as they
            // were before this edit.
            this.objectId = zeile.getId();
            this.nummer = zeile.get(5);
            this.gerichtIdAlt = zeile.get(6);
            this.anzahlAlt = TmBetrag.parseDbToTmbetrag_OhneException(zeile.get(15));
            // The row's timestamp replaces the constructor's value only when column 0 is
            // non-empty.
            if (!zeile.get(0).isEmpty()) {
                this.timestamp = zeile.get(0);
            }

            if (!zeile.get(2).isEmpty()) {
                zeile.get(2);
            }
        }

        // A new row keeps the values the constructor reset.
        if (zeile == null) {
            return;
        }

        this.nummerField.setText(zeile.get(7));
        this.gerichtField.setText(zeile.get(8));
        // Columns 12 and 15 hold database-format amounts and are converted for display by
        // TmBetrag.dbToGui.
        this.preisField.setText(TmBetrag.dbToGui(this.controller, zeile.get(12)));
        this.anzahlField.setText(TmBetrag.dbToGui(this.controller, zeile.get(15)));
        this.kommentarField.setText(zeile.get(19));
    }

    /**
     * Writes the form into the given row: ids and dish data, the unit price split into net and
     * tax, the quantity, line totals, the comment and two values from a flagged entry. It also
     * moves stock between dishes.
     */
    public final void setGuiToObj(DataboxZeile zeile) {
        // The counter is non-zero only after setObjToGui generated a number, so edits of existing
        // rows leave the setting alone.
        if (this.counter != 0) {
            this.controller.setEinstellung(nummerSettingKey, "" + this.counter);
        }

        // Column 0 keeps the timestamp from construction or from the loaded row. Column 2 gets
        // that same value on the first save and the current time on later saves.
        zeile.set(0, this.timestamp);
        if (zeile.get(2).isEmpty()) {
            zeile.set(2, this.timestamp);
        } else {
            zeile.set(2, TmTimestamp.getCurTimeStamp());
        }

        zeile.set(4, "" + this.bestellungId);
        zeile.set(5, this.nummer);
        zeile.set(6, "" + this.gerichtId);
        zeile.set(7, this.nummerField.getText());
        zeile.set(8, this.gerichtField.getText());
        zeile.set(9, this.gerichtKategorie);
        zeile.set(10, this.ustSatzDb);
        zeile.set(11, this.preiskategorie);
        // The unit price is parsed from the display text and split by the dish's tax rate into net
        // (column 14) and tax (column 13) portions.
        TmBetrag ustSatz = TmBetrag.parseDbToTmbetrag_OhneException(this.ustSatzDb);
        TmBetrag preis = TmBetrag.parseGuiToTmbetrag_OhneException(this.controller, this.preisField.getText());
        TmBetrag netto = TmBetrag.getNetto(ustSatz, preis);
        TmBetrag ust = TmBetrag.getUst(netto, preis);
        zeile.set(12, preis);
        zeile.set(13, ust);
        zeile.set(14, netto);
        TmBetrag anzahl = TmBetrag.parseGuiToTmbetrag_OhneException(this.controller, this.anzahlField.getText());
        zeile.set(15, anzahl);
        // Dishes with tracked stock: give the previous quantity back to the previous dish, then reduce the available quantity
        DataboxZeile alt = this.controller.getData().getTabelle(2450, 0).getObjById(this.gerichtIdAlt);
        // Column 13 equal to J marks a dish whose stock is kept in column 14; a previous dish that
        // cannot be found is skipped.
        if (alt != null && alt.get(13).equals("J")) {
            alt.set(14, TmBetrag.parseDbToTmbetrag_OhneException(alt.get(14)).plus(this.anzahlAlt));
            this.controller.getData().updateTabelle(2450, alt);
        }

        DataboxZeile gericht;
        // This lookup runs after the add-back, so an unchanged dish nets out. For example, stock
        // 10, old quantity 2 and new quantity 3 give 12, then 9.
        if ((gericht = this.controller.getData().getTabelle(2450, 0).getObjById(this.gerichtId)).get(13).equals("J")) {
            TmBetrag bestand = TmBetrag.parseDbToTmbetrag_OhneException(gericht.get(14));

            // If the subtraction throws, the dish's stock is left as it was and saving continues.
            try {
                gericht.set(14, bestand.minus(anzahl));
                this.controller.getData().updateTabelle(2450, gericht);
            } catch (Exception e) {
            }
        }

        // The line total is unit price times quantity, for example 4.50 × 3 = 13.50, then split
        // into net and tax like the unit price. On failure, an error dialog is shown and columns
        // 16 to 18 are not written.
        try {
            TmBetrag gesamt = preis.multiplizieren(anzahl);
            netto = TmBetrag.getNetto(ustSatz, gesamt);
            ust = TmBetrag.getUst(netto, gesamt);
            zeile.set(16, gesamt);
            zeile.set(17, ust);
            zeile.set(18, netto);
        } catch (Exception e) {
            this.controller.showUnerwartetenFehler();
        }

        zeile.set(19, this.kommentarField.getText());
        // Take the values of the first entry flagged "J"
        TmString werte = new TmString();
        // Table 2413 (variant 1) is scanned in order. If no entry has J in column 4, columns 20
        // and 21 get the values a fresh TmString holds.
        Iterator iterator = this.controller.getData().getTabelle(2413, 1).getZeilen().iterator();

        while (iterator.hasNext()) {
            DataboxZeile eintrag;
            if ((eintrag = (DataboxZeile) iterator.next()).get(4).equals("J")) {
                werte.setString1(eintrag.get(2));
                werte.setString2(eintrag.get(3));
                break;
            }
        }

        zeile.set(20, werte.getString1());
        zeile.set(21, werte.getString2());
    }

    /**
     * Collects all field errors first and shows them together. The stock check runs only when
     * there are none, and it shows its own message. Either failure returns false.
     */
    public final boolean sindEingabenKorrekt() {
        FehlerMeldungController fehler = new FehlerMeldungController(this.controller);
        // A dish counts as chosen only when both its id and its tax rate were loaded.
        if (this.gerichtId.isEmpty() || this.ustSatzDb.isEmpty()) {
            fehler.addFehlerLeeresFeld(this.controller.s("gericht"));
        }

        try {
            TmBetrag.getGuiToTmbetrag(this.controller, this.preisField.getText());
        } catch (Exception e) {
            fehler.addFehlerInkorrektesFeld(this.controller.s("preis"));
        }

        TmBetrag anzahl = new TmBetrag();

        try {
            anzahl = TmBetrag.getGuiToTmbetrag(this.controller, this.anzahlField.getText());
        } catch (Exception e) {
            fehler.addFehlerInkorrektesFeld(this.controller.s("anzahl"));
        }

        if (fehler.istFehlerhaft()) {
            fehler.showFehlermeldung();
            return false;
        } else {
            DataboxZeile gericht;
            if ((gericht = this.controller.getData().getTabelle(2450, 0).getObjById(this.gerichtId)).get(13).equals("J")) {
                TmBetrag bestand = TmBetrag.parseDbToTmbetrag_OhneException(gericht.get(14));
                // When the dish is unchanged, the quantity this row already booked is credited
                // back before comparing; stock 1 with old quantity 2 gives 3 available.
                if (this.gerichtId.equals(this.gerichtIdAlt)) {
                    bestand = bestand.plus(this.anzahlAlt);
                }

                // Rejects the quantity when anzahl.istGroesse(bestand) holds, and shows the
                // available amount in display format.
                if (anzahl.istGroesse(bestand)) {
                    this.controller.showFehler(this.controller.s("verfuegbare_menge") + ": " + bestand.getTmbetragToGui(this.controller));
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Computes the next free number the same way setObjToGui does, but never stores the counter.
     * The id is passed to isNumberTaken as the object being numbered.
     */
    public static String nextFreeNummer(Controller controller, int id) {
        String praefix;
        if ((praefix = controller.getEinstellung(praefixSettingKey)) == null) {
            praefix = "";
        }

        int nummer = controller.getEinstellungInt(nummerSettingKey) + 1;

        while (DishEditPanel.isNumberTaken(controller, id, praefix + nummer)) {
            ++nummer;
        }

        return praefix + nummer;
    }

    public final JPanel getPanel() {
        return this;
    }

    public final boolean tabEscFragen() {
        return false;
    }

    public final String tabFrageTitle() {
        return this.controller.s("bestaetigung");
    }

    public final String tabFrageMess() {
        return "Speichern?";
    }

    public final boolean tabEscClickSave() {
        return true;
    }

    public final void tabEscClickCancel() {
    }

    /**
     * Reacts only to field id 1, the number field; any other id does nothing.
     */
    public final void feldeGeaendert(int feld) {
        switch (feld) {
            case 0:
            default:
                break;
            case 1:
                this.formInitialisiert = false;
                String text = this.nummerField.getText();
                DataboxZeile gefunden = null;
                Iterator iterator = this.controller.getData().getTabelle(2450, 0).getZeilen().iterator();

                while (iterator.hasNext()) {
                    DataboxZeile gericht;
                    // Linear search of table 2450 for the first dish whose column 5 exactly equals
                    // the typed number. No match passes null, which clears the dish.
                    if ((gericht = (DataboxZeile) iterator.next()).get(5).equals(text)) {
                        gefunden = gericht;
                        break;
                    }
                }

                this.loadGericht(gefunden);
                this.formInitialisiert = true;
        }

    }

    /**
     * Sets the selected-dish state from a dish row, or clears it for null. Clearing leaves the
     * number, quantity and comment untouched.
     */
    final void loadGericht(DataboxZeile gericht) {
        if (gericht == null) {
            this.gerichtId = "";
            this.ustSatzDb = "";
            this.gerichtKategorie = "";
            this.preiskategorie = "";
            this.preisField.setText("");
            this.gerichtField.setText("");
        } else {
            this.gerichtId = "" + gericht.getId();
            this.ustSatzDb = gericht.get(7);
            this.gerichtKategorie = gericht.get(6);
            this.gerichtField.setText(gericht.get(4));
            // The price comes from getPriceText, not the dish row: its first string is the
            // database-format price and its second is the price category.
            TmString preisText = ReservationTableBuilder.getPriceText(this.controller, gericht.getId());
            this.preisField.setText(TmBetrag.dbToGui(this.controller, preisText.getString1()));
            this.preiskategorie = preisText.getString2();
        }

    }

    public final boolean isFormInitialisiert() {
        return this.formInitialisiert;
    }

    public final void tabClose(int tab) {
    }

    public final DataboxZeile getObj() {
        return this.currentRow;
    }

    /**
     * The same listener is registered through initEnterListener on all five fields, the read-only
     * ones included.
     */
    public final void setEnterKeyListener(IListener listener) {
        TmListeners.initEnterListener(listener, this.nummerField);
        TmListeners.initEnterListener(listener, this.preisField);
        TmListeners.initEnterListener(listener, this.anzahlField);
        TmListeners.initEnterListener(listener, this.kommentarField);
        TmListeners.initEnterListener(listener, this.gerichtField);
    }
}
