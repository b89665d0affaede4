// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.einstellungen.miListe;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import tmtemplate.Controller;

/**
 * A list of a table with its buttons (PanelEinstellungListe) over the detail panel, which shows the
 * selected rows (unless the config hides it). The filter (may be null) limits the rows.
 */
public class PE_TAB extends JPanel {

    private final InterfacePanelEinstellungen_Detail detail;
    private final PanelEinstellungListe liste;

    public PE_TAB(Controller controller, InterfacePanelEinstellungen_Detail detail, PanelEinstellungListe_Filter_BenDef filter) {
        super(new BorderLayout());
        this.detail = detail;
        this.liste = new PanelEinstellungListe(controller, detail, filter);
        if (detail.getConfig().isPanelDetailHide()) {
            add(liste, BorderLayout.CENTER);
        } else {
            JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, liste, new JScrollPane(detail.getPanel()));
            split.setResizeWeight(0.7);
            add(split, BorderLayout.CENTER);
        }
    }

    public PanelEinstellungListe getPanelEinstellungListe() {
        return liste;
    }

    public PanelEinstellungListeConfig getConfig() {
        return detail.getConfig();
    }
}
