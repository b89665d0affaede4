// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.einstellungen.miListe;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.IListener;

/**
 * A modal dialog around a PE_TAB. With an IListener it is a picker: choose (button or double-click) closes
 * it and hands the selected row to updateListener. With an ActionListener it only manages the list and
 * fires the listener when it closes. The caller shows it (setVisible(true)).
 */
public class DialogEinstellungenDict extends JDialog {

    private final PE_TAB peTab;
    private final IListener listener;

    public DialogEinstellungenDict(Controller controller, PE_TAB peTab, IListener listener) {
        this(controller, peTab, listener, null);
    }

    public DialogEinstellungenDict(Controller controller, PE_TAB peTab, ActionListener beimSchliessen) {
        this(controller, peTab, null, beimSchliessen);
    }

    private DialogEinstellungenDict(Controller controller, PE_TAB peTab, IListener listener, final ActionListener beimSchliessen) {
        super(controller.getGui(), peTab.getConfig().getJtreeName(), true);
        this.peTab = peTab;
        this.listener = listener;
        JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        if (listener != null) {
            JButton waehlen = new JButton(controller.s("auswaehlen"));
            waehlen.addActionListener(e -> waehlen());
            knoepfe.add(waehlen);
            peTab.getPanelEinstellungListe().getTable().putClientProperty(TmTabelle.DOPPELCLICK, (ActionListener) e -> waehlen());
        }
        JButton schliessen = new JButton(controller.s("schliessen"));
        schliessen.addActionListener(e -> dispose());
        knoepfe.add(schliessen);
        if (beimSchliessen != null) {
            addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosed(WindowEvent e) {
                    beimSchliessen.actionPerformed(new ActionEvent(DialogEinstellungenDict.this, ActionEvent.ACTION_PERFORMED, "schliessen"));
                }
            });
        }
        getRootPane().registerKeyboardAction(e -> dispose(), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(peTab, BorderLayout.CENTER);
        getContentPane().add(knoepfe, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(peTab.getConfig().getDialogSize());
        setLocationRelativeTo(getOwner());
    }

    /** Closes and hands the first selected row to the listener. */
    private void waehlen() {
        List<DataboxZeile> l = peTab.getPanelEinstellungListe().getSelectedZeilen();
        if (l.isEmpty()) {
            return;
        }
        dispose();
        listener.updateListener(l.get(0));
    }
}
