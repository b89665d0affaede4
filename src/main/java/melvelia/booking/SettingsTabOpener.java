package melvelia.booking;

import tmtemplate.einstellungen.InterfaceOpenEinstellungenTab;

/**
 * Opens the settings tab and selects a node in it.
 */
final class SettingsTabOpener implements InterfaceOpenEinstellungenTab {

    // view
    private MainFrame mainFrame; 

    // construction
    SettingsTabOpener(final MainFrame mainFrameView) {
        mainFrame = mainFrameView;
    }

    public final void showEinstellungenTab(final int nodePosition) {

        mainFrame.tabbedPane.setSelectedComponent(mainFrame.settingsPanel);
        mainFrame.selectSettingsNode(nodePosition);
    }

}
