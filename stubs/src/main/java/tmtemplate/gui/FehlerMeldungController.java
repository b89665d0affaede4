// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.gui;

import java.awt.KeyboardFocusManager;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import tmtemplate.Controller;

/** Collects the errors of a form's check and shows them together. */
public class FehlerMeldungController {

    private final Controller controller;
    private final List<String> fehler = new ArrayList<>();

    public FehlerMeldungController(Controller controller) {
        this.controller = controller;
    }

    public void addFehler(String text) {
        fehler.add(text);
    }

    public void addFehlerLeeresFeld(String feldName) {
        fehler.add(feldName + ": " + controller.s("feld_darf_nicht_leer_sein"));
    }

    public void addFehlerInkorrektesFeld(String feldName) {
        fehler.add(feldName + ": " + controller.s("ungueltige_eingabe"));
    }

    public void addFehlerNummerVorhanden() {
        fehler.add(controller.s("nummer") + ": " + controller.s("nummer_bereits_vorhanden"));
    }

    /** A non-empty field must hold a date in the GUI date format. */
    public void checkGuiDatum(JTextField feld) {
        String text = feld.getText().trim();
        if (text.isEmpty()) {
            return;
        }
        SimpleDateFormat f = new SimpleDateFormat(controller.getFormatTmDatum());
        f.setLenient(false);
        try {
            f.parse(text);
        } catch (ParseException e) {
            addFehlerInkorrektesFeld(controller.s("datum") + " " + text);
        }
    }

    public boolean istFehlerhaft() {
        return !fehler.isEmpty();
    }

    /** Shows the errors over the active window (the form's dialog). */
    public void showFehlermeldung() {
        JOptionPane.showMessageDialog(KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(),
                String.join("\n", fehler), controller.s("fehler"), JOptionPane.ERROR_MESSAGE);
    }
}
