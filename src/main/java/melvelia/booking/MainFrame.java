/*
 * Builds the application's main window: a tabbed pane inside a scroll pane holding one panel per
 * area (orders, reservations, tables, menu, guests, waiters, extras, settings), plus a menu bar
 * whose entries and function keys hand work to small listener classes in this package. Those
 * listeners and the settings tab opener read the package-private fields tabbedPane, ordersPanel,
 * reservationsPanel and settingsPanel directly, so all of them are set in the constructor before
 * the menu bar that can fire them is built. The public open and refresh methods let outside code
 * switch tabs and reload panel data through this frame.
 */
package melvelia.booking;

import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.KeyStroke;

import melvelia.RestController;
import melvelia.bestellung.BestellungenPanel;
import melvelia.main.detail.GaestePanel;
import melvelia.main.einheit.EinstellungPanel;
import melvelia.main.extras.ExtrasPanel;
import melvelia.contact.form.KellnerPanel;
import melvelia.menu.MenuPanel;
import melvelia.reservation.ReservationTabs;
import melvelia.tische.TischListePanel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.TmMainFrame;
import tmtemplate.gui.menues.MenuExtra;
import tmtemplate.gui.menues.MenuFile;
import tmtemplate.gui.menues.MenuProgram;
import tmtemplate.tmUtils.TmLog;

/**
 * Main window of the restaurant application with its tabs and menus.
 */
public final class MainFrame extends javax.swing.JFrame {

    // model
    private RestController app;

    // view
    EinstellungPanel settingsPanel;
    BestellungenPanel ordersPanel;
    ReservationTabs reservationsPanel;
    
    private TischListePanel tablesPanel;
    private MenuPanel menuPanel;
    private GaestePanel guestsPanel;
    private KellnerPanel waitersPanel;
    private ExtrasPanel extrasPanel;
    private javax.swing.JScrollPane scrollPane;
    javax.swing.JTabbedPane tabbedPane;

    /**
     * Creates new form Frame
     * @param restaurantController
     * @param langs
     */
    public MainFrame(final RestController restaurantController, final java.util.List langs) { 
        
        // Prefix for the classpath paths of the small menu icons, e.g. "/16_16/" + "zoom16.png"
        // gives "/16_16/zoom16.png".
        final String iconFolder = "/16_16/";

        // initializations        
        TmMainFrame.setIcon(java.awt.Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/Icon.png")), this);

        scrollPane = new javax.swing.JScrollPane();
        tabbedPane = new javax.swing.JTabbedPane();

        // Closing this window ends the whole JVM, not just the frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("xxx");

        // The change listener is attached before any tab exists, so it also sees the selection
        // changes caused by adding the tabs below.
        tabbedPane.addChangeListener(new TabChangeListener(this));

        scrollPane.setViewportView(tabbedPane);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The scroll pane fills the content pane; 609 is its preferred width, and it can stretch
        // without limit.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 609, Short.MAX_VALUE)
        );
        // 477 is the preferred height, again with no upper limit.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 477, Short.MAX_VALUE)
        );

        // pack runs before any tab is added, so the window's initial size comes from the 609 x 477
        // preferred size rather than from the panels; the constructor does not pack again.
        pack();

        // model
        this.app = restaurantController;

        // view
        restaurantController.setGui(this);

        // Runs after setGui, so the controller already holds this frame when the standard setup
        // happens.
        TmMainFrame.initStandard(restaurantController);

        // Bestellungen
        ordersPanel = new BestellungenPanel(restaurantController);
        // Tabs appear in the order of these add calls: orders at index 0, then reservations,
        // tables, menu, guests, waiters, extras, and settings last.
        tabbedPane.add(BestellungenPanel.orderTitle, ordersPanel);
        TmLog.log("PanelBestellungen created.");

        // Reservierungen
        reservationsPanel = new ReservationTabs(restaurantController);
        tabbedPane.add(ReservationTabs.title, reservationsPanel);
        TmLog.log("PanelRes created.");

        // Tische
        tablesPanel = new TischListePanel(restaurantController);
        tabbedPane.add(TischListePanel.tableTitle, tablesPanel);
        TmLog.log("PanelTische created.");

        // Men
        menuPanel = new MenuPanel(restaurantController);
        tabbedPane.add(MenuPanel.menuTitle, menuPanel);
        TmLog.log("PanelMen created.");

        // Gaeste
        guestsPanel = new GaestePanel(restaurantController);
        tabbedPane.add(GaestePanel.title, guestsPanel);
        TmLog.log("PanelGaeste created.");

        // Kellner
        waitersPanel = new KellnerPanel(restaurantController);
        tabbedPane.add(KellnerPanel.title, waitersPanel);
        TmLog.log("PanelKellner created.");

        // Extras
        extrasPanel = new ExtrasPanel(restaurantController);
        tabbedPane.add(ExtrasPanel.title, extrasPanel);
        TmLog.log("PanelExtras created.");

