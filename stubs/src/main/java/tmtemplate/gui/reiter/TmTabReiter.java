// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.gui.reiter;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

/**
 * Edit panels as closable tabs of a JTabbedPane. The open panels are kept in the caller's list in tab order
 * (tab index = list index + offset); the panel's tabClose(index) takes a closed panel off that list.
 */
public class TmTabReiter {

    /** Selects the tab already showing this row, else fills the panel once and adds it as a new tab. */
    public static void openTab(Controller c, DataboxZeile row, List openList, JTabbedPane pane,
            final InterfacePanel_Edit panel, int offset) {
        InterfacePanel_Edit offen = findeTab(row, openList);
        if (offen != null) {
            pane.setSelectedComponent(offen.getPanel());
            return;
        }
        panel.setObjToGui(row);
        String titel = row == null ? panel.getPanelTitelNew() : panel.getPanelTitelEdit();
        JPanel kopf = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
        kopf.setOpaque(false);
        kopf.add(new JLabel(titel));
        JButton schliessen = new JButton("x");
        schliessen.setMargin(new Insets(0, 3, 0, 3));
        schliessen.setFocusable(false);
        schliessen.setToolTipText(c.s("schliessen"));
        schliessen.addActionListener(e -> schliessen(pane, panel));
        kopf.add(schliessen);
        panel.getPanel().registerKeyboardAction(e -> schliessen(pane, panel),
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        pane.addTab(titel, panel.getPanel());
        pane.setTabComponentAt(pane.getTabCount() - 1, kopf);
        openList.add(panel);
        pane.setSelectedComponent(panel.getPanel());
    }

    public static void refreshTabName(Component component, String name, JTabbedPane pane) {
        int index = pane.indexOfComponent(component);
        if (index < 0) {
            return;
        }
        pane.setTitleAt(index, name);
        if (pane.getTabComponentAt(index) instanceof JPanel) {
            ((JLabel) ((JPanel) pane.getTabComponentAt(index)).getComponent(0)).setText(name);
        }
    }

    /** Closes, without asking, the tabs showing the (deleted) row. */
    public static void deleteObjGui(DataboxZeile row, List openList, JTabbedPane pane, int offset) {
        for (Object o : new ArrayList<Object>(openList)) {
            InterfacePanel_Edit panel = (InterfacePanel_Edit) o;
            if (panel.getObj() != null && row != null && panel.getObj().getId() == row.getId()) {
                entfernen(pane, panel);
            }
        }
    }

    /** Close control or Esc: asks first when the panel wants it (yes = save, no = discard, cancel = stay). */
    private static void schliessen(JTabbedPane pane, InterfacePanel_Edit panel) {
        if (!panel.tabEscFragen()) {
            int antwort = JOptionPane.showConfirmDialog(pane, panel.tabFrageMess(), panel.tabFrageTitle(),
                    JOptionPane.YES_NO_CANCEL_OPTION);
            if (antwort == JOptionPane.YES_OPTION) {
                if (!panel.tabEscClickSave()) {
                    return;
                }
            } else if (antwort == JOptionPane.NO_OPTION) {
                panel.tabEscClickCancel();
            } else {
                return;
            }
        }
        entfernen(pane, panel);
    }

    private static void entfernen(JTabbedPane pane, InterfacePanel_Edit panel) {
        int index = pane.indexOfComponent(panel.getPanel());
        if (index < 0) {
            return;
        }
        panel.tabClose(index);
        pane.remove(index);
    }

    private static InterfacePanel_Edit findeTab(DataboxZeile row, List openList) {
        if (row == null) {
            return null;
        }
        for (Object o : openList) {
            InterfacePanel_Edit panel = (InterfacePanel_Edit) o;
            if (panel.getObj() != null && panel.getObj().getId() == row.getId()) {
                return panel;
            }
        }
        return null;
    }
}
