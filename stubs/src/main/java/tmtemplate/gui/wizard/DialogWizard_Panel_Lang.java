// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.gui.wizard;

import java.awt.FlowLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;

/** Wizard page: the language of the texts (TmTemplate.ARGS_LANG, kept in the setting "sprache"). */
public class DialogWizard_Panel_Lang extends DialogWizard_Panel {

    private final Controller controller;
    private final JComboBox<String> sprachen = new JComboBox<>(new String[] {"en", "de", "ru", "fr", "es", "it"});

    public DialogWizard_Panel_Lang(Controller controller) {
        this.controller = controller;
        setLayout(new FlowLayout(FlowLayout.LEFT));
        sprachen.setSelectedItem(TmTemplate.ARGS_LANG);
        add(new JLabel("Language / Sprache:"));
        add(sprachen);
    }

    @Override
    public void speichern() {
        TmTemplate.ARGS_LANG = (String) sprachen.getSelectedItem();
        controller.setEinstellung("sprache", TmTemplate.ARGS_LANG);
        controller.ladenTexte();
    }
}
