// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.einstellungen;

/** Shows the settings tab of the main window at the given node of its tree. */
public interface InterfaceOpenEinstellungenTab {

    void showEinstellungenTab(int nodePosition);
}
