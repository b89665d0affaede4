/*
 * Supplies the list configuration for the dishes table and a ProductEditPanel as its edit form to
 * the list component that asks for them.
 */
package melvelia.menu;

import java.util.List;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

/**
 * Die Liste der Gerichte (Tabelle 2450), bearbeitet mit ProductEditPanel.
 */
public final class DishListPanel extends JPanel implements InterfacePanelEinstellungen_Detail {

	private Controller controller;
	/**
	 * Built once in the constructor; getConfig returns this same instance.
	 */
	private PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();

	public DishListPanel(Controller controller) {
		this.controller = controller;

		this.config.setJtreeName(controller.s("gerichte"));
		this.config.setJtreeIcon("16_16/rechnungspositionen_16_16.png");
		// Read from the mutable static DishesPanel.tableId at construction. Changing that field
		// before a panel is built changes which table the list shows.
		this.config.setTabelleNummer(DishesPanel.tableId);
		this.config.setTabellenVariante(0);
		this.config.setFilter1Hide(false);
		this.config.setFilter2Hide(false);
		// Several rows can be selected at once.
		this.config.setMultiSelect(true);
		this.config.setPanelDetailHide(true);
		this.config.setFeldNoDel(4);
	}

	@Override
	public InterfacePanel_Edit getPanelEinstellung_Edit() {
		// A new form on every call, passing null for both of its further arguments.
		return new ProductEditPanel(controller, null, null);
	}

	@Override
	public JPanel getPanel() {
		return this;
	}

	@Override
	public PanelEinstellungListeConfig getConfig() {
		return this.config;
	}

	@Override
	public void setPanelTabelle(PanelEinstellungListe panelTabelle) {
	}

	@Override
	public void showDataboxZeile(List<DataboxZeile> zeilen) {
	}
}
