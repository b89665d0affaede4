/*
 * Drives the orders tab of the full main window on a copied fresh data folder by clicking its
 * buttons and answering its dialogs. It then checks the stored orders in table 2410, their
 * positions in table 2411 and the stock of the dish rows in table 2450. Each test begins with the
 * two dishes added in start, opens a new order tab with neueBestellung and adds positions through
 * the modal edit dialog. The helpers act on the tab that the journal's pane has selected, so they
 * must run after neueBestellung. The checked sums are the net, tax and gross totals the program
 * derives from gross prices and tax rates.
 */
package melvelia.bestellung;

import static melvelia.GuiTestHilfe.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.function.Function;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import melvelia.FrischeDaten;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.gui.andere.DialogStrichcode;

/** The orders tab of the main window on a fresh data folder, driven as a user does. */
class BestellungenPanelTest extends FrischeDaten {

    JournalPanel journal;
    JTabbedPane reiter;

    @BeforeEach
    void start() {
        // Suppe: number 1, rate 19,00 in column 7, gross price 11,90, J in column 13, stock 5,00
        // in column 14, barcode 4001. Wasser: number 2, 7,00 and 2,14, N and no stock, barcode
        // 4002.
        zeile(2450, 4, "Suppe", 5, "1", 7, "19,00", 8, "11,90", 13, "J", 14, "5,00", 16, "4001");
        zeile(2450, 4, "Wasser", 5, "2", 7, "7,00", 8, "2,14", 13, "N", 16, "4002");
        // The journal is looked up inside the main window; its parent is the tabbed pane where
        // each opened order gets its own tab next to the journal.
        journal = finde(hauptfenster(), JournalPanel.class, null);
        reiter = (JTabbedPane) journal.getParent();
    }

    private BestellungPanel neueBestellung() {
        // The tab count is read before the click because the new tab is added later on the event
        // thread; waiting for one more tab ensures that the selected component is the new order's
        // edit panel.
        int tabs = wert(reiter::getTabCount);
        klicke(journal, "Bestellung");
        warteBis(() -> reiter.getTabCount() == tabs + 1);
        return finde((BestellungEditPanel) wert(reiter::getSelectedComponent), BestellungPanel.class, null);
    }

    private void schnelleEingabe(BestellungPanel bp, String gericht, String anzahl) {
        // The quick entry opens a modal Anlegen dialog; the dish number and quantity typed into it
        // become one position when Speichern closes it.
        klicke(bp, "Schnelle eingabe");
        DialogEinstellung_Edit d = fenster(DialogEinstellung_Edit.class, "Anlegen");
        PositionEditPanel p = finde(d, PositionEditPanel.class, null);
        tippe(p.nummerField, gericht);
        tippe(p.anzahlField, anzahl);
        klicke(d, "Speichern");
        warteZu(d);
    }

    private void waehleZeile(BestellungPanel bp, String gericht) {
        edt(() -> {
            for (int i = 0; i < bp.table.getRowCount(); i++) {
                // Column 7 of a position row holds the dish number; every matching row is selected
                // in turn, so with duplicates the last match stays selected.
                if (bp.tableModel.getObjNachIndex(i).get(7).equals(gericht)) {
                    bp.table.setRowSelectionInterval(i, i);
                }
            }
        });
    }

    /** Opens the position of that dish for editing, types the text into the panel's field and saves. */
    private void positionAendern(BestellungPanel bp, String gericht, Function<DishEditPanel, JTextField> feld, String text) {
        waehleZeile(bp, gericht);
        klicke(bp, "Bestellposition aendern");
        DialogEinstellung_Edit d = fenster(DialogEinstellung_Edit.class, "Aendern");
        tippe(feld.apply(finde(d, DishEditPanel.class, null)), text);
        klicke(d, "Speichern");
        warteZu(d);
    }

