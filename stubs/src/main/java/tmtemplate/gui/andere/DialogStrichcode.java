// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.gui.andere;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import tmtemplate.Controller;
import tmtemplate.einstellungen.IListener;

/**
 * Modal dialog for one barcode, typed or sent by a scanner (which ends with Enter):
 * Enter (or OK) closes the dialog and passes the code (String) to the listener; Esc closes it.
 */
public class DialogStrichcode extends JDialog {

    private final JTextField codeField = new JTextField(20);

    public DialogStrichcode(Controller c, final IListener listener) {
        super(c.getGui(), c.s("strichcode_eingeben"), true);
        JPanel panel = new JPanel(new BorderLayout(8, 8));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.add(new JLabel(c.s("strichcode") + ":"), BorderLayout.WEST);
        panel.add(codeField, BorderLayout.CENTER);
        JButton ok = new JButton("OK");
        panel.add(ok, BorderLayout.EAST);
        setContentPane(panel);
        ActionListener weiter = e -> {
            String code = codeField.getText().trim();
            dispose();
            listener.updateListener(code);
        };
        codeField.addActionListener(weiter);
        ok.addActionListener(weiter);
        getRootPane().registerKeyboardAction(e -> dispose(), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        pack();
        setLocationRelativeTo(c.getGui());
    }

    /** Places the dialog at this distance from the top of the screen (horizontal position kept). */
    public void setLocationY(int y) {
        setLocation(getX(), y);
    }
}
