/*
 * Shows one text field per reservation-grid setting. Each key is paired with its label by index in
 * KEYS and LABELS, so both arrays must keep the same length and order. Values are read from the
 * controller as ints, and save writes them back as strings before the grid is redrawn.
 */
package melvelia.reservation;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmUtils;

// Sizes of the reservation grid and the number of days of the several-days view; empty = default.
final class SettingsDialog extends JDialog {
    private static final String[] KEYS = {"tab.res.anz", "tab.res.colhoch", "tab.res.col1", "tab.res.col2", "tab.res.col3", "tab.res.col4", "tab.res.colrest"};
    private static final String[] LABELS = {"anzahl_der_tage", "zeilenhoehe", "spaltenbreite_saal", "spaltenbreite_nummer", "spaltenbreite_bezeichnung", "spaltenbreite_tischgroesse", "spaltenbreite_viertelstunde_tag"};
    private Controller controller;
    private ReservationPanel panel;
    private JTextField[] fields = new JTextField[KEYS.length];

    SettingsDialog(Controller controller, ReservationPanel panel) {
        super(controller.getGui(), true);
        this.controller = controller;
        this.panel = panel;
        setTitle(controller.s("einstellungen"));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JPanel content = new JPanel(new GridLayout(0, 2, 5, 5));
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        for (int i = 0; i < KEYS.length; i++) {
            // A stored 0 is shown as an empty field, so leaving a field empty keeps it at 0.
            int value = controller.getEinstellungInt(KEYS[i]);
            fields[i] = new JTextField(value == 0 ? "" : "" + value, 6);
            content.add(new JLabel(controller.s(LABELS[i]) + ":"));
            content.add(fields[i]);
        }
        JButton saveButton = new JButton(controller.s("speichern"), new ImageIcon(getClass().getResource("/save 24-24.png")));
        saveButton.addActionListener(evt -> save());
        content.add(new JLabel());
        content.add(saveButton);
        setContentPane(content);
        pack();
        setLocationRelativeTo(controller.getGui());
    }

    void save() {
        for (int i = 0; i < KEYS.length; i++) {
            // Input is trimmed and parsed. Empty or unparsable text becomes 0 and negatives are
            // clamped to 0, e.g. " -5 " stores "0" and "12" stores "12".
            controller.setEinstellung(KEYS[i], "" + Math.max(0, TmUtils.pars(fields[i].getText().trim(), 0)));
        }
        // The dialog closes before updateLegendAndGrid, so the panel redraws with all new values
        // already stored.
        dispose();
        panel.updateLegendAndGrid();
    }
}
