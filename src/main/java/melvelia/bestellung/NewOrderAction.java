/*
 * Listener that asks the journal's reiter to open a tab, passing null, while showing a wait
 * cursor.
 */
package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NewOrderAction implements ActionListener {
   private JournalPanel journal;

   NewOrderAction(JournalPanel journal) {
      this.journal = journal;
   }

   public final void actionPerformed(ActionEvent event) {
      // The wait cursor is set first so it shows for as long as openTab runs.
      this.journal.setCursorWait();
      this.journal.reiter.openTab(null);
      this.journal.setCursorDefault();
   }
}
