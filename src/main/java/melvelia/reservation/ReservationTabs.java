/*
 * Hosts a tab pane with the graphical reservation panel first and the reservation list second,
 * stretched by GroupLayout over the whole panel. The constructor also sets the static title, so it
 * holds the text set by the last ReservationTabs built. showNewDialog switches to the graphical
 * tab and opens an empty ReservationDialog whose saved row goes to the reservation panel's
 * saveRow. showReservations switches to the list.
 */
package melvelia.reservation;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import tmtemplate.Controller;

// The reservations tab of the main window: the graphical grid and the list of reservations.
public final class ReservationTabs extends JPanel {
    public static String title;
    private Controller controller;
    private ReservationPanel reservationPanel;
    private ReservationListPanel listPanel;
    private JTabbedPane tabbedPane = new JTabbedPane();

    public ReservationTabs(Controller controller) {
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Preferred size is 400 by 300, and the tabs grow without limit in both directions.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.tabbedPane, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.tabbedPane, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE));
        this.controller = controller;
        title = this.controller.s("reservierungen");
        this.reservationPanel = new ReservationPanel(this.controller);
        this.tabbedPane.add(ReservationPanel.graphicDisplayTitle, this.reservationPanel);
        this.listPanel = new ReservationListPanel(this.controller);
        this.tabbedPane.add(this.controller.s("liste"), this.listPanel);
    }

    public final ReservationPanel getReservationPanel() {
        return this.reservationPanel;
    }

    public final ReservationListPanel getListPanel() {
        return this.listPanel;
    }

    public final void showNewDialog() {
        this.tabbedPane.setSelectedComponent(this.reservationPanel);
        // A null row makes the dialog create a new reservation with today's 18:00 defaults.
        new ReservationDialog(this.controller, this.reservationPanel::saveRow, null).setVisible(true);
    }

    public final void showReservations() {
        this.tabbedPane.setSelectedComponent(this.listPanel);
    }
}
