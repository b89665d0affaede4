/*
 * Edits one line of an order in a Swing form: a dish found by its number or picked from a list, a
 * price category, unit price, quantity, the computed total, a status and a comment. setObjToGui
 * loads a DataboxZeile row into the fields, or prepares a new, automatically numbered row when
 * given null. feldeGeaendert reacts to the field listeners set up in the constructor: it looks up
 * the dish, recomputes the sum, reloads the price or resolves the status code. sindEingabenKorrekt
 * checks the inputs and the available stock, and setGuiToObj writes the fields back, splitting
 * prices into net and tax and adjusting stock on the dish rows of table 2450. The previous
 * quantity and dish captured by setObjToGui are what let both of those methods count the stock
 * correctly.
 */
package melvelia.bestellung;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import melvelia.ReservationTableBuilder;
import melvelia.menu.DishListPanel;
import melvelia.menu.PreiskategorieDetailPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.gui.standard.PE_TAB_Dict_FarbStatus_Detail;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZeit;

/**
 * Bearbeitet eine Bestellposition mit Gericht, Preis und Anzahl.
 */
public final class DishEditPanel extends javax.swing.JPanel implements InterfacePanel_Edit {

    /**
     * Source of translated texts through s(), of settings, of the data tables and of error
     * dialogs; every other method depends on it.
     */
    Controller controller;
    /**
     * Holds the row given to the constructor or to the last setObjToGui call, null for a new row;
     * getObj returns it.
     */
    private DataboxZeile mObjekt; // Objekt, das bearbeitet wird
    /**
     * Becomes true only after the constructor has attached the listeners, and is cleared around
     * field changes made by the code itself; isFormInitialisiert publishes it.
     */
    boolean mFormularIstInitialisiert = false; // l\u00f6st Listener aus
    /**
     * Id of the edited row, passed to isNumberTaken so that the row's own number is not counted as
     * taken; setObjToGui only assigns it for existing rows.
     */
    private int mObjektId; // Key fuer die Datenbank
    private String mAngelegtAmTs; // wann wurde das Objekt angelegt
    private String mGeaendertAmTs; // wann wurde das Objekt zuletzt geaendert
    /**
     * Setting keys for the number prefix and the last number given out; setObjToGui reads both,
     * and setGuiToObj writes back the number.
     */
    public static String mEinstellungNummerPraefixKey = "num.praefix.2411";
    public static String mEinstellungNummerKey = "num.nummer.2411";
    /**
     * Stays 0 unless setObjToGui numbered a new row; setGuiToObj stores the counter only when it
     * is non-zero.
     */
    private int mEinstellungNummer; // zuletzt vergebene freie Nummer
    /**
     * An empty value means no dish is selected, which sindEingabenKorrekt reports as a missing
     * dish.
     */
    private String mGerichtId = ""; // Key der Tabelle 2450
    /**
     * Kept as raw DB text and parsed only in setGuiToObj, where it splits the gross price and sum
     * into net and tax.
     */
    private String mUstSatz_DB = ""; // Wert aus Spalte 7 des Gerichtes
    /**
     * Set together with the status combo in initLabels, setObjToGui and feldeGeaendert case 4, and
     * written to column 21.
     */
    String mStatusCode = ""; // Code des Statustyps
    /**
     * Together with mGerichtIdAlt, filled only for existing rows; for a new row both keep their
     * initial values, so no old quantity is given back to a dish.
     */
    private TmBetrag mAnzahlAlt = new TmBetrag(); // bisherige Anzahl, wird bei der Bestandspruefung herangezogen
    private String mGerichtIdAlt = ""; // bisheriges Gericht, dem die bisherige Anzahl gehoert
    /**
     * Key of the parent order, written to column 4 on every save.
     */
    private int mBestellungId = 0;
    private javax.swing.JButton mButtonStatusAuswaehlen;
    private javax.swing.JButton mButtonPreiskategorieAuswaehlen;
    private javax.swing.JButton buttonGerichtSuchen;
    JComboBox mKombiStatus;
    /**
     * Index 1 of this combo holds the inserted normal-price entry; updatePrice treats that index
     * specially.
     */
    JComboBox mKombiPreiskategorie;
    private javax.swing.JLabel mLabelGerichtNummer;
    private javax.swing.JLabel mLabelGeaendertAm;
    private javax.swing.JLabel mLabelGeaendertUhrzeit;
    private javax.swing.JLabel mLabelArtikelNummer;
    private javax.swing.JLabel mLabelArtikelKategorie;
    private javax.swing.JLabel mLabelPreiskategorie;
    private javax.swing.JLabel mLabelStatus;
    private javax.swing.JLabel mLabelPreis;
    private javax.swing.JLabel mLabelAnzahl;
    private javax.swing.JLabel mLabelSumme;
    private javax.swing.JLabel mLabelWaehrung;
    private javax.swing.JLabel mLabelBezeichnung;
    private javax.swing.JLabel mLabelWaehrungSumme;
    private javax.swing.JLabel mLabelAngelegtAm;
    private javax.swing.JLabel mLabelKommentar;
    private javax.swing.JLabel mLabelGeaendertAmDatum;
    private javax.swing.JLabel mLabelAngelegtAmDatum;
    private javax.swing.JLabel mLabelAngelegtAmUhrzeit;
    private javax.swing.JPanel panelArtikel;
    private javax.swing.JPanel panelStammdaten;
    private javax.swing.JPanel panelPrice;
    /**
     * Listener code 1 on this field makes feldeGeaendert look up the dish whose number was typed.
     */
    JTextField mGerichtNummer;
    private javax.swing.JTextField mKommentar;
    private javax.swing.JTextField mPreis;
    private javax.swing.JTextField mBezeichnung;
    private javax.swing.JTextField mArtikelNummer;
    private javax.swing.JTextField mArtikelKategorie;
    JTextField mAnzahl;
    private javax.swing.JTextField mSumme;

