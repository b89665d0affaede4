/*
 * Drives the four sub-tabs of the menu panel through their dialogs, as a user would, and then
 * checks what lands in the data tables and in the stored state that gespeichert returns. Each test
 * starts from a fresh data folder with a newly shown MenuPanel. tab switches to a sub-tab, and
 * feld finds an input by the label to its left on screen, so the dialogs need not expose their
 * fields. A test types or clicks, saves, and waits with warteZu until the dialog closes. Only
 * after that does it look up rows by a column value.
 */
package melvelia.menu;

import static melvelia.GuiTestHilfe.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Point;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import melvelia.FrischeDaten;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

/** The "Menü & Preise" tab (MenuPanel) with its four sub-tabs on a fresh data folder, driven as a user would. */
class MenuPanelTest extends FrischeDaten {

    /**
     * Rebuilt before each test; tab searches it for the tabbed pane of sub-tabs.
     */
    MenuPanel panel;

    @BeforeEach
    void start() {
        // The panel is built through the supplier passed to zeige rather than directly, and uses
        // the app set up by FrischeDaten.
        panel = zeige(() -> new MenuPanel(app));
    }

    /** Selects the sub-tab with that title. */
    private Container tab(String titel) {
        JTabbedPane tabs = finde(panel, JTabbedPane.class, null);
        return wert(() -> {
            // indexOfTab gives -1 for an unknown title, and setSelectedIndex(-1) clears the
            // selection, so a misspelt title yields a null container rather than an exception
            // here.
            tabs.setSelectedIndex(tabs.indexOfTab(titel));
            return (Container) tabs.getSelectedComponent();
        });
    }

    /** The leftmost showing field of that type right of the showing label (or radio button) text, on its row. */
    static <T extends JComponent> T feld(Container c, String text, Class<T> typ) {
        // The label is the first showing JLabel or button whose text equals text exactly, trailing
        // colon included; findFirst().get() throws NoSuchElementException when none matches.
        return wert(() -> {
            JComponent l = alle(c, JComponent.class).stream().filter(k -> k.isShowing() && text.equals(
                    k instanceof JLabel ? ((JLabel) k).getText() : k instanceof AbstractButton ? ((AbstractButton) k).getText() : null))
                    .findFirst().get();
            Point p = l.getLocationOnScreen();
            // A field counts as on the label's row when this vertical centre lies within the
            // field's top and bottom. Example: a label at y=100, height 20 gives mitte=110, which
            // matches a field spanning 104 to 124 but not one starting at 112.
            int mitte = p.y + l.getHeight() / 2;
            T gefunden = null;
            for (T k : alle(c, typ)) {
                // getLocationOnScreen throws for a component that is not showing, so hidden fields
                // get null and are skipped.
                Point q = k.isShowing() ? k.getLocationOnScreen() : null;
                // Only fields starting right of the label's left edge qualify, and the smallest x
                // wins, so the field directly beside the label beats later ones on the same row.
                if (q != null && q.x > p.x && q.y <= mitte && mitte <= q.y + k.getHeight()
                        && (gefunden == null || q.x < gefunden.getLocationOnScreen().x)) {
                    gefunden = k;
                }
            }
            // Null when no showing field of the type sits right of the label on its row.
            return gefunden;
        });
    }

    /**
     * Puts the text into the combo's editor instead of picking a list item, so a value not yet in
     * the list can be entered.
     */
    private static void tippeCombo(JComboBox<?> combo, String text) {
        edt(() -> combo.getEditor().setItem(text));
    }