        // Einstellungen
        settingsPanel = new EinstellungPanel(restaurantController, new SettingsTabOpener(this), langs);
        // The settings panel gets a SettingsTabOpener so it can bring its own tab forward and
        // select a tree node; the language list is passed only here.
        tabbedPane.add(EinstellungPanel.K_NAME, settingsPanel);
        // Menu                
        final javax.swing.JMenuBar menuBar = new javax.swing.JMenuBar();
        // A JMenuBar binds F10 in the focused window to open its first menu; mapping it to "none"
        // frees F10 for the new-reservation item further down.
        menuBar.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F10, 0), "none");
        setJMenuBar(menuBar);

        // menuFile
        final javax.swing.JMenu menuFile = new javax.swing.JMenu();
        menuFile.setText(this.app.s("datei"));

        final javax.swing.JMenu menuImport = MenuFile.getMenuImport(this.app);
        MenuFile.addTabelle(this.app, menuImport, 10030, 100, this.app.s("artikel_pl"), null);
        menuFile.add(menuImport);
        menuFile.add(MenuFile.getMenuSicherung(this.app));
        // On macOS the file menu has no quit entry.
        if (!RestController.isMacOs()) {
            menuFile.add(MenuFile.getMenuBeenden(this.app));
        }

        menuBar.add(menuFile);

        // menuNew
        final javax.swing.JMenu menuNew = new javax.swing.JMenu();
        menuNew.setText(this.app.s("anlegen"));

        // Shortcuts: F5 new order, F6 new order position, F7 position by barcode, F10 new
        // reservation; the F6 and F7 actions do nothing unless the orders tab is selected.
        menuNew.add(TmMainFrame.createQuickMenuItem(this.app, this.app.s("neue_bestellung"), iconFolder + "zakaz_new16.png", KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), new NewOrderAction(this)));
        menuNew.add(TmMainFrame.createQuickMenuItem(this.app, this.app.s("neue_bestellposition"), iconFolder + "zakaz_new16.png", KeyStroke.getKeyStroke(KeyEvent.VK_F6, 0), new NewOrderPositionAction(this)));
        menuNew.add(TmMainFrame.createQuickMenuItem(this.app, this.app.s("neue_bestellposition") + " (" + this.app.s("strichcode") + ")", iconFolder + "scancode16.png", KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0), new ScanCodeAction(this)));
        menuNew.add(new javax.swing.JPopupMenu.Separator());
        menuNew.add(TmMainFrame.createQuickMenuItem(this.app, this.app.s("neue_reservierung"), iconFolder + "Reservation_new16.png", KeyStroke.getKeyStroke(KeyEvent.VK_F10, 0), new NewReservationAction(this)));
        menuBar.add(menuNew);

        // menuExtras
        final javax.swing.JMenu menuExtras = new javax.swing.JMenu();
        menuExtras.setText(this.app.s("extras"));
        menuExtras.add(TmMainFrame.createQuickMenuItem(this.app, this.app.s("bestellungen"), iconFolder + "zoom16.png", KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), new OrdersAction(this)));
        menuExtras.add(TmMainFrame.createQuickMenuItem(this.app, this.app.s("reservierungen"), iconFolder + "zoom16.png", KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0), new ReservationsAction(this)));
        menuExtras.add(new javax.swing.JPopupMenu.Separator());
        menuExtras.add(MenuExtra.getMenuScreenshot(this.app));
        menuBar.add(menuExtras);

        menuBar.add(settingsPanel.getMenu());
        // The settings panel supplies its own menu and the program menu receives the tabbed pane;
        // after this the constructor hands the tabbed pane to the plugin loader, only once every
        // built-in tab exists.
        menuBar.add(MenuProgram.getMenu(this.app, this.tabbedPane));

        // load plugins
        restaurantController.loadPlugins(tabbedPane);
    }

    /**
     * Only selects the tree node and does not switch tabs itself; SettingsTabOpener switches to
     * the settings tab first and then calls this.
     */
    public final void selectSettingsNode(final int nodeNumber) {

        settingsPanel.selectInTree(nodeNumber);
    }

    /**
     * Switches to the orders tab, then lets the orders panel open the row in its own tab; the wait
     * cursor is shown only while these two calls run.
     */
    public final void openOrder(final DataboxZeile orderRow) {

        setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
        tabbedPane.setSelectedComponent(ordersPanel);
        ordersPanel.openTab(orderRow);
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
    }

    // Panel Bestellungen

    public final void refreshOrders() {

        ordersPanel.refreshTabelle(null);
    }

    // Panel Reservierungen

    public final void refreshReservationGrid() {
        // The reservations tab holds a grid and a list that refresh separately; this touches only
        // the grid, refreshReservationList only the list.
        reservationsPanel.getReservationPanel().refresh();
    }

    /**
     * Same pattern as openOrder: switch to the guests tab, show the row, and reset the cursor.
     */
    public final void openGuest(final DataboxZeile guestRow) {

        setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
        tabbedPane.setSelectedComponent(guestsPanel);
        guestsPanel.showGuest(guestRow);
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
    }

    public final void refreshReservationList() {
        reservationsPanel.getListPanel().reload();
    }
}
