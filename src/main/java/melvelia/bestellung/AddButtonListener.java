package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.einstellungen.DialogEinstellung_Edit;

/** "+": neue Bestellposition im vollstaendigen Formular */
final class AddButtonListener implements ActionListener {
    private BestellungPanel menu;

    AddButtonListener(BestellungPanel menu, JTable tableView, JLabel countLabel) {
        this.menu = menu;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        new DialogEinstellung_Edit(this.menu.controller,
                new DishEditPanel(this.menu.controller, this.menu.orderId, null),
                2411, 0, new MenuRefreshListener(this.menu), null, null);
    }
}
