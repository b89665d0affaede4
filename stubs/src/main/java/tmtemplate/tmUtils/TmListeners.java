// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.tmUtils;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import tmtemplate.einstellungen.IListener;

/** Wires fields to the forms that own them. */
public class TmListeners {

    /**
     * Calls owner.feldeGeaendert(feld) on each change of a text field/area (its text), combo (its choice),
     * check box or radio button (a click), while owner.isFormInitialisiert().
     */
    public static void initListener(TmListenersInterface owner, JComponent feldKomponente, int feld) {
        Runnable melden = () -> {
            if (owner.isFormInitialisiert()) {
                owner.feldeGeaendert(feld);
            }
        };
        if (feldKomponente instanceof JTextComponent) {
            ((JTextComponent) feldKomponente).getDocument().addDocumentListener(new DocumentListener() {
                public void insertUpdate(DocumentEvent e) {
                    melden.run();
                }

                public void removeUpdate(DocumentEvent e) {
                    melden.run();
                }

                public void changedUpdate(DocumentEvent e) {
                    melden.run();
                }
            });
        } else if (feldKomponente instanceof JComboBox) {
            ((JComboBox<?>) feldKomponente).addActionListener(e -> melden.run());
        } else if (feldKomponente instanceof AbstractButton) {
            ((AbstractButton) feldKomponente).addActionListener(e -> melden.run());
        }
    }

    /** Enter in the field calls listener.updateListener(field). */
    public static void initEnterListener(IListener listener, JTextField textFeld) {
        textFeld.addActionListener(e -> listener.updateListener(textFeld));
    }

    /** Enter in the field calls owner.feldeGeaendert(feld) while owner.isFormInitialisiert(). */
    public static void initEnterListener(TmListenersInterface owner, JTextField textFeld, int feld) {
        textFeld.addActionListener(e -> {
            if (owner.isFormInitialisiert()) {
                owner.feldeGeaendert(feld);
            }
        });
    }
}