    /**
     * Erzeugt das Formular.
     */
    public DishEditPanel(Controller pController, int pBestellungId, DataboxZeile pObj) {
        // The components must exist before initLabels and the listener setup touch them; the
        // constructor only stores pObj, and the fields are filled later by setObjToGui.
        initComponents();

        controller = pController;
        mBestellungId = pBestellungId;
        mObjekt = pObj; // kann null sein.

        // Needs controller, so it runs after the assignments above.
        initLabels();

        // Nummer, Preis, Anzahl, Preiskategorie, Status
        TmListeners.initListener(this, mGerichtNummer, 1);
        // Price and quantity share code 2, so editing either one recomputes the sum.
        TmListeners.initListener(this, mPreis, 2);
        TmListeners.initListener(this, mAnzahl, 2);
        // Code 3 reloads the price for the new category, and code 4 resolves the status code.
        TmListeners.initListener(this, mKombiPreiskategorie, 3);
        TmListeners.initListener(this, mKombiStatus, 4);

        // Set last, so the initial texts and combo contents loaded above happen before the form
        // counts as initialised.
        mFormularIstInitialisiert = true;
    }

    @Override
    public String getPanelTitelEdit() {
        // Tab titles for editing and for creating, both taken from the translation table.
        return controller.s("aendern");
    }

    @Override
    public String getPanelTitelNew() {
        return controller.s("anlegen");
    }

    /**
     * Beschriftungen und Anfangswerte setzen.
     */
    private void initLabels() {
        // Titel
        ((javax.swing.border.TitledBorder) panelStammdaten.getBorder()).setTitle(controller.s("stammdaten"));
        // Replaces the designer placeholder texts set in initComponents with translated captions.
        mLabelAngelegtAm.setText(controller.s("createdt") + ":");
        mLabelGeaendertAm.setText(controller.s("geaendert") + ":");
        mLabelArtikelNummer.setText(controller.s("nummer") + ":");
        mLabelStatus.setText(controller.s("status") + ":");
        mLabelKommentar.setText(controller.s("kommentar") + ":");
        mButtonStatusAuswaehlen.setText(controller.s("auswaehlen..."));

        // Artikel
        ((javax.swing.border.TitledBorder) panelArtikel.getBorder()).setTitle(controller.s("gericht"));
        mLabelGerichtNummer.setText(controller.s("gerichtnummer") + ":");
        mLabelBezeichnung.setText(controller.s("bezeichnung") + ":");
        mLabelArtikelKategorie.setText(controller.s("kategorie") + ":");

        // Preis
        ((javax.swing.border.TitledBorder) panelPrice.getBorder()).setTitle(controller.s("preis"));
        mLabelPreiskategorie.setText(controller.s("preiskategorie") + ":");
        mLabelPreis.setText(controller.s("preis") + ":");
        mLabelAnzahl.setText(controller.s("anzahl") + ":");
        mLabelSumme.setText(controller.s("summe") + ":");
        // Both currency labels show the controller's symbol instead of the fixed placeholder.
        mLabelWaehrung.setText(controller.getWaehrungszeichen());
        mLabelWaehrungSumme.setText(controller.getWaehrungszeichen());
        mButtonPreiskategorieAuswaehlen.setText(controller.s("auswaehlen..."));

        // jetzt Zeitstempel, kann veraendert werden.
        mAngelegtAmTs = TmTimestamp.getCurTimeStamp();
        mGeaendertAmTs = mAngelegtAmTs;
        mArtikelNummer.setText("");
        mGerichtNummer.setText("");
        mBezeichnung.setText("");
        mArtikelKategorie.setText("");

        // Loads the categories of table 2455, then inserts the translated normal-price entry at
        // index 1; updatePrice reads that index as "use the dish's own price".
        Databox_Combobox.fillComboAusDatabox(controller, mKombiPreiskategorie, 2455, 0, 4);
        mKombiPreiskategorie.insertItemAt(controller.s("normalpreis"), 1);

        mPreis.setText("");
        // A new line starts with quantity 1, so updateSum only needs a price to show a total.
        mAnzahl.setText("1");
        mSumme.setText("");
        mKommentar.setText("");

        // Status fuellen und den ersten markierten voreinstellen
        Databox_Combobox.fillComboAusDatabox(controller, mKombiStatus, 2413, 1, 2);
        for(DataboxZeile obj : controller.getData().getTabelle(2413, 1).getZeilen()) {
            if(obj.get(4).equals("J")) {
                TmUtils.setComboItem(obj.get(2), mKombiStatus);
                // ggf. Code merken
                mStatusCode = obj.get(3);
                // erster ist voreingestellt
                break;
            }
        }
        // Zeitstempel nach dem Laden der Grunddaten erneut setzen
        mAngelegtAmTs = TmTimestamp.getCurTimeStamp();
        mGeaendertAmTs = mAngelegtAmTs;
    }

