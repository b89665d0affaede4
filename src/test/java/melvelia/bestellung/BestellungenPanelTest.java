package melvelia.bestellung;

import static melvelia.GuiTestHilfe.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import melvelia.CalendarRowBuilder;
import melvelia.OrderTimeGrid;
import melvelia.ProductTableSetup;
import melvelia.ReservationTableBuilder;
import melvelia.RestController;
import melvelia.booking.MainFrame;
import melvelia.tabelle.KundenTabellenInit;
import melvelia.tables.ProductTable;

import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.gui.andere.DialogStrichcode;
import tmtemplate.gui.standard.Databox_FarbStatus;
import tmtemplate.tmUtils.TmString;

/** The orders tab of the main window on a fresh data folder, driven as a user does. */
class BestellungenPanelTest {

    @TempDir
    File dir;
    RestController app;
    MainFrame frame;
    JournalPanel journal;
    JTabbedPane reiter;

    @BeforeEach
    void start() {
        TmTemplate.ARGS_DATA = dir.getPath();
        app = new RestController("tm14_rest", "V2.01.10");
        ReservationTableBuilder.setupTables(app, 0, 2400);
        ReservationTableBuilder.setupTables(app, 1, 2400);
        for (int v = 0; v < 2; v++) {
            OrderTimeGrid.ensureTableSetup(app, 2410, v);
            CalendarRowBuilder.ensureTables(app, 2411, v);
            Databox_FarbStatus.init(app, 2412, v, List.of(new TmString("bestellung_nicht_aufgenommen", "#FFFF00", "J", "10"),
                    new TmString("bestellung_aufgenommen", "#66ff66", "N", "20")));
            Databox_FarbStatus.init(app, 2413, v, List.of(new TmString("bestellt", "#FFFF00", "J", "10"),
                    new TmString("gebracht", "#66ff66", "N", "20")));
            ProductTableSetup.ensureTables(app, 2450, v);
            ProductTable.upgradeTable(app, 10030, v);
            KundenTabellenInit.ensureTableDefaults(app, 2430, v);
        }
        zeile(2450, 4, "Suppe", 5, "1", 7, "19,00", 8, "11,90", 13, "J", 14, "5,00", 16, "4001");
        zeile(2450, 4, "Wasser", 5, "2", 7, "7,00", 8, "2,14", 13, "N", 16, "4002");
        AtomicReference<MainFrame> f = new AtomicReference<>();
        SwingUtilities.invokeLater(() -> f.set(new MainFrame(app, null)));
        antworte(app.s("einrichtung"), ok()); // first-start wizard: language
        antworte(app.s("einrichtung"), ok()); // and date formats
        warteBis(() -> f.get() != null);
        frame = f.get();
        journal = finde(frame, JournalPanel.class, null);
        reiter = (JTabbedPane) journal.getParent();
        edt(() -> frame.setVisible(true));
    }

    @AfterEach
    void stop() {
        edt(frame::dispose);
    }

    private DataboxZeile zeile(int tabelle, Object... spalteWert) {
        DataboxZeile z = app.newDto();
        for (int i = 0; i < spalteWert.length; i += 2) {
            z.set((Integer) spalteWert[i], (String) spalteWert[i + 1]);
        }
        app.getData().add(tabelle, z);
        return z;
    }

    private BestellungPanel neueBestellung() {
        int tabs = wert(reiter::getTabCount);
        klicke(journal, "Bestellung");
        warteBis(() -> reiter.getTabCount() == tabs + 1);
        return finde((BestellungEditPanel) wert(reiter::getSelectedComponent), BestellungPanel.class, null);
    }

