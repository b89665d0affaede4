// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.startfenster;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;

/** The splash window shown while the program starts: the logo and the version. */
public class StartFenster {

    private final JWindow fenster = new JWindow();

    public StartFenster(String version, ImagePanel bild) {
        JPanel p = new JPanel(new BorderLayout());
        p.setBorder(BorderFactory.createEtchedBorder());
        p.add(bild, BorderLayout.CENTER);
        p.add(new JLabel(version, JLabel.RIGHT), BorderLayout.SOUTH);
        fenster.setContentPane(p);
        fenster.pack();
        fenster.setLocationRelativeTo(null);
        fenster.setVisible(true);
    }

    public void hideStartFenster() {
        fenster.setVisible(false);
        fenster.dispose();
    }
}
