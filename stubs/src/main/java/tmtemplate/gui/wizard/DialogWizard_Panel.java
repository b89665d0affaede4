// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.gui.wizard;

import javax.swing.JPanel;

/** One page of the first-start wizard; speichern() applies the choice made on it. */
public abstract class DialogWizard_Panel extends JPanel {

    public abstract void speichern();
}
