/*
 * Builds the settings tab from a list of detail panels. Their names form a tree with a hidden root
 * on the left, and selecting a tree row shows that detail in a new PE_TAB on the right. Tree rows
 * and menu items are addressed by index into the same list, so its order is the node numbering
 * used by selectInTree, getMenu and the openTab callback.
 */
package melvelia.main.einheit;

import java.awt.BorderLayout;
import java.awt.Component;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import tmtemplate.Controller;
import tmtemplate.einstellungen.InterfaceOpenEinstellungenTab;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;

/**
 * Der Reiter Einstellungen: links der Baum der Einstellungslisten, rechts die gewaehlte Liste.
 */
public final class EinstellungPanel extends JPanel {

    /**
     * Static, so it is overwritten with the controller's translated text on every construction. It
     * serves as both the root label and the menu title.
     */
    public static String K_NAME;

    // Model
    private Controller controller;
    private InterfaceOpenEinstellungenTab openTab;
    /**
     * Index i is tree row i and menu item i, so the order in which details are added fixes every
     * node number.
     */
    private List<InterfacePanelEinstellungen_Detail> details = new ArrayList<>();

    // View
    private JTree settingsTree;
    private JPanel listPanel;

    public EinstellungPanel(Controller controller, InterfaceOpenEinstellungenTab openTab, List langs) {
        this.controller = controller;
        this.openTab = openTab;
        K_NAME = controller.s("einstellungen");

        details.add(new EinheitListPanel(controller));
        details.add(new RaumListPanel(controller));

        DefaultMutableTreeNode root = new DefaultMutableTreeNode(K_NAME);
        for (InterfacePanelEinstellungen_Detail detail : details) {
            root.add(new DefaultMutableTreeNode(detail.getConfig().getJtreeName()));
        }
        settingsTree = new JTree(root);
        // With the root hidden and every detail a direct child, the visible row number equals the
        // list index, which the renderer and the selection listener rely on.
        settingsTree.setRootVisible(false);
        settingsTree.setCellRenderer(new DefaultTreeCellRenderer() {
            @Override
            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
                    boolean leaf, int row, boolean hasFocus) {
                super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
                // The bound check stops any row outside the list from indexing details.
                if (row >= 0 && row < details.size()) {
                    setIcon(getNodeIcon(row));
                }
                return this;
            }
        });
        settingsTree.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e) {
                // getMinSelectionRow returns -1 when the selection is cleared, and showNode
                // ignores that value.
                showNode(settingsTree.getMinSelectionRow());
            }
        });
        listPanel = new JPanel(new BorderLayout());

        setLayout(new BorderLayout());
        add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(settingsTree), listPanel), BorderLayout.CENTER);
        // listPanel already exists at this point, which matters because selecting row 0 fires the
        // listener and shows the first list immediately.
        selectInTree(0);
    }

    /** Zeigt die Liste des Knotens. */
    private void showNode(int node) {
        if (node < 0) {
            return;
        }
        listPanel.removeAll();
        // A new PE_TAB is built on every selection, so the list view is recreated each time rather
        // than reused.
        listPanel.add(new PE_TAB(controller, details.get(node), null), BorderLayout.CENTER);
        // revalidate and repaint are needed because a component is swapped inside a container that
        // may already be shown.
        listPanel.revalidate();
        listPanel.repaint();
    }

    private ImageIcon getNodeIcon(int node) {
        // The icon path is resolved on the class path. A missing resource yields a null icon
        // instead of an error.
        URL url = getClass().getClassLoader().getResource(details.get(node).getConfig().getJtreeIcon());
        return url == null ? null : new ImageIcon(url);
    }

    /** Waehlt den Knoten nodeNumber im Baum. */
    public final void selectInTree(int nodeNumber) {
        settingsTree.setSelectionRow(nodeNumber);
    }

    /** Das Menue Einstellungen: je Knoten ein Eintrag, der den Reiter bei diesem Knoten zeigt. */
    public final JMenu getMenu() {
        JMenu menu = new JMenu(K_NAME);
        for (int i = 0; i < details.size(); i++) {
            // Copied into a final local so each item's listener keeps its own index.
            final int node = i;
            JMenuItem item = new JMenuItem(details.get(i).getConfig().getJtreeName(), getNodeIcon(i));
            item.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    // The menu does not select the node itself. It asks openTab to show the
                    // settings tab at the same index.
                    openTab.showEinstellungenTab(node);
                }
            });
            menu.add(item);
        }
        return menu;
    }
}