    private void schnelleEingabe(BestellungPanel bp, String gericht, String anzahl) {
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
                if (bp.tableModel.getObjNachIndex(i).get(7).equals(gericht)) {
                    bp.table.setRowSelectionInterval(i, i);
                }
            }
        });
    }

    private DataboxZeile bestellung(String nummer) {
        return app.getData().getTabelle(2410, 0).suchen(5, nummer);
    }

    private String summen(String nummer) {
        DataboxZeile b = bestellung(nummer);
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
        DialogEinstellung_Edit d = fenster(DialogEinstellung_Edit.class, "Anlegen");
        klicke(d, "Speichern");
        warteZu(d);

        assertEquals("22,00 3,94 25,94", summen("1")); // 2 x 11,90 at 19 % + 2,14 at 7 %
        assertEquals("3,00", app.getData().getTabelle(2450, 0).suchen(5, "1").get(14));
        assertEquals("Bestellung 1", wert(() -> reiter.getTitleAt(1)));
        assertEquals(2, wert(() -> bp.table.getRowCount()));
        assertEquals(1, wert(() -> journal.table.getRowCount()));
    }

    @Test
    void positionAendernUndLoeschenRechnetNeu() {
        BestellungPanel bp = neueBestellung();
        schnelleEingabe(bp, "1", "2");
        schnelleEingabe(bp, "2", "1");
        waehleZeile(bp, "1");
        klicke(bp, "Bestellposition aendern");
        DialogEinstellung_Edit d = fenster(DialogEinstellung_Edit.class, "Aendern");
        tippe(finde(d, DishEditPanel.class, null).mAnzahl, "1");
        klicke(d, "Speichern");
        warteZu(d);
        assertEquals("12,00 2,04 14,04", summen("1"));
        assertEquals("4,00", app.getData().getTabelle(2450, 0).suchen(5, "1").get(14));

        waehleZeile(bp, "2");
        klicke(bp, "Bestellposition loeschen");
        antworte("Bestaetigung", ja());
        warteBis(() -> bp.table.getRowCount() == 1);
        assertEquals("10,00 1,90 11,90", summen("1"));
    }

    @Test
    void zusatzleistungHinzufuegen() {
        zeile(10030, 4, "Garderobe", 6, "3,00", 7, "1,00", 10, "19,00");
        BestellungPanel bp = neueBestellung();
        klicke(bp, "Zusatzleistung");
        DialogEinstellung_Edit d = fenster(DialogEinstellung_Edit.class, "Anlegen");
        AbstractButton waehlen = alle(d, AbstractButton.class).stream()
                .filter(b -> b.getActionListeners()[0] instanceof ZusatzleistungDialogListener).findFirst().get();
        SwingUtilities.invokeLater(waehlen::doClick);
        DialogEinstellungenDict dict = fenster(DialogEinstellungenDict.class, "Zusatzleistungen");
        edt(() -> finde(dict, JTable.class, null).setRowSelectionInterval(0, 0));
        klicke(dict, "Auswaehlen");
        warteZu(dict);
        klicke(d, "Speichern");
        warteZu(d);

        DataboxZeile p = app.getData().getTabelle(2411, 0).getZeilen().get(0);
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
        edt(() -> sd.jTableSpeisen.setValueAt("1", 0, 2));
        tippe(sd.jTextFieldName1, "Meier");
        edt(sd.addButton::doClick);
        klicke(sd, "Bestellung aufteilen");
        warteZu(sd);

        DataboxZeile gast = app.getData().getTabelle(2430, 0).suchen(6, "Meier");
        DataboxZeile neu = bestellung("2");
        assertEquals(gast.getId() + " " + gast.get(4) + " Meier", neu.get(21) + " " + neu.get(22) + " " + neu.get(24));
        assertEquals("10,00 1,90 11,90", summen("2"));
        assertEquals("12,00 2,04 14,04", summen("1"));
        assertEquals("Bestellung 2", wert(() -> reiter.getTitleAt(reiter.getSelectedIndex())));
    }

    @Test
    void bezahltGibtRechnungsnummerUndOffenFilterBlendetSieAus() {
        BestellungPanel bp = neueBestellung();
        schnelleEingabe(bp, "2", "1");
        BestellungEditPanel ep = (BestellungEditPanel) wert(reiter::getSelectedComponent);
        JComboBox zahlung = wert(() -> alle(ep, JComboBox.class).stream()
                .filter(c -> c.getItemCount() == 2 && "Bezahlt".equals(c.getItemAt(1))).findFirst().get());
        edt(() -> zahlung.setSelectedIndex(1));
        assertEquals("J 1", bestellung("1").get(8) + " " + bestellung("1").get(29));

        assertEquals(1, wert(() -> journal.table.getRowCount()));
        edt(finde(journal, JCheckBox.class, "Nur offene bestellungen")::doClick);
        assertEquals(0, wert(() -> journal.table.getRowCount()));
    }

    @Test
    void tischUndGastNummerWerdenUebernommen() {
        zeile(2430, 4, "7", 6, "Huber", 7, "Anna");
        BestellungPanel bp = neueBestellung();
        klicke(bp, "Auswaehlen...");
        DialogEinstellungenDict dict = fenster(DialogEinstellungenDict.class, "Tische");
        edt(() -> finde(dict, JTable.class, null).setRowSelectionInterval(0, 0));
        klicke(dict, "Auswaehlen");
        warteZu(dict);
        tippe(bp.guestNumberField, "7");

        DataboxZeile b = bestellung("1");
        DataboxZeile tisch = app.getData().getTabelle(2400, 0).getObjById(b.get(12));
        assertEquals(tisch.get(4) + " (1)", wert(() -> reiter.getTitleAt(1)));
        assertEquals(app.getData().getTabelle(2430, 0).suchen(4, "7").getId() + " Huber Anna",
                b.get(21) + " " + b.get(24) + " " + b.get(25));
    }

    @Test
    void geaendertSchliessenFragtUndLoeschenSchliesstTab() {
        neueBestellung();
        klicke((BestellungEditPanel) wert(reiter::getSelectedComponent), "Speichern");
        warteBis(() -> bestellung("1") != null);
        doppelklick(journal.table, 0); // already open: selected, no second tab
        assertEquals(2, wert(reiter::getTabCount));

        BestellungPanel bp = finde((BestellungEditPanel) wert(reiter::getSelectedComponent), BestellungPanel.class, null);
        tippe(wert(() -> alle(bp, JTextField.class).stream().filter(t -> t.getText().equals("Bestellung 1"))
                .findFirst().get()), "Terrasse"); // the name: an unsaved change
        klicke(reiter, "x");
        antworte("Bestaetigung", nein());
        warteBis(() -> reiter.getTabCount() == 1);
        assertEquals("Bestellung 1", bestellung("1").get(4));

        doppelklick(journal.table, 0);
        warteBis(() -> reiter.getTabCount() == 2);
        edt(() -> journal.table.setRowSelectionInterval(0, 0));
        klicke(journal, "Loeschen");
        antworte("Bestaetigung", ja());
        warteBis(() -> reiter.getTabCount() == 1);
        assertFalse(app.getData().getTabelle(2410, 0).getZeilen().stream().anyMatch(z -> z.get(5).equals("1")));
    }
}