    /** Sets the open order tab's payment status to paid. */
    private void bezahlt() {
        // Only the tab currently selected in the journal's pane is changed.
        BestellungEditPanel ep = (BestellungEditPanel) wert(reiter::getSelectedComponent);
        // The payment combo is found by having exactly two items with Bezahlt second; choosing
        // index 1 marks the order as paid.
        JComboBox zahlung = wert(() -> alle(ep, JComboBox.class).stream()
                .filter(c -> c.getItemCount() == 2 && "Bezahlt".equals(c.getItemAt(1))).findFirst().get());
        edt(() -> zahlung.setSelectedIndex(1));
    }

    private DataboxZeile bestellung(String nummer) {
        // Orders are looked up by their number in column 5; the result is null if no row has that
        // number.
        return app.getData().getTabelle(2410, 0).suchen(5, nummer);
    }

    private String summen(String nummer) {
        DataboxZeile b = bestellung(nummer);
        // Columns 9, 10 and 11 are the net, tax and gross totals, joined by spaces so one
        // assertion checks all three.
        return b.get(9) + " " + b.get(10) + " " + b.get(11);
    }

    @Test
    void neueBestellungMitSchnelleingabeUndStrichcode() {
        BestellungPanel bp = neueBestellung();
        schnelleEingabe(bp, "1", "2");
        klicke(bp, "Strichcode eingeben");
        DialogStrichcode s = fenster(DialogStrichcode.class, "Strichcode eingeben");
        tippe(finde(s, JTextField.class, null), "4002");
        klicke(s, "OK");
        // The barcode dialog opens the same Anlegen dialog, already filled with the dish found by
        // that code, so only Speichern is pressed.
        DialogEinstellung_Edit d = fenster(DialogEinstellung_Edit.class, "Anlegen");
        klicke(d, "Speichern");
        warteZu(d);

        // Gross 23,80 at 19 % splits into 20,00 net and 3,80 tax, and 2,14 at 7 % into 2,00 and
        // 0,14.
        assertEquals("22,00 3,94 25,94", summen("1")); // 2 x 11,90 at 19 % + 2,14 at 7 %
        // The two portions of Suppe took the stock from 5,00 to 3,00.
        assertEquals("3,00", app.getData().getTabelle(2450, 0).suchen(5, "1").get(14));
        // Tab 0 is the journal, so the new order's tab is at index 1, titled with its number.
        assertEquals("Bestellung 1", wert(() -> reiter.getTitleAt(1)));
        assertEquals(2, wert(() -> bp.table.getRowCount()));
        assertEquals(1, wert(() -> journal.table.getRowCount()));
    }

    @Test
    void positionAusDemKatalog() {
        BestellungPanel bp = neueBestellung();
        klicke(bp, "Aus katalog");
        // The catalog pick takes the first dish row; one Suppe at 11,90 gross splits into 10,00
        // net and 1,90 tax.
        waehle("Gerichte"); // the first dish: 1 Suppe
        DialogEinstellung_Edit d = fenster(DialogEinstellung_Edit.class, "Anlegen");
        klicke(d, "Speichern");
        warteZu(d);
        // Column 8 of the position holds the dish name taken from the catalog.
        assertEquals("Suppe", app.getData().getTabelle(2411, 0).getZeilen().get(0).get(8));
        assertEquals("10,00 1,90 11,90", summen("1"));
    }

    @Test
    void positionAendernUndLoeschenRechnetNeu() {
        BestellungPanel bp = neueBestellung();
        schnelleEingabe(bp, "1", "2");
        schnelleEingabe(bp, "2", "1");
        // The Suppe quantity goes from 2 to 1: gross 11,90 + 2,14 = 14,04, net 10,00 + 2,00, tax
        // 1,90 + 0,14, and one portion returns to stock, 5 - 1 = 4,00.
        positionAendern(bp, "1", p -> p.mAnzahl, "1");
        assertEquals("12,00 2,04 14,04", summen("1"));
        assertEquals("4,00", app.getData().getTabelle(2450, 0).suchen(5, "1").get(14));

        waehleZeile(bp, "2");
        klicke(bp, "Bestellposition loeschen");
        // Deleting asks for confirmation; after Ja the Wasser row leaves the table and the totals
        // fall back to one Suppe.
        antworte("Bestaetigung", ja());
        warteBis(() -> bp.table.getRowCount() == 1);
        assertEquals("10,00 1,90 11,90", summen("1"));
    }

