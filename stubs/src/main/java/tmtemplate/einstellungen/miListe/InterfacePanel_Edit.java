// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.einstellungen.miListe;

import javax.swing.JPanel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmListenersInterface;

/** The form of one row, shown in DialogEinstellung_Edit or in a tab (TmTabReiter). */
public interface InterfacePanel_Edit extends TmListenersInterface {

    String getPanelTitelEdit();

    String getPanelTitelNew();

    /** Shows the row (null: a new row). */
    void setObjToGui(DataboxZeile zeile);

    /** Writes the fields into the row (the caller stores it). */
    void setGuiToObj(DataboxZeile zeile);

    /** Checks the fields and tells the user of errors. */
    boolean sindEingabenKorrekt();

    JPanel getPanel();

    /** True: a tab closes without asking. */
    boolean tabEscFragen();

    String tabFrageTitle();

    String tabFrageMess();

    /** Saves on closing the tab; true when it was saved. */
    boolean tabEscClickSave();

    void tabEscClickCancel();

    void tabClose(int index);

    DataboxZeile getObj();

    /** Enter in the form's main fields calls the listener (the dialog saves). */
    void setEnterKeyListener(IListener listener);
}
