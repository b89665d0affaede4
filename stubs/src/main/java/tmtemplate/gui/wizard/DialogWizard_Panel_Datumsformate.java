// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.gui.wizard;

import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import tmtemplate.Controller;

/** Wizard page: the GUI date and time formats (settings "format.datum" and "format.zeit.lang"). */
public class DialogWizard_Panel_Datumsformate extends DialogWizard_Panel {

    private final Controller controller;
    private final JComboBox<String> datum = new JComboBox<>(new String[] {"dd.MM.yyyy", "dd/MM/yyyy", "MM/dd/yyyy", "yyyy-MM-dd"});
    private final JComboBox<String> zeit = new JComboBox<>(new String[] {"HH:mm:ss", "hh:mm:ss a"});

    public DialogWizard_Panel_Datumsformate(Controller controller) {
        this.controller = controller;
        setLayout(new GridLayout(2, 2, 5, 5));
        datum.setSelectedItem(controller.getFormatTmDatum());
        zeit.setSelectedItem(controller.getFormatTmZeitLang());
        add(new JLabel(controller.s("datumsformat") + ":"));
        add(datum);
        add(new JLabel(controller.s("zeitformat") + ":"));
        add(zeit);
    }

    @Override
    public void speichern() {
        controller.setEinstellung("format.datum", (String) datum.getSelectedItem());
        controller.setEinstellung("format.zeit.lang", (String) zeit.getSelectedItem());
    }
}
