// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.gui.standard;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.filechooser.FileNameExtensionFilter;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmTimestamp;

/**
 * The owner's photos (rows of the table: 0 created, 2 changed, 4 owner id, 5 the copy's file name in the
 * data folder's fotos/, 6 the original file name) shown as thumbnails; add copies a chosen image file into
 * the data folder, delete removes the row and the copy; the filter matches the original file name.
 */
public class TmPanelFotos extends JPanel {

    private static final int GROESSE = 96;

    private final Controller c;
    private final int ownerId;
    private final int tabNr;
    private final int variante;
    private final File verz;
    private final List<DataboxZeile> zeilen = new ArrayList<>();
    private final DefaultListModel<ImageIcon> model = new DefaultListModel<>();
    private final JList<ImageIcon> liste = new JList<>(model);
    private final JPanel filterPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private final JTextField filter = new JTextField(15);

    /** The three last arguments are further options; the program passes the defaults (false, 0, 0). */
    public TmPanelFotos(Controller c, int ownerId, int tabNr, int variante, boolean option, int option2, int option3) {
        super(new BorderLayout());
        this.c = c;
        this.ownerId = ownerId;
        this.tabNr = tabNr;
        this.variante = variante;
        this.verz = new File(c.getData().getVerz(), "fotos");
        setTitle(c.s("fotos"));
        JPanel leiste = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JButton add = new JButton(c.s("hinzufuegen"));
        add.addActionListener(e -> hinzufuegen());
        JButton del = new JButton(c.s("loeschen"));
        del.addActionListener(e -> loeschen());
        leiste.add(add);
        leiste.add(del);
        filterPanel.add(new JLabel(c.s("filterbegriff") + ":"));
        filterPanel.add(filter);
        leiste.add(filterPanel);
        filter.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) { laden(); }
            public void removeUpdate(DocumentEvent e) { laden(); }
            public void changedUpdate(DocumentEvent e) { laden(); }
        });
        liste.setLayoutOrientation(JList.HORIZONTAL_WRAP);
        liste.setVisibleRowCount(-1);
        add(leiste, BorderLayout.NORTH);
        add(new JScrollPane(liste), BorderLayout.CENTER);
        laden();
    }

    public void hideFilter() {
        filterPanel.setVisible(false);
    }

    /** The frame's title; null shows none. */
    public void setTitle(String titel) {
        setBorder(titel == null ? null : BorderFactory.createTitledBorder(titel));
    }

    /** Replaces the target's content with this panel. */
    public void integrateIn(JPanel ziel) {
        ziel.removeAll();
        ziel.setLayout(new BorderLayout());
        ziel.add(this, BorderLayout.CENTER);
        ziel.revalidate();
        ziel.repaint();
    }

    private void laden() {
        zeilen.clear();
        model.clear();
        String f = filter.getText().trim().toLowerCase();
        for (DataboxZeile z : c.getData().getTabelle(tabNr, variante).getZeilen()) {
            if (z.get(4).equals("" + ownerId) && z.get(6).toLowerCase().contains(f)) {
                Image bild = new ImageIcon(new File(verz, z.get(5)).getPath()).getImage();
                ImageIcon icon = new ImageIcon(bild.getWidth(null) >= bild.getHeight(null)
                        ? bild.getScaledInstance(GROESSE, -1, Image.SCALE_SMOOTH)
                        : bild.getScaledInstance(-1, GROESSE, Image.SCALE_SMOOTH), z.get(6));
                zeilen.add(z);
                model.addElement(icon);
            }
        }
    }

    private void hinzufuegen() {
        JFileChooser fc = new JFileChooser();
        fc.setFileFilter(new FileNameExtensionFilter(c.s("fotos"), "jpg", "jpeg", "png", "gif", "bmp"));
        if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File quelle = fc.getSelectedFile();
        DataboxZeile z = c.newDto();
        String name = quelle.getName();
        String kopie = z.getId() + name.substring(Math.max(name.lastIndexOf('.'), 0));
        try {
            verz.mkdirs();
            Files.copy(quelle.toPath(), new File(verz, kopie).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            c.showFehler(e);
            return;
        }
        String jetzt = TmTimestamp.getCurTimeStamp();
        z.set(0, jetzt);
        z.set(2, jetzt);
        z.set(4, "" + ownerId);
        z.set(5, kopie);
        z.set(6, name);
        c.getData().add(tabNr, z);
        laden();
    }

    private void loeschen() {
        int[] auswahl = liste.getSelectedIndices();
        if (auswahl.length == 0 || JOptionPane.showConfirmDialog(this, c.s("loeschen") + "?", c.s("loeschen"),
                JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        for (int i : auswahl) {
            c.getData().remove(tabNr, zeilen.get(i));
            new File(verz, zeilen.get(i).get(5)).delete();
        }
        laden();
    }
}