    @Test
    void anderesGerichtGibtDenBestandZurueck() {
        // A third dish, Brot, with number 3 and stock 10,00.
        zeile(2450, 4, "Brot", 5, "3", 7, "7,00", 8, "3,00", 13, "J", 14, "10,00");
        BestellungPanel bp = neueBestellung();
        schnelleEingabe(bp, "1", "2");
        // Changing the position's dish from 1 to 3 returns both Suppe portions (3,00 back to 5,00)
        // and takes two from Brot (10,00 down to 8,00).
        positionAendern(bp, "1", p -> p.mGerichtNummer, "3");
        assertEquals("5,00 8,00", app.getData().getTabelle(2450, 0).suchen(5, "1").get(14) + " "
                + app.getData().getTabelle(2450, 0).suchen(5, "3").get(14));
    }

    @Test
    void zusatzleistungHinzufuegen() {
        // An extra service in table 10030: Garderobe with 3,00 in column 6 and 19,00 in column 10.
        zeile(10030, 4, "Garderobe", 6, "3,00", 7, "1,00", 10, "19,00");
        BestellungPanel bp = neueBestellung();
        klicke(bp, "Zusatzleistung");
        DialogEinstellung_Edit d = fenster(DialogEinstellung_Edit.class, "Anlegen");
        // The choose button has no text to find it by, so it is picked by the type of its first
        // action listener; it is clicked later because it opens the modal chooser.
        AbstractButton waehlen = alle(d, AbstractButton.class).stream()
                .filter(b -> b.getActionListeners()[0] instanceof ZusatzleistungAuswaehlenListener).findFirst().get();
        SwingUtilities.invokeLater(waehlen::doClick);
        waehle("Zusatzleistungen");
        klicke(d, "Speichern");
        warteZu(d);

        DataboxZeile p = app.getData().getTabelle(2411, 0).getZeilen().get(0);
        // The position takes the service's name; 3,00 gross at 19 % gives 3,00 / 1,19 = 2,521, so
        // 2,52 net and 0,48 tax.
        assertEquals("Garderobe J", p.get(8) + " " + p.get(22));
        assertEquals("2,52 0,48 3,00", summen("1"));
    }

    @Test
    void teilmengeInNeueBestellungFuerNeuenGast() {
        BestellungPanel bp = neueBestellung();
        schnelleEingabe(bp, "1", "2");
        schnelleEingabe(bp, "2", "1");
        waehleZeile(bp, "1");
        klicke(bp, "Bestellung aufteilen");
        SplitOrderDialog sd = fenster(SplitOrderDialog.class, "Bestellung aufteilen");
        // Setting 1 in column 2 of the first row moves one of the two Suppe portions; the typed
        // name and addButton give the new guest Meier, whom the split stores in table 2430.
        edt(() -> sd.jTableSpeisen.setValueAt("1", 0, 2));
        tippe(sd.jTextFieldName1, "Meier");
        edt(sd.addButton::doClick);
        klicke(sd, "Bestellung aufteilen");
        warteZu(sd);

        DataboxZeile gast = app.getData().getTabelle(2430, 0).suchen(6, "Meier");
        DataboxZeile neu = bestellung("2");
        // The new order 2 refers to the guest by id in column 21 and takes over its column 4 value
        // and name; it holds one Suppe (11,90), while order 1 keeps Suppe plus Wasser (14,04).
        assertEquals(gast.getId() + " " + gast.get(4) + " Meier", neu.get(21) + " " + neu.get(22) + " " + neu.get(24));
        assertEquals("10,00 1,90 11,90", summen("2"));
        assertEquals("12,00 2,04 14,04", summen("1"));
        assertEquals("Bestellung 2", wert(() -> reiter.getTitleAt(reiter.getSelectedIndex())));
    }