    /**
     * Neue Objekte werden als null uebergeben.
     */
    @Override
    public void setObjToGui(DataboxZeile pObj) {
        // Stored before branching, so getObj reflects this call in both cases.
        mObjekt = pObj;

        // For a new row the number is prefix plus counter plus one, raised until it is free.
        // Example: prefix "B-" and stored counter 41 try "B-42"; if another row of table 2411
        // already has "B-42", the result is "B-43". A missing prefix counts as "".
        if(pObj == null) {
            // Einstellung holen.
            String nummerPraefix = controller.getEinstellung(mEinstellungNummerPraefixKey);
            if(nummerPraefix == null) {
                nummerPraefix = "";
            }
            mEinstellungNummer = controller.getEinstellungInt(mEinstellungNummerKey);
            // Einstellung hochzaehlen (Dokumentnr) und zum Prefix hinzufuegen
            mEinstellungNummer++;

            // naechste freie Nummer suchen
            while(isNumberTaken(controller, mObjektId, nummerPraefix + mEinstellungNummer)) {
                mEinstellungNummer++;
            }

            mArtikelNummer.setText(nummerPraefix + mEinstellungNummer);
        } else { // nicht neu
            // Stored creation and change timestamps (columns 0 and 2) replace the defaults only
            // when they are non-empty.
            mObjektId = pObj.getId();
            // vorhandene Zeitstempel uebernehmen
            if(!pObj.get(0).isEmpty()) {
                mAngelegtAmTs = pObj.get(0);
            }
            if(!pObj.get(2).isEmpty()) {
                mGeaendertAmTs = pObj.get(2);
            }
        }
        // im Falle Neuanlage die eben gesetzten Werte verwenden
        mLabelAngelegtAmDatum.setText(TmDatum.getGuiDatumAusTS(controller, mAngelegtAmTs));
        mLabelAngelegtAmUhrzeit.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), mAngelegtAmTs));
        mLabelGeaendertAmDatum.setText(TmDatum.getGuiDatumAusTS(controller, mGeaendertAmTs));
        mLabelGeaendertUhrzeit.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), mGeaendertAmTs));

        // Fokus auf das Suchfeld
        mGerichtNummer.requestFocus();

        // A new row keeps the defaults from initLabels: empty dish, quantity 1 and the first
        // flagged status.
        if(pObj == null) {
            return; // ist ein neues Objekt, der Rest bleibt leer
        }

        // bei vorhandenem Objekt eben die Werte eintragen...
        mArtikelNummer.setText(pObj.get(5));

        // Gericht
        mGerichtId = pObj.get(6);
        mGerichtNummer.setText(pObj.get(7));
        mBezeichnung.setText(pObj.get(8));
        mArtikelKategorie.setText(pObj.get(9));

        mUstSatz_DB = pObj.get(10);

        // Preiskategorie setzen, ohne Listener auszuloesen
        mFormularIstInitialisiert = false;
        TmUtils.setComboItem(pObj.get(11), mKombiPreiskategorie);
        mFormularIstInitialisiert = true;

        // Amounts are stored in DB format and converted to the GUI number format for display.
        mPreis.setText(TmBetrag.dbToGui(controller, pObj.get(12)));
        mAnzahl.setText(TmBetrag.dbToGui(controller, pObj.get(15)));

        // wir merken uns diese Anzahl, sie wird fuer die Bestandeskontrolle herangezogen.
        mAnzahlAlt = TmBetrag.parseDbToTmbetrag_OhneException(pObj.get(15));
        mGerichtIdAlt = mGerichtId;

        // ganz am Schluss das Ergebnis
        mSumme.setText(TmBetrag.dbToGui(controller, pObj.get(16)));
        mKommentar.setText(pObj.get(19));

        // Status
        TmUtils.setComboItem(pObj.get(20), mKombiStatus);
        mStatusCode = pObj.get(21);
    }

    /**
     * Uebertraegt die Eingaben in das Objekt.
     */
    @Override
    public void setGuiToObj(DataboxZeile pObj) {
        // Saves the counter only when this form numbered a new row, so editing an existing line
        // leaves the setting alone.
        if(mEinstellungNummer != 0) { // wurde neu befuellt.
            controller.setEinstellung(mEinstellungNummerKey, mEinstellungNummer + "");
        }

        // Column 0 keeps the creation time. Column 2 gets the creation time when it is still empty
        // (first save) and the current time otherwise.
        pObj.set(0, mAngelegtAmTs);
        if(pObj.get(2).isEmpty()) {
            pObj.set(2, mAngelegtAmTs);
        } else {
            pObj.set(2, TmTimestamp.getCurTimeStamp());
        }

        // hier immer gesetzt
        pObj.set(4, mBestellungId + "");
        pObj.set(5, mArtikelNummer.getText());

        // Gericht: Key, Nummer, Bezeichnung, Kategorie
        pObj.set(6, mGerichtId + "");
        pObj.set(7, mGerichtNummer.getText());
        pObj.set(8, mBezeichnung.getText());
        pObj.set(9, mArtikelKategorie.getText());

        pObj.set(10, mUstSatz_DB);

        // Preiskategorie
        pObj.set(11, TmUtils.getComboValue(mKombiPreiskategorie));
        // Preis mit Netto und USt
        TmBetrag ustSatz = TmBetrag.parseDbToTmbetrag_OhneException(mUstSatz_DB);
        TmBetrag preis = TmBetrag.parseGuiToTmbetrag_OhneException(controller, mPreis.getText());

        TmBetrag preisNetto = TmBetrag.getNetto(ustSatz, preis);
        TmBetrag ust = TmBetrag.getUst(preisNetto, preis);

        // Columns 12 to 14 hold the unit gross price, tax and net.
        pObj.set(12, preis);
        pObj.set(13, ust);
        pObj.set(14, preisNetto);

        // Anzahl
        TmBetrag anzahl = TmBetrag.parseGuiToTmbetrag_OhneException(controller, mAnzahl.getText());
        pObj.set(15, anzahl);

        // Bestand und Lagerbestand
        // bisherige Anzahl dem bisherigen Gericht zurueckgeben (bei gleichem Gericht ist es dasselbe Objekt)
        DataboxZeile objGerichtAlt = controller.getData().getTabelle(2450, 0).getObjById(mGerichtIdAlt);
        if(objGerichtAlt != null && objGerichtAlt.get(13).equals("J")) {
            objGerichtAlt.set(14, TmBetrag.parseDbToTmbetrag_OhneException(objGerichtAlt.get(14)).plus(mAnzahlAlt));
            controller.getData().updateTabelle(2450, objGerichtAlt);
        }
        // Re-read after the update above, so a same-dish edit sees the stock that already includes
        // the returned quantity.
        DataboxZeile objGericht = controller.getData().getTabelle(2450, 0).getObjById(mGerichtId); // Artikel finden
        // Bestand nur fortschreiben, wenn Spalte 13 "J" ist
        if(objGericht.get(13).equals("J")) {
            // bisherigen Bestand lesen
            TmBetrag lagerbestand = TmBetrag.parseDbToTmbetrag_OhneException(objGericht.get(14));
            // neuen Bestand eintragen, Fehler werden ignoriert.
            try {
                // Errors from the subtraction or the table update are swallowed, so the line is
                // still saved even if the stock could not be booked.
                lagerbestand = lagerbestand.minus(anzahl);
                objGericht.set(14, lagerbestand);
                controller.getData().updateTabelle(2450, objGericht);
            } catch (Exception ex) {/*nichts*/}
        }

        // Totals use the same gross-to-net split as the unit price, but applied to price times
        // quantity, e.g. 4.50 × 3 = 13.50 gross.
        try {
            // Summe = Preis * Anzahl
            TmBetrag summe = preis.multiplizieren(anzahl);
            preisNetto = TmBetrag.getNetto(ustSatz, summe);
            ust = TmBetrag.getUst(preisNetto, summe);
            // und dann alles in den Datensatz setzen
            pObj.set(16, summe);
            pObj.set(17, ust);
            pObj.set(18, preisNetto);
        } catch (Exception ex) {
            // On failure columns 16 to 18 keep their previous values, and the rest of the line is
            // still written.
            controller.showUnerwartetenFehler();
        }

        // Comment and status text go in as shown; the code comes from mStatusCode rather than from
        // a fresh lookup.
        pObj.set(19, mKommentar.getText());
        pObj.set(20, TmUtils.getComboValue(mKombiStatus));
        // Statuscode
        pObj.set(21, mStatusCode);
    }

    /**
     * In dieser Funktion muessen die Eingaben gegengecheckt werden
     * @return TRUE, wenn die Eingabe in Ordnung ist.
     */
    @Override
    public boolean sindEingabenKorrekt() {
        // Collects every field error first, so the user sees all of them in one message.
        FehlerMeldungController fmc = new FehlerMeldungController(controller);

        // braucht mindestens das Gericht
        if(mGerichtId.isEmpty() || mUstSatz_DB.isEmpty()) {
            fmc.addFehlerLeeresFeld(controller.s("gericht"));
        }

        // Preis pruefen
        try {
            // The strict parser throws on unparseable text, unlike the lenient parsers setGuiToObj
            // uses; here an exception marks the field as incorrect.
            TmBetrag.getGuiToTmbetrag(controller, mPreis.getText());
        } catch (Exception ex) {
            fmc.addFehlerInkorrektesFeld(controller.s("preis"));
        }

        // Anzahl pruefen
        TmBetrag anzahl = new TmBetrag();
        try {
            anzahl = TmBetrag.getGuiToTmbetrag(controller, mAnzahl.getText());
        } catch (Exception ex) {
            fmc.addFehlerInkorrektesFeld(controller.s("anzahl"));
        }

        // gesammelte Fehler anzeigen
        if(fmc.istFehlerhaft()) {
            fmc.showFehlermeldung();
            return false;
        }

        // Bestand korrekt?
        DataboxZeile objGericht = controller.getData().getTabelle(2450, 0).getObjById(mGerichtId); // Artikel finden
        if(objGericht.get(13).equals("J")) {
            // verfuegbaren Bestand holen
            TmBetrag lagerbestand;
            try {
                lagerbestand = TmBetrag.parseDbToTmbetrag_OhneException(objGericht.get(14));
                // bisherige Anzahl wieder hinzurechnen, wenn das Gericht dasselbe geblieben ist
                if(mGerichtId.equals(mGerichtIdAlt)) {
                    lagerbestand = lagerbestand.plus(mAnzahlAlt);
                }
                // reicht der Bestand fuer die Anzahl?
                if(anzahl.istGroesse(lagerbestand)) {
                    controller.showFehler(controller.s("verfuegbare_menge") + ": " + lagerbestand.getTmbetragToGui(controller));
                    return false;
                }
            } catch (Exception ex) {
                /*egal*/
            }
        }

        return true;
    }

    /**
     * Die freie Nummer wird hier geprueft.
     */
    public static boolean isNumberTaken(Controller pC, int pDiesesID, String pNummer) {
        // Scans every row of table 2411 and compares column 5 exactly. A match on the row with
        // pDiesesID is ignored, so a line never blocks its own number. setObjToGui calls this once
        // per candidate number.
        for(DataboxZeile obj : pC.getData().getTabelle(2411, 0).getZeilen()) {
            // Spalte 5: Nummer
            if(obj.get(5).equals(pNummer)) {
                // nur andere Objekte zaehlen
                if(obj.getId() != pDiesesID) {
                    return true; // vergeben
                }
            }
        }
        return false;
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public boolean tabEscFragen() {
        // Escape is not confirmed with a question; tabEscClickSave decides what Escape does.
        return false;
    }

    @Override
    public String tabFrageTitle() {
        return controller.s("bestaetigung");
    }

    @Override
    public String tabFrageMess() {
        // Fixed German text, not taken from the translation table like the title.
        return "Speichern?";
    }

    /**
     * TRUE: mit "Escape" wird Speichern statt Abbrechen ausgeloest
     */
    @Override
    public boolean tabEscClickSave() {
        return true;
    }

    /**
     * Nothing to undo on cancel: the row is only changed in setGuiToObj.
     */
    @Override
    public void tabEscClickCancel() {
    }

    @Override
    public void feldeGeaendert(int pFeld) {
        // Codes come from the constructor: 1 dish number, 2 price or quantity, 3 price category, 4
        // status.
        switch (pFeld) {
            case 1:
                // Cleared while the dish fields, price and sum are changed by code, and restored
                // at the end of this case.
                mFormularIstInitialisiert = false;

                // Gericht zur eingegebenen Nummer suchen
                String nummer = mGerichtNummer.getText();

                // durchsuchen
                DataboxZeile suchobj = null;
                // Takes the first dish row whose column 5 equals the typed text exactly, without
                // trimming; no match passes null, which clears the dish fields.
                for(DataboxZeile obj : controller.getData().getTabelle(2450, 0).getZeilen()) {
                    if(obj.get(5).equals(nummer)) {
                        suchobj = obj;
                        break;
                    }
                }
                // gefunden oder nicht?
                setSelectedDish(suchobj);

                // Recomputed because setSelectedDish may have changed or cleared the price.
                updateSum();
                mFormularIstInitialisiert = true;
                break;

            case 2:
                updateSum();
                break;

            case 3:
                // A category change replaces the price but does not recompute the sum; that
                // happens on the next price or quantity change.
                updatePrice();
                break;

            case 4:
                // Maps the chosen status text to its code through columns 2 and 3 of table 2413;
                // when nothing matches, the code becomes empty.
                String statusWas = TmUtils.getComboValue(mKombiStatus); // was wurde eben gewaehlt?
                mStatusCode = "";
                for(DataboxZeile obj : controller.getData().getTabelle(2413, 0).getZeilen()) {
                    if(statusWas.equals(obj.get(2))) {
                        mStatusCode = obj.get(3);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Uses the strict parsers, so any unparseable or empty price or quantity blanks the sum
     * instead of showing a wrong one. Example: 4.50 and 3 show 13.50 in the GUI number format.
     */
    private void updateSum() {
        try {
            TmBetrag preis = TmBetrag.getGuiToTmbetrag(controller, mPreis.getText());
            TmBetrag menge = TmBetrag.getGuiToTmbetrag(controller, mAnzahl.getText());
            TmBetrag produkt = preis.multiplizieren(menge);
            mSumme.setText(produkt.getTmbetragToGui(controller));
        } catch (Exception ex) {
            mSumme.setText("");
        }
    }

    /**
     * Uebernimmt das gewaehlte Gericht; null leert die Felder.
     */
    final void setSelectedDish(DataboxZeile pRow) {
        // Clears key, tax rate, category, price, name and category text, but leaves the typed dish
        // number so the user can keep editing it.
        if(pRow == null) {
            mGerichtId = "";
            mUstSatz_DB = "";
            TmUtils.setComboItem("", mKombiPreiskategorie);
            mPreis.setText("");
            mBezeichnung.setText("");
            mArtikelKategorie.setText("");
        } else { // Jemand hat dieses Objekt gewaehlt
            // Dish columns used here: 4 name, 6 category, 7 tax rate; the key is the row id as
            // text.
            mGerichtId = pRow.getId() + "";
            mUstSatz_DB = pRow.get(7);
            mBezeichnung.setText(pRow.get(4));
            mArtikelKategorie.setText(pRow.get(6));

            // Preis und Preiskategorie des Gerichtes
            TmString tmstring = ReservationTableBuilder.getPriceText(controller, pRow.getId());
            mPreis.setText(TmBetrag.dbToGui(controller, tmstring.getString1()));
            TmUtils.setComboItem(tmstring.getString2(), mKombiPreiskategorie);
        }
    }

    /**
     * Lets code outside this class tell whether the form has finished initialising and is not in
     * the middle of a change made by code.
     */
    public boolean isFormInitialisiert() {
        return mFormularIstInitialisiert;
    }

    @Override
    public void tabClose(int pIndex) {
    }

    /**
     * Fragt den aktuellen Zustand des Objektes ab.
     */
    @Override
    public DataboxZeile getObj() {
        // Returns the row as last stored; setGuiToObj writes into the row passed to it, not into
        // this field.
        return mObjekt;
    }

    /**
     * Setzt den Preis anhand der gewaehlten Preiskategorie.
     */
    final void updatePrice() {
        // The dish is looked up again by the typed number rather than by mGerichtId, so the number
        // field must hold a matching dish.
        String kategorie = TmUtils.getComboValue(mKombiPreiskategorie);
        // suchende Nummer speichern und Objekt aus dem Gerichte finden
        String nummer = mGerichtNummer.getText();
        DataboxZeile suchobj = null;
        for(DataboxZeile obj : controller.getData().getTabelle(2450, 0).getZeilen()) {
            if(nummer.equals(obj.get(5))) {
                suchobj = obj;
                break;
            }
        }
        // Without a matching dish an error is shown and the price field stays as it was.
        if(suchobj == null) {
            controller.showFehler(controller.s("bitte_waehlen_sie_ein_gericht_aus."));
            return;
        }

        // The inserted normal-price entry sits at index 1, and selecting it takes the dish's own
        // price from column 8.
        if(mKombiPreiskategorie.getSelectedIndex() == 1) { // Normalpreis
            mPreis.setText(TmBetrag.dbToGui(controller, suchobj.get(8)));
            return;
        }

        // Preiskategorie suchen
        DataboxZeile objKategorie = null;
        // Finds the category row whose column 4 equals the combo text; a missing category shows
        // the price-not-available error.
        for(DataboxZeile obj : controller.getData().getTabelle(2455, 0).getZeilen()) {
            if(kategorie.equals(obj.get(4))) {
                objKategorie = obj;
                break;
            }
        }
        if(objKategorie == null) {
            controller.showFehler(controller.s("preis_ist_nicht_vorhanden."));
            return;
        }

        // Preis zu Gericht und Kategorie suchen
        TmBetrag preis = null;
        // A price row matches when column 0 is the dish id and column 1 the category id; its
        // column 3 holds the price. With no match the price field stays unchanged.
        for(DataboxZeile obj : controller.getData().getTabelle(2452, 0).getZeilen()) {
            if(obj.get(0).equals(suchobj.getId() + "") && obj.get(1).equals(objKategorie.getId() + "")) {
                preis = TmBetrag.parseDbToTmbetrag_OhneException(obj.get(3));
                break;
            }
        }
        if(preis == null) {
            controller.showFehler(controller.s("preis_ist_nicht_vorhanden."));
            return;
        }
        mPreis.setText(preis.getTmbetragToGui(controller));
    }

    @Override
    public void setEnterKeyListener(final IListener pListener) {
        // Enter in any of these text fields notifies pListener; the two combo boxes are not
        // included.
        TmListeners.initEnterListener(pListener, mGerichtNummer);

        TmListeners.initEnterListener(pListener, mKommentar);
        TmListeners.initEnterListener(pListener, mPreis);
        TmListeners.initEnterListener(pListener, mBezeichnung);
        TmListeners.initEnterListener(pListener, mArtikelNummer);
        TmListeners.initEnterListener(pListener, mArtikelKategorie);

        TmListeners.initEnterListener(pListener, mAnzahl);
        TmListeners.initEnterListener(pListener, mSumme);
    }

    /**
     * Gericht aus einer Liste auswaehlen.
     */
    void buttonGerichtSuchenActionPerformed(ActionEvent evt) {
        // Opens the dish list as a picker: table variant 1, detail panel and extra buttons hidden,
        // 700 by 600 pixels. The chosen row is handed to DishGerichtSelectedCallback together with
        // this panel.
        DishListPanel dishList = new DishListPanel(controller);
        PanelEinstellungListeConfig config = dishList.getConfig();
        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
        config.setButtonRefreshHide(true);
        config.setButtonPDFHide(true);
        config.setButtonExportHide(true);
        config.setButtonPrintHide(true);
        config.setFilter2Hide(true);
        config.setDialogSize(new Dimension(700, 600));
        new DialogEinstellungenDict(controller, new PE_TAB(controller, dishList, null), new DishGerichtSelectedCallback(this)).setVisible(true);
    }

    /**
     * Status aus einer Liste auswaehlen.
     */
    void mButtonStatusAuswaehlenActionPerformed(ActionEvent evt) {
        // Same picker setup as for dishes, here over status table 2413 with its icon; the choice
        // goes to DishStatusSelectedCallback.
        PE_TAB_Dict_FarbStatus_Detail statusList = new PE_TAB_Dict_FarbStatus_Detail(controller,
                controller.s("status"), controller.s("status"), 2413, "16_16/laender16.png");
        PanelEinstellungListeConfig config = statusList.getConfig();
        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
        config.setButtonRefreshHide(true);
        config.setButtonPDFHide(true);
        config.setButtonExportHide(true);
        config.setButtonPrintHide(true);
        config.setFilter2Hide(true);
        config.setDialogSize(new Dimension(700, 600));
        new DialogEinstellungenDict(controller, new PE_TAB(controller, statusList, null), new DishStatusSelectedCallback(this)).setVisible(true);
    }

    /**
     * Selecting the whole quantity on focus lets typing replace the default 1 instead of appending
     * to it.
     */
    void mAnzahlFocusGained(FocusEvent evt) {
        mAnzahl.selectAll();
    }

    /**
     * Preiskategorie aus einer Liste auswaehlen.
     */
    void mButtonPreiskategorieAuswaehlenActionPerformed(ActionEvent evt) {
        // Third picker with the same configuration, over the price categories; the choice goes to
        // DishPreiskategorieSelectedCallback.
        PreiskategorieDetailPanel categoryList = new PreiskategorieDetailPanel(controller);
        PanelEinstellungListeConfig config = categoryList.getConfig();
        config.setPanelDetailHide(true);
        config.setTabellenVariante(1);
        config.setButtonRefreshHide(true);
        config.setButtonPDFHide(true);
        config.setButtonExportHide(true);
        config.setButtonPrintHide(true);
        config.setFilter2Hide(true);
        config.setDialogSize(new Dimension(700, 600));
        new DialogEinstellungenDict(controller, new PE_TAB(controller, categoryList, null), new DishPreiskategorieSelectedCallback(this)).setVisible(true);
    }

    /**
     * Erzeugt die Oberflaeche.
     */
    private void initComponents() {

        // Builds the master-data, dish and price panels. Texts and combo items set here are
        // placeholders that initLabels and setObjToGui overwrite.
        new javax.swing.ButtonGroup();
        panelArtikel = new javax.swing.JPanel();
        mLabelGerichtNummer = new javax.swing.JLabel();
        mGerichtNummer = new javax.swing.JTextField();
        buttonGerichtSuchen = new javax.swing.JButton();
        mLabelBezeichnung = new javax.swing.JLabel();
        mBezeichnung = new javax.swing.JTextField();
        mLabelArtikelKategorie = new javax.swing.JLabel();
        mArtikelKategorie = new javax.swing.JTextField();
        panelStammdaten = new javax.swing.JPanel();
        mLabelAngelegtAm = new javax.swing.JLabel();
        mLabelGeaendertAm = new javax.swing.JLabel();
        mLabelAngelegtAmDatum = new javax.swing.JLabel();
        mLabelAngelegtAmUhrzeit = new javax.swing.JLabel();
        mLabelGeaendertAmDatum = new javax.swing.JLabel();
        mLabelGeaendertUhrzeit = new javax.swing.JLabel();
        mLabelArtikelNummer = new javax.swing.JLabel();
        mArtikelNummer = new javax.swing.JTextField();
        mLabelStatus = new javax.swing.JLabel();
        mKombiStatus = new javax.swing.JComboBox<>();
        mButtonStatusAuswaehlen = new javax.swing.JButton();
        mLabelKommentar = new javax.swing.JLabel();
        mKommentar = new javax.swing.JTextField();
        panelPrice = new javax.swing.JPanel();
        mLabelPreiskategorie = new javax.swing.JLabel();
        mKombiPreiskategorie = new javax.swing.JComboBox<>();
        mLabelPreis = new javax.swing.JLabel();
        mLabelAnzahl = new javax.swing.JLabel();
        mLabelSumme = new javax.swing.JLabel();
        mPreis = new javax.swing.JTextField();
        mAnzahl = new javax.swing.JTextField();
        mSumme = new javax.swing.JTextField();
        mButtonPreiskategorieAuswaehlen = new javax.swing.JButton();
        mLabelWaehrung = new javax.swing.JLabel();
        mLabelWaehrungSumme = new javax.swing.JLabel();

        // The border title is a placeholder that initLabels replaces with a translated one.
        panelArtikel.setBorder(javax.swing.BorderFactory.createTitledBorder("Gericht"));

        mLabelGerichtNummer.setText("Gerichtnummer:");

        mGerichtNummer.setText("jTextField1");

        // The icon is loaded from the classpath; the search button is kept out of the focus cycle
        // so Tab moves between the input fields.
        buttonGerichtSuchen.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/hinz2_16.png"))); // NOI18N
        buttonGerichtSuchen.setToolTipText("");
        buttonGerichtSuchen.setFocusable(false);
        // Button clicks reach buttonGerichtSuchenActionPerformed through a listener object that
        // holds this panel.
        buttonGerichtSuchen.addActionListener(new melvelia.bestellung.DishGerichtSuchenListener(DishEditPanel.this));

        mLabelBezeichnung.setText("Bezeichnung:");

        // Name and category are read-only because they are only filled from the dish lookup.
        mBezeichnung.setEditable(false);
        mBezeichnung.setText("jTextField5");

        mLabelArtikelKategorie.setText("Kategorie:");

        mArtikelKategorie.setEditable(false);
        mArtikelKategorie.setText("jTextField7");

        // Labels are right-aligned in one column and the inputs left-aligned in a second; the
        // number field is fixed at 90 pixels next to the search button.
        javax.swing.GroupLayout panelArtikelLayout = new javax.swing.GroupLayout(panelArtikel);
        panelArtikel.setLayout(panelArtikelLayout);
        panelArtikelLayout.setHorizontalGroup(
            panelArtikelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelArtikelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelArtikelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(mLabelArtikelKategorie)
                    .addComponent(mLabelBezeichnung)
                    .addComponent(mLabelGerichtNummer))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panelArtikelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(mBezeichnung)
                    .addGroup(panelArtikelLayout.createSequentialGroup()
                        .addComponent(mGerichtNummer, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(buttonGerichtSuchen, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(mArtikelKategorie))
                .addContainerGap())
        );
        // Rows are aligned on their text baselines; any extra height goes below the last row.
        panelArtikelLayout.setVerticalGroup(
            panelArtikelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelArtikelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelArtikelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(panelArtikelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(mLabelGerichtNummer)
                        .addComponent(mGerichtNummer, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(buttonGerichtSuchen))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelArtikelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(mLabelBezeichnung)
                    .addComponent(mBezeichnung, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelArtikelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(mLabelArtikelKategorie)
                    .addComponent(mArtikelKategorie, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        panelStammdaten.setBorder(javax.swing.BorderFactory.createTitledBorder("Stammdaten"));

        mLabelAngelegtAm.setText("createdt:");

        mLabelGeaendertAm.setText("updatedt:");

        mLabelAngelegtAmDatum.setText("jLabel8");

        mLabelAngelegtAmUhrzeit.setText("jLabel9");

        mLabelGeaendertAmDatum.setText("jLabel10");

        mLabelGeaendertUhrzeit.setText("jLabel11");

        mLabelArtikelNummer.setText("Nummer:");

        // Read-only because the line number is generated in setObjToGui or loaded from the row.
        mArtikelNummer.setEditable(false);
        mArtikelNummer.setText("jTextField6");

        mLabelStatus.setText("Status:");

        // Placeholder items, replaced when initLabels fills the combo from table 2413.
        mKombiStatus.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        mButtonStatusAuswaehlen.setText("ausw\u00e4hlen...");
        // The status button forwards to mButtonStatusAuswaehlenActionPerformed through a listener
        // object.
        mButtonStatusAuswaehlen.addActionListener(new melvelia.bestellung.DishStatusAuswaehlenListener(DishEditPanel.this));

        mLabelKommentar.setText("Kommentar:");

        mKommentar.setText("jTextField3");

        // Same two-column layout; the status combo stretches and the number field is fixed at 90
        // pixels.
        javax.swing.GroupLayout panelStammdatenLayout = new javax.swing.GroupLayout(panelStammdaten);
        panelStammdaten.setLayout(panelStammdatenLayout);
        panelStammdatenLayout.setHorizontalGroup(
            panelStammdatenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelStammdatenLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelStammdatenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(mLabelKommentar)
                    .addComponent(mLabelStatus)
                    .addComponent(mLabelArtikelNummer)
                    .addComponent(mLabelGeaendertAm)
                    .addComponent(mLabelAngelegtAm))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panelStammdatenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(panelStammdatenLayout.createSequentialGroup()
                        .addComponent(mKombiStatus, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mButtonStatusAuswaehlen))
                    .addGroup(panelStammdatenLayout.createSequentialGroup()
                        .addGroup(panelStammdatenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(panelStammdatenLayout.createSequentialGroup()
                                .addComponent(mLabelAngelegtAmDatum)
                                .addGap(18, 18, 18)
                                .addComponent(mLabelAngelegtAmUhrzeit))
                            .addGroup(panelStammdatenLayout.createSequentialGroup()
                                .addComponent(mLabelGeaendertAmDatum)
                                .addGap(18, 18, 18)
                                .addComponent(mLabelGeaendertUhrzeit))
                            .addComponent(mArtikelNummer, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(mKommentar))
                .addContainerGap())
        );
        panelStammdatenLayout.setVerticalGroup(
            panelStammdatenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelStammdatenLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelStammdatenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(mLabelAngelegtAm)
                    .addComponent(mLabelAngelegtAmDatum)
                    .addComponent(mLabelAngelegtAmUhrzeit))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelStammdatenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(mLabelGeaendertAm)
                    .addComponent(mLabelGeaendertAmDatum)
                    .addComponent(mLabelGeaendertUhrzeit))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelStammdatenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(mLabelArtikelNummer)
                    .addComponent(mArtikelNummer, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelStammdatenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(mLabelStatus)
                    .addComponent(mKombiStatus, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mButtonStatusAuswaehlen))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelStammdatenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(mLabelKommentar)
                    .addComponent(mKommentar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The price panel keeps amount fields at 90 pixels, with the currency label after price
        // and sum.
        panelPrice.setBorder(javax.swing.BorderFactory.createTitledBorder("Preis"));

        mLabelPreiskategorie.setText("Preiskategorie:");

        // Placeholder items, replaced from table 2455 plus the normal-price entry in initLabels.
        mKombiPreiskategorie.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        mLabelPreis.setText("Preis:");

        mLabelAnzahl.setText("Anzahl:");

        mLabelSumme.setText("Summe:");

        mPreis.setText("jTextField4");

        mAnzahl.setText("jTextField8");
        // Focus events reach mAnzahlFocusGained through this listener object.
        mAnzahl.addFocusListener(new melvelia.bestellung.DishAnzahlFocusListener(DishEditPanel.this));

        // Read-only because the sum is only computed by updateSum or loaded from the row.
        mSumme.setEditable(false);
        mSumme.setText("jTextField9");

        mButtonPreiskategorieAuswaehlen.setText("ausw\u00e4hlen...");
        // The category button forwards to mButtonPreiskategorieAuswaehlenActionPerformed through a
        // listener object.
        mButtonPreiskategorieAuswaehlen.addActionListener(new melvelia.bestellung.DishPreiskategorieAuswaehlenListener(DishEditPanel.this));

        // Placeholder currency texts, replaced by the controller's currency symbol in initLabels.
        mLabelWaehrung.setText("EUR");

        mLabelWaehrungSumme.setText("EUR");

        javax.swing.GroupLayout panelPriceLayout = new javax.swing.GroupLayout(panelPrice);
        panelPrice.setLayout(panelPriceLayout);
        panelPriceLayout.setHorizontalGroup(
            panelPriceLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelPriceLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelPriceLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(mLabelSumme)
                    .addComponent(mLabelAnzahl)
                    .addComponent(mLabelPreis)
                    .addComponent(mLabelPreiskategorie))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panelPriceLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(panelPriceLayout.createSequentialGroup()
                        .addComponent(mKombiPreiskategorie, 0, 225, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mButtonPreiskategorieAuswaehlen))
                    .addGroup(panelPriceLayout.createSequentialGroup()
                        .addGroup(panelPriceLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(mAnzahl, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(panelPriceLayout.createSequentialGroup()
                                .addComponent(mSumme, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(mLabelWaehrungSumme))
                            .addGroup(panelPriceLayout.createSequentialGroup()
                                .addComponent(mPreis, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(mLabelWaehrung)))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        panelPriceLayout.setVerticalGroup(
            panelPriceLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelPriceLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelPriceLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(mLabelPreiskategorie)
                    .addComponent(mKombiPreiskategorie, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mButtonPreiskategorieAuswaehlen))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelPriceLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(mLabelPreis)
                    .addComponent(mPreis, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mLabelWaehrung))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelPriceLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(mLabelAnzahl)
                    .addComponent(mAnzahl, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelPriceLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(mLabelSumme)
                    .addComponent(mSumme, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mLabelWaehrungSumme))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The three panels stack vertically (master data, dish, price) and stretch to the full
        // width of the form.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(panelArtikel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(panelStammdaten, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(panelPrice, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Each panel keeps its preferred height; any spare height stays below the price panel.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(panelStammdaten, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(panelArtikel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(panelPrice, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }
}