    @Test
    void gerichtMitKategorieUmsatzsteuerUndPreisFuerPreiskategorie() {
        // Seeds one category row in 2451 named Suppen in column 5 and a price category in 2455
        // named Happy Hour, for the two pickers opened by Auswaehlen... to offer.
        zeile(2451, 4, "10", 5, "Suppen");
        DataboxZeile happyHour = zeile(2455, 4, "Happy Hour", 5, "10");
        Container gerichte = tab("Gerichte");
        klicke(gerichte, "Hinzufuegen");
        DialogEinstellung_Edit d = fenster(DialogEinstellung_Edit.class, "Anlegen");
        tippe(feld(d, "Bezeichnung:", JTextField.class), "Tomatensuppe");
        klicke(d, "Auswaehlen...");
        // Suppen is the only category present; it later appears in column 6 of the dish.
        waehle("Kategorien");
        tippe(feld(d, "Normalpreis:", JTextField.class), "4,50");
        // The rate 7,00 is expected later both on the dish and as a new row of table 10033.
        tippeCombo(feld(d, "Umsatzsteuersatz:", JComboBox.class), "7,00");

        klicke(d, "Hinzufuegen");
        // Hinzufuegen inside the dish dialog opens a second editor for a price per price category;
        // anderesEdit finds it as distinct from d.
        DialogEinstellung_Edit p = anderesEdit(d);
        klicke(p, "Auswaehlen...");
        waehle("Preiskategorien");
        // Typed as 3,9, the price is expected back as 3,90 with two decimals.
        tippe(feld(p, "Preis:", JTextField.class), "3,9");
        klicke(p, "Speichern");
        warteZu(p);
        // Before the dish is saved, its dialog already lists the new price row, with the price
        // category name in the first column.
        assertEquals("Happy Hour", wert(() -> finde(d, JTable.class, null).getValueAt(0, 0)));
        klicke(d, "Speichern");
        warteZu(d);

        DataboxZeile g = app.getData().getTabelle(2450, 0).suchen(4, "Tomatensuppe");
        // Column 5 gets 1, the first dish number in an empty table; columns 6 to 8 hold category
        // name, tax rate and normal price in that order.
        assertEquals("1|Suppen|7,00|4,50", g.get(5) + "|" + g.get(6) + "|" + g.get(7) + "|" + g.get(8));
        // Checked against gespeichert rather than app, so the new tax rate must reach the stored
        // state.
        assertNotNull(gespeichert().getData().getTabelle(10033, 0).suchen(5, "7,00"));
        DataboxZeile preis = app.getData().getTabelle(2452, 0).getZeilen().get(0);
        // The price row links the dish id and the price category id in columns 0 and 1, copies the
        // category name and holds the price with two decimals.
        assertEquals(g.getId() + "|" + happyHour.getId() + "|Happy Hour|3,90",
                preis.get(0) + "|" + preis.get(1) + "|" + preis.get(2) + "|" + preis.get(3));
        // The Gerichte list shows the new dish once the dialog has closed.
        assertEquals(1, wert(() -> finde(gerichte, JTable.class, null).getRowCount()));
    }

    @Test
    void vergebeneGerichtnummerWirdAbgelehnt() {
        zeile(2450, 4, "Salat", 5, "1");
        klicke(tab("Gerichte"), "Hinzufuegen");
        DialogEinstellung_Edit d = fenster(DialogEinstellung_Edit.class, "Anlegen");
        JTextField nummer = feld(d, "Nummer:", JTextField.class);
        // With dish number 1 taken, the editor proposes 2.
        assertEquals("2", wert(nummer::getText));
        tippe(nummer, "1");
        tippe(feld(d, "Bezeichnung:", JTextField.class), "Brot");
        tippe(feld(d, "Normalpreis:", JTextField.class), "2,00");
        tippeCombo(feld(d, "Umsatzsteuersatz:", JComboBox.class), "0,00");
        klicke(d, "Speichern");
        // A taken number raises an error dialog, answered with OK, and nothing is added: only
        // Salat is in the table and the editor stays open for correction.
        assertTrue(antworte("Fehler", ok()).contains("Nummer bereits vorhanden"));
        assertEquals(1, app.getData().getTabelle(2450, 0).getZeilen().size());
        tippe(nummer, "2");
        klicke(d, "Speichern");
        warteZu(d);
        // After correction, the dish is stored under number 2 in column 5, with its name in column
        // 4.
        assertEquals("Brot", app.getData().getTabelle(2450, 0).suchen(5, "2").get(4));
    }

    @Test
    void menuekategorieAnlegenFilternAendernLoeschen() {
        Container kat = tab("Menuekategorien");
        klicke(kat, "Kategorie");
        DialogEinstellung_Edit d = fenster(DialogEinstellung_Edit.class, "Anlegen");
        tippe(feld(d, "Bezeichnung:", JTextField.class), "Desserts");
        klicke(d, "Speichern");
        warteZu(d);
        // Unlike dishes, categories keep the number in column 4 and the name in column 5; the
        // first category gets number 1.
        assertEquals("1", app.getData().getTabelle(2451, 0).suchen(5, "Desserts").get(4));

        JTable t = finde(kat, JTable.class, null);
        JTextField filter = finde(kat, JTextField.class, null);
        // The filter matches part of the name regardless of case: xyz finds nothing, dess finds
        // Desserts.
        tippe(filter, "xyz");
        assertEquals(0, wert(t::getRowCount));
        tippe(filter, "dess");
        assertEquals(1, wert(t::getRowCount));

        // Aendern and Loeschen act on the selected row, so a row is selected first.
        edt(() -> t.setRowSelectionInterval(0, 0));
        klicke(kat, "Aendern");
        DialogEinstellung_Edit e = fenster(DialogEinstellung_Edit.class, "Aendern");
        tippe(feld(e, "Bezeichnung:", JTextField.class), "Nachspeisen");
        klicke(e, "Speichern");
        warteZu(e);
        assertEquals("Nachspeisen", gespeichert().getData().getTabelle(2451, 0)
                .getZeilen().get(0).get(5));

        // The filter is cleared so that the final row count covers the whole table and not just
        // the filtered view.
        tippe(filter, "");
        edt(() -> t.setRowSelectionInterval(0, 0));
        klicke(kat, "Loeschen");
        // The confirmation text names the category being deleted, already under its new name.
        assertTrue(antworte("Bestaetigung", ja()).contains("Nachspeisen"));
        assertEquals(0, app.getData().getTabelle(2451, 0).getZeilen().size());
        assertEquals(0, wert(t::getRowCount));
    }

