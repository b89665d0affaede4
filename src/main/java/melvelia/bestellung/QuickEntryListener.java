/*
 * Opens the position editor for the current order by calling the panel's openPositionEditor with
 * 2411, 0 and this listener's table view and count label. The view and label are stored only so
 * they can be handed on.
 */
package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

/** Schnelle Eingabe: oeffnet die Bestellposition (wie F6) */
final class QuickEntryListener implements ActionListener {
    private BestellungPanel panel;
    private JTable tableView;
    private JLabel countLabel;

    QuickEntryListener(BestellungPanel panel, JTable tableView, JLabel countLabel) {
        this.panel = panel;
        this.tableView = tableView;
        this.countLabel = countLabel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        this.panel.openPositionEditor(2411, 0, this.tableView, this.countLabel);
    }
}
