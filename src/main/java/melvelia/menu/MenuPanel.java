/*
 * Builds the menu-and-prices screen as one tabbed pane holding four sub-panels, each constructed
 * with the same Controller. The constructor sets the layout first, then reads the localized screen
 * title and tab titles through controller.s.
 */
package melvelia.menu;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import tmtemplate.Controller;

public final class MenuPanel extends JPanel{
	
	private Controller controller;
	public static String menuTitle;
	
	private DishesPanel dishesPanel;
	private MenuCategoryPanel menuCategoriesPanel;
	private PriceCategoryPanel priceCategoriesPanel;
	private AdditionalServicesPanel additionalServicesPanel;
	private JTabbedPane tabbedPane = new JTabbedPane(); 
	
	public MenuPanel(Controller controllerA){
		super();

		GroupLayout layout = new GroupLayout(this);

		this.setLayout(layout);

		// The tabbed pane is the only child; it prefers 400 by 300 and can grow to
		// Short.MAX_VALUE, so it fills the panel in both directions.
		layout.setHorizontalGroup(
		layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
		);
		layout.setVerticalGroup(
		layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		.addComponent(tabbedPane, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
		);

		controller = controllerA;
		// Static, so every MenuPanel writes the same field and the most recent construction
		// decides its value.
		menuTitle = controller.s("menue_&_preise");
		
		// Tab Gerichte
		dishesPanel = new DishesPanel(controllerA);
		// Tabs keep insertion order, so this tab is index 0 and the additional-services tab ends
		// up at index 3.
		tabbedPane.add(controller.s("gerichte"), dishesPanel);
		
		// Tab Menükategorien
		menuCategoriesPanel = new MenuCategoryPanel(controllerA);
		tabbedPane.add(controller.s("menuekategorien"), menuCategoriesPanel);
		
		// Tab Preiskategorien
		priceCategoriesPanel = new PriceCategoryPanel(controllerA);
		tabbedPane.add(controller.s("preiskategorien"), priceCategoriesPanel);
		
		// Tab Zusatzleistungen
		additionalServicesPanel = new AdditionalServicesPanel(controllerA);
		tabbedPane.add(controller.s("zusatzleistungen"), additionalServicesPanel);
		
	}
	
}
