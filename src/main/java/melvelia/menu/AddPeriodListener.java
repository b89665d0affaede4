/*
 * Opens a dialog for a new period in table 2456, with a PeriodEditPanel bound to the owning
 * PreiskategorieEditPanel's id and no existing row; a new AddPeriodRefreshListener made on each
 * click reads table, count label and panel from this object afterwards.
 */
package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import melvelia.menu.panels.PeriodEditPanel;
import tmtemplate.einstellungen.DialogEinstellung_Edit;

final class AddPeriodListener implements ActionListener {
	final JTable table;
	final JLabel countLabel;
	final PreiskategorieEditPanel panel;
	AddPeriodListener(PreiskategorieEditPanel panel, JTable table, JLabel label) {
		this.panel = panel;
		this.table = table;
		this.countLabel = label;
	}
	@Override
	public void actionPerformed(ActionEvent evt) {
		new DialogEinstellung_Edit(panel.controller, new PeriodEditPanel(panel.controller, panel.id, null),
				2456, 0,
				new AddPeriodRefreshListener(AddPeriodListener.this), null, null);
	}
}
