/*
 * Shows the waiters panel alone in a frame and runs one user flow: create a waiter with a role
 * made in a nested chooser, rename the waiter, then delete it. Results are read back through app
 * and through a new controller on the stored files, and the panel's table must follow each step.
 */
package melvelia.contact.form;

import static melvelia.GuiTestHilfe.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import melvelia.FrischeDaten;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;

/** The waiters tab (KellnerPanel) on a fresh data folder, driven as a user would. */
class KellnerTest extends FrischeDaten {

    KellnerPanel panel;

    @BeforeEach
    void start() {
        panel = zeige(() -> new KellnerPanel(app));
    }

    private JTextField nameFeld(Window d) {
        // The first text field of an edit dialog is the name field.
        return wert(() -> alle(d, JTextField.class).get(0));
    }

    @Test
    void kellnerMitRolleAnlegenAendernLoeschen() {
        klicke(panel, "Hinzufuegen");
        DialogEinstellung_Edit d = fenster(DialogEinstellung_Edit.class, "Anlegen");
        tippe(nameFeld(d), "Schmidt");
        klicke(d, "Auswaehlen...");
        DialogEinstellungenDict dict = fenster(DialogEinstellungenDict.class, "Rolle");
        klicke(dict, "Hinzufuegen");
        // Hinzufuegen in the role chooser opens a second edit dialog, found as the one that is not
        // d.
        DialogEinstellung_Edit r = anderesEdit(d);
        tippe(wert(() -> finde(r, JTextField.class, null)), "Chef");
        klicke(r, "Speichern");
        warteZu(r);
        klicke(dict, "Auswaehlen"); // the new role is selected
        warteZu(dict);
        klicke(d, "Speichern");
        warteZu(d);

        DataboxZeile k = app.getData().getTabelle(2460, 0).suchen(6, "Schmidt");
        // The new waiter got number 1 in column 4 and the role name in column 12; the role itself
        // is the first row of table 2461.
        assertEquals("1|Chef", k.get(4) + "|" + k.get(12));
        assertEquals("Chef", app.getData().getTabelle(2461, 0).getZeilen().get(0).get(2));

        JTable t = finde(panel, JTable.class, null);
        edt(() -> t.setRowSelectionInterval(0, 0));
        klicke(panel, "Aendern");
        DialogEinstellung_Edit e = fenster(DialogEinstellung_Edit.class, "Aendern");
        assertEquals("Schmidt", wert(() -> nameFeld(e).getText()));
        tippe(nameFeld(e), "Schmitt");
        klicke(e, "Speichern");
        warteZu(e);
        // The row is read through gespeichert, so the rename must already be stored on disk.
        assertEquals("Schmitt", gespeichert().getData().getTabelle(2460, 0)
                .getObjById("" + k.getId()).get(6));

        // The row selected for Aendern is still selected, so Loeschen removes Schmitt, and the
        // confirmation text names him.
        klicke(panel, "Loeschen");
        assertEquals(true, antworte("Bestaetigung", ja()).contains("Schmitt"));
        assertEquals(0, app.getData().getTabelle(2460, 0).getZeilen().size());
        assertEquals(0, wert(t::getRowCount));
    }
}
