// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.gui.standard;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.tmUtils.TmTimestamp;

/**
 * The editor of one colour status (col 2 name, col 3 colour "#RRGGBB", col 4 default "J"/"N", col 5 order);
 * saving a row as default takes the flag from the table's other rows. Also the colour helpers.
 */
public class PE_TAB_Dict_FarbStatus_Edit extends JPanel implements InterfacePanel_Edit {

    private final Controller c;
    private final int tabNr;
    private final JTextField name = new JTextField(20);
    private final JButton farbe = new JButton(" ");
    private final JCheckBox standard = new JCheckBox();
    private final JTextField reihenfolge = new JTextField(5);
    private DataboxZeile zeile;

    public PE_TAB_Dict_FarbStatus_Edit(Controller c, int tabNr, String feldName) {
        super(new GridLayout(0, 2, 6, 6));
        this.c = c;
        this.tabNr = tabNr;
        standard.setText(c.s("standard"));
        add(new JLabel(feldName + ":"));
        add(name);
        add(new JLabel(c.s("farbe") + ":"));
        add(farbe);
        add(new JLabel(c.s("reihenfolge") + ":"));
        add(reihenfolge);
        add(new JLabel());
        add(standard);
        farbe.addActionListener(e -> {
            Color neu = JColorChooser.showDialog(this, c.s("farbe"), farbe.getBackground());
            if (neu != null) {
                farbe.setBackground(neu);
            }
        });
    }

    /** "#RRGGBB" as a Color; null when the text is no such colour. */
    public static Color hex2Rgb(String hex) {
        try {
            return Color.decode(hex);
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    public void setObjToGui(DataboxZeile z) {
        zeile = z;
        name.setText(z == null ? "" : z.get(2));
        Color f = z == null ? null : hex2Rgb(z.get(3));
        farbe.setBackground(f == null ? Color.WHITE : f);
        standard.setSelected(z != null && z.get(4).equals("J"));
        reihenfolge.setText(z == null ? "" : z.get(5));
    }

    public void setGuiToObj(DataboxZeile z) {
        if (z.get(0).isEmpty()) {
            z.set(0, TmTimestamp.getCurTimeStamp());
        }
        z.set(2, name.getText().trim());
        Color f = farbe.getBackground();
        z.set(3, String.format("#%02X%02X%02X", f.getRed(), f.getGreen(), f.getBlue()));
        z.set(4, standard.isSelected() ? "J" : "N");
        z.set(5, reihenfolge.getText().trim());
        if (standard.isSelected()) {
            for (DataboxZeile andere : c.getData().getTabelle(tabNr, 0).getZeilenForUpdate()) {
                if (andere.getId() != z.getId() && andere.get(4).equals("J")) {
                    andere.set(4, "N");
                    c.getData().updateTabelle(tabNr, andere);
                }
            }
        }
    }

    public boolean sindEingabenKorrekt() {
        if (name.getText().trim().isEmpty()) {
            c.showFehler(c.s("bezeichnung") + ": " + c.s("bitte_ausfuellen"));
            return false;
        }
        return true;
    }

    public String getPanelTitelEdit() {
        return c.s("aendern");
    }

    public String getPanelTitelNew() {
        return c.s("anlegen");
    }

    public JPanel getPanel() {
        return this;
    }

    public boolean tabEscFragen() {
        return true;
    }

    public String tabFrageTitle() {
        return "";
    }

    public String tabFrageMess() {
        return "";
    }

    public boolean tabEscClickSave() {
        return true;
    }

    public void tabEscClickCancel() {
    }

    public void tabClose(int index) {
    }

    public DataboxZeile getObj() {
        return zeile;
    }

    public void setEnterKeyListener(IListener l) {
        tmtemplate.tmUtils.TmListeners.initEnterListener(l, name);
    }

    public boolean isFormInitialisiert() {
        return true;
    }

    public void feldeGeaendert(int feld) {
    }
}
