/*
 * Button handler that keeps one panel and forwards each click, with its event, to the static
 * ReservationPanel.settingsActionPerformed for that panel.
 */
package melvelia.reservation;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SettingsAction implements ActionListener {
    private ReservationPanel owner;
    SettingsAction(ReservationPanel owner) {
        this.owner=owner;
    }

    public final void actionPerformed(ActionEvent evt) {

        ReservationPanel.settingsActionPerformed(owner, evt);
    }
}