    @Test
    void bezahltGibtRechnungsnummerUndOffenFilterBlendetSieAus() {
        BestellungPanel bp = neueBestellung();
        schnelleEingabe(bp, "2", "1");
        bezahlt();
        // After payment, column 8 holds J and column 29 holds invoice number 1.
        assertEquals("J 1", bestellung("1").get(8) + " " + bestellung("1").get(29));

        assertEquals(1, wert(() -> journal.table.getRowCount()));
        // The checkbox limits the journal to open orders, so the paid order leaves its table.
        edt(finde(journal, JCheckBox.class, "Nur offene bestellungen")::doClick);
        assertEquals(0, wert(() -> journal.table.getRowCount()));
    }

    @Test
    void rechnungsnummerMitPraefix() {
        // The setting is put in front of the running invoice number, so invoice 1 becomes 20261.
        app.setEinstellung("bondrucker.repr", "2026"); // invoice prefix, e.g. the year
        neueBestellung();
        bezahlt();
        assertEquals("20261", bestellung("1").get(29));
    }

    @Test
    void tischUndGastNummerWerdenUebernommen() {
        // A guest with number 7 in column 4 and the names Huber and Anna; typing 7 into the guest
        // number field below links this guest to the order.
        zeile(2430, 4, "7", 6, "Huber", 7, "Anna");
        BestellungPanel bp = neueBestellung();
        klicke(bp, "Auswaehlen...");
        // The first table in the chooser is set on the order; the tab title becomes that table's
        // column 4 followed by the order number in brackets.
        waehle("Tische");
        tippe(bp.guestNumberField, "7");

        DataboxZeile b = bestellung("1");
        // Column 12 of the order holds the id of the chosen row in table 2400.
        DataboxZeile tisch = app.getData().getTabelle(2400, 0).getObjById(b.get(12));
        assertEquals(tisch.get(4) + " (1)", wert(() -> reiter.getTitleAt(1)));
        assertEquals(app.getData().getTabelle(2430, 0).suchen(4, "7").getId() + " Huber Anna",
                b.get(21) + " " + b.get(24) + " " + b.get(25));
    }

    @Test
    void geaendertSchliessenFragtUndLoeschenSchliesstTab() {
        neueBestellung();
        klicke((BestellungEditPanel) wert(reiter::getSelectedComponent), "Speichern");
        // Speichern stores the order, and the test waits until order 1 can be found.
        warteBis(() -> bestellung("1") != null);
        doppelklick(journal.table, 0); // already open: selected, no second tab
        assertEquals(2, wert(reiter::getTabCount));

        BestellungPanel bp = finde((BestellungEditPanel) wert(reiter::getSelectedComponent), BestellungPanel.class, null);
        // The name field is found by its current text, the order's default name.
        tippe(wert(() -> alle(bp, JTextField.class).stream().filter(t -> t.getText().equals("Bestellung 1"))
                .findFirst().get()), "Terrasse"); // the name: an unsaved change
        klicke(reiter, "x");
        // Nein discards the change and still closes the tab; the stored name stays Bestellung 1.
        antworte("Bestaetigung", nein());
        warteBis(() -> reiter.getTabCount() == 1);
        assertEquals("Bestellung 1", bestellung("1").get(4));

        doppelklick(journal.table, 0);
        warteBis(() -> reiter.getTabCount() == 2);
        edt(() -> journal.table.setRowSelectionInterval(0, 0));
        // Deleting the order from the journal after Ja also closes its open tab and removes order
        // 1 from table 2410.
        klicke(journal, "Loeschen");
        antworte("Bestaetigung", ja());
        warteBis(() -> reiter.getTabCount() == 1);
        assertFalse(app.getData().getTabelle(2410, 0).getZeilen().stream().anyMatch(z -> z.get(5).equals("1")));
    }
}
