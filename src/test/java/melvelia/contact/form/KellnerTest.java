package melvelia.contact.form;

import static melvelia.GuiTestHilfe.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import melvelia.RestController;
import melvelia.tabelle.RollenTabellenInit;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;

/** The waiters tab (KellnerPanel) on a fresh data folder, driven as a user would. */
class KellnerTest {

    @TempDir
    File dir;
    RestController app;
    KellnerPanel panel;
    JFrame frame;

    @BeforeEach
    void start() {
        TmTemplate.ARGS_DATA = dir.getPath();
        app = new RestController("tm14_rest", "V2.01.10");
        Databox_Combobox.initTabelleCombo(app, 10015, 0, "1.02", Arrays.asList("herr", "frau"));
        RollenTabellenInit.ensureTableDefaults(app, 2460, 0);
        RollenTabellenInit.ensureTableDefaults(app, 2460, 1);
        Databox_Combobox.initTabelleCombo(app, 2461, 0, "1.11", null);
        edt(() -> {
            frame = new JFrame("MelveLia");
            panel = new KellnerPanel(app);
            frame.add(panel);
            app.setGui(frame);
            frame.setSize(1100, 500);
            frame.setVisible(true);
        });
    }

    @AfterEach
    void ende() {
        edt(() -> frame.dispose());
    }

    /** The showing edit dialog other than d. */
    private DialogEinstellung_Edit anderesEdit(Window d) {
        AtomicReference<DialogEinstellung_Edit> e = new AtomicReference<>();
        warteBis(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof DialogEinstellung_Edit
                && w != d && w.isShowing() && e.compareAndSet(null, (DialogEinstellung_Edit) w)));
        return e.get();
    }

    private JTextField nameFeld(Window d) {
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
        DialogEinstellung_Edit r = anderesEdit(d);
        tippe(wert(() -> finde(r, JTextField.class, null)), "Chef");
        klicke(r, "Speichern");
        warteZu(r);
        klicke(dict, "Auswaehlen");
        warteZu(dict);
        klicke(d, "Speichern");
        warteZu(d);

        DataboxZeile k = app.getData().getTabelle(2460, 0).suchen(6, "Schmidt");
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
        assertEquals("Schmitt", new RestController("tm14_rest", "V2.01.10").getData().getTabelle(2460, 0)
                .getObjById("" + k.getId()).get(6));

        klicke(panel, "Loeschen");
        assertEquals(true, antworte("Bestaetigung", ja()).contains("Schmitt"));
        assertEquals(0, app.getData().getTabelle(2460, 0).getZeilen().size());
        assertEquals(0, wert(t::getRowCount));
    }
}