    @Test
    void preiskategorieMitWochentagZeitraum() {
        Container pk = tab("Preiskategorien");
        klicke(pk, "Preiskategorie");
        DialogEinstellung_Edit d = fenster(DialogEinstellung_Edit.class, "Anlegen");
        tippe(feld(d, "Preiskategorie:", JTextField.class), "Mittagstisch");
        JTable zeitraeume = finde(d, JTable.class, null);
        // Each pass opens a period editor from the price-category dialog, ticks the weekday radio
        // button and saves, leaving Monday in row 0 and Friday in row 1.
        for (String tag : new String[] { "Jeden montag", "Jeden freitag" }) {
            klicke(d, "Hinzufuegen");
            DialogEinstellung_Edit z = anderesEdit(d);
            klicke(z, tag);
            klicke(z, "Speichern");
            warteZu(z);
        }
        // Row 1 is the Friday period, which is changed to Tuesday.
        edt(() -> zeitraeume.setRowSelectionInterval(1, 1));
        klicke(d, "Aendern");
        DialogEinstellung_Edit z = anderesEdit(d);
        klicke(z, "Jeden dienstag");
        // feld finds the text field on the radio button's row; typing 11 there yields 11:00-20:00
        // in the stored row, so the end time is not typed here.
        tippe(feld(z, "Jeden dienstag", JTextField.class), "11");
        klicke(z, "Speichern");
        warteZu(z);
        edt(() -> zeitraeume.setRowSelectionInterval(0, 0));
        klicke(d, "Loeschen");
        // The test waits for the dialog's table to show one row, the Tuesday period, before
        // saving.
        warteBis(() -> zeitraeume.getRowCount() == 1);
        klicke(d, "Speichern");
        warteZu(d);

        DataboxZeile k = app.getData().getTabelle(2455, 0).suchen(4, "Mittagstisch");
        // The price category stores 10 in column 5 and the Tuesday range in column 9; columns 8
        // and 12 stay empty.
        assertEquals("10||11:00-20:00|", k.get(5) + "|" + k.get(8) + "|" + k.get(9) + "|" + k.get(12));
        DataboxZeile zeitraum = app.getData().getTabelle(2456, 0).getZeilen().get(0);
        // Only the Tuesday period is left: column 0 points to the category id, column 1 holds 2
        // and column 8 holds the weekday text.
        assertEquals(k.getId() + "|2|Jeden dienstag", zeitraum.get(0) + "|" + zeitraum.get(1) + "|" + zeitraum.get(8));
        JTable t = finde(pk, JTable.class, null);
        assertEquals("11:00-20:00", wert(() -> {
            // The column index is found by its header name; if no column is named Jeden dienstag
            // the lambda returns null and the assertion fails.
            for (int c = 0; c < t.getColumnCount(); c++) {
                if (t.getColumnName(c).equals("Jeden dienstag")) {
                    return t.getValueAt(0, c);
                }
            }
            return null;
        }));
    }

    @Test
    void zusatzleistungAnlegen() {
        Container zl = tab("Zusatzleistungen");
        klicke(zl, "Hinzufuegen");
        DialogEinstellung_Edit d = fenster(DialogEinstellung_Edit.class, "Anlegen");
        tippe(feld(d, "Bezeichnung:", JTextField.class), "Blumenschmuck");
        tippe(feld(d, "Preis:", JTextField.class), "25,00");
        tippeCombo(feld(d, "Umsatzsteuersatz:", JComboBox.class), "19,00");
        klicke(d, "Speichern");
        warteZu(d);

        DataboxZeile z = app.getData().getTabelle(10030, 0).suchen(4, "Blumenschmuck");
        // Column 7 gets 1,00 although only price and rate were typed.
        assertEquals("25,00|1,00|19,00", z.get(6) + "|" + z.get(7) + "|" + z.get(10));
        // As with dishes, a rate typed into the combo adds a row to table 10033.
        assertNotNull(app.getData().getTabelle(10033, 0).suchen(5, "19,00"));
        assertEquals("Blumenschmuck", wert(() -> {
            JTable t = finde(zl, JTable.class, null);
            // getColumnIndex throws IllegalArgumentException if no column has the header
            // Bezeichnung.
            return t.getValueAt(0, t.getColumnModel().getColumnIndex("Bezeichnung"));
        }));
    }
}
