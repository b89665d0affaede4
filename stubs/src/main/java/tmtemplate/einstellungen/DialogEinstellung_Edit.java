// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.einstellungen;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

/**
 * The modal dialog that edits one row of a table with the given form (row null: a new row). Save (or Enter
 * in the form) checks the form, writes it into the row, stores the row, closes and tells the refresh
 * listener; cancel (or Esc) closes without saving. It opens itself.
 */
public class DialogEinstellung_Edit extends JDialog {

    private final Controller controller;
    private final InterfacePanel_Edit panel;
    private final int tabNr;
    private final TabellenRefreshListener refresh;
    private final DataboxZeile zeile;

    public DialogEinstellung_Edit(Controller controller, InterfacePanel_Edit panel, int tabNr, int variante,
            TabellenRefreshListener refresh, DataboxZeile zeile, Object frei) {
        super(controller.getGui(), true);
        this.controller = controller;
        this.panel = panel;
        this.tabNr = tabNr;
        this.refresh = refresh;
        this.zeile = zeile;

        panel.setObjToGui(zeile);
        String titel = zeile == null ? panel.getPanelTitelNew() : panel.getPanelTitelEdit();
        if (titel == null || titel.isEmpty()) {
            titel = controller.s(zeile == null ? "anlegen" : "aendern");
        }
        setTitle(titel);

        JButton speichern = new JButton(controller.s("speichern"), icon("/save 24-24.png"));
        JButton abbrechen = new JButton(controller.s("abbrechen"), icon("/cancel_24.png"));
        speichern.addActionListener(e -> speichern());
        abbrechen.addActionListener(e -> dispose());
        panel.setEnterKeyListener(o -> speichern());
        getRootPane().registerKeyboardAction(e -> dispose(), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        knoepfe.add(speichern);
        knoepfe.add(abbrechen);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(panel.getPanel(), BorderLayout.CENTER);
        getContentPane().add(knoepfe, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    private void speichern() {
        if (!panel.sindEingabenKorrekt()) {
            return;
        }
        DataboxZeile z = zeile != null ? zeile : controller.newDto();
        panel.setGuiToObj(z);
        if (zeile == null) {
            controller.getData().add(tabNr, z);
        } else {
            controller.getData().updateTabelle(tabNr, z);
        }
        dispose();
        if (refresh != null) {
            refresh.refreshTabelle(z);
        }
    }

    private static ImageIcon icon(String name) {
        URL u = DialogEinstellung_Edit.class.getResource(name);
        return u == null ? null : new ImageIcon(u);
    }
}
