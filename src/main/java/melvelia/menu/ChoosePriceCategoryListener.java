package melvelia.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChoosePriceCategoryListener implements ActionListener {
	private ComboListPanel panel;

	ChoosePriceCategoryListener(ComboListPanel listPanel) {
		this.panel = listPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		ComboListPanel.chooseActionPerformed(this.panel, event);
	}
}
