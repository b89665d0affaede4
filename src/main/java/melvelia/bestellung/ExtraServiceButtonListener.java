package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.einstellungen.DialogEinstellung_Edit;

/** neue Zusatzleistung als Bestellposition */
final class ExtraServiceButtonListener implements ActionListener {
    private BestellungPanel menu;

    ExtraServiceButtonListener(BestellungPanel menu, JTable tableView, JLabel countLabel) {
        this.menu = menu;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        new DialogEinstellung_Edit(this.menu.controller,
                new ZusatzleistungPanel(this.menu.controller, this.menu.orderId, null, null),
                2411, 0, new MenuRefreshListener(this.menu), null, null);
    }
}
