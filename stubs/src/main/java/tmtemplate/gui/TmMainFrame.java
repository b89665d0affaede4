// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.gui;

import java.awt.Image;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import tmtemplate.Controller;
import tmtemplate.gui.wizard.DialogWizard;

/** Helpers of the main window: icon, title and size, the first-start wizard, quick menu items. */
public class TmMainFrame {

    public static void setIcon(Image icon, JFrame frame) {
        frame.setIconImage(icon);
    }

    /**
     * Shows the first-start wizard (once per data folder), then titles the main window with the program's name and
     * version, sizes and centres it.
     */
    public static void initStandard(Controller c) {
        DialogWizard.zeigen(c, c.getEinstellung("sprache") == null);
        JFrame f = c.getGui();
        f.setTitle(c.s("programm_name") + " " + c.getVersionNr());
        f.setSize(1100, 760);
        f.setLocationRelativeTo(null);
    }

    /** A menu item with text, icon (a classpath resource), accelerator and action. */
    public static JMenuItem createQuickMenuItem(Controller c, String text, String icon, KeyStroke key, ActionListener action) {
        JMenuItem item = new JMenuItem(text);
        URL url = TmMainFrame.class.getResource(icon);
        if (url != null) {
            item.setIcon(new ImageIcon(url));
        }
        item.setAccelerator(key);
        item.addActionListener(action);
        return item;
    }
}
