/*
 * Button listener that forwards each action event, with its journal panel, to JournalPanel's
 * static table-printing routine.
 */
package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintButtonAction implements ActionListener {
   private JournalPanel journal;

   PrintButtonAction(JournalPanel journal) {
      this.journal = journal;
   }

   public final void actionPerformed(ActionEvent event) {
      // The panel is passed explicitly because printTable is static.
      JournalPanel.printTable(this.journal, event);
   }
}
