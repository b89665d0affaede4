// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.gui.wizard;

import javax.swing.JOptionPane;

import tmtemplate.Controller;

/** The first-start wizard: shows the controller's wizard pages once per data folder, each applied on OK. */
public class DialogWizard {

    public static void zeigen(Controller c, boolean nochKeineSpracheGeladen) {
        if ("J".equals(c.getEinstellung("wizard.fertig"))) {
            return;
        }
        for (Object o : c.getWizardPanels(nochKeineSpracheGeladen)) {
            JOptionPane.showMessageDialog(c.getGui(), o, c.s("einrichtung"), JOptionPane.PLAIN_MESSAGE);
            ((DialogWizard_Panel) o).speichern();
        }
        c.setEinstellung("wizard.fertig", "J");
    }
}
