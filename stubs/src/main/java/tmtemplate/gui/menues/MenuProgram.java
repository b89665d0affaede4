// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.gui.menues;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

import tmtemplate.Controller;

/** The program menu: one item per tab of the main window, then the about box. */
public class MenuProgram {

    public static JMenu getMenu(Controller c, JTabbedPane tabs) {
        JMenu menu = new JMenu(c.s("programm"));
        for (int i = 0; i < tabs.getTabCount(); i++) {
            final int index = i;
            JMenuItem item = new JMenuItem(tabs.getTitleAt(i));
            item.addActionListener(e -> tabs.setSelectedIndex(index));
            menu.add(item);
        }
        menu.addSeparator();
        JMenuItem ueber = new JMenuItem(c.s("ueber"));
        ueber.addActionListener(e -> JOptionPane.showMessageDialog(c.getGui(),
                c.s("programm_name") + "\n" + c.s("version") + " " + c.getVersionNr(), c.s("ueber"),
                JOptionPane.INFORMATION_MESSAGE));
        menu.add(ueber);
        return menu;
    }
}
