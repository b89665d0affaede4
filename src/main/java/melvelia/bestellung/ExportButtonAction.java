/*
 * Button listener that forwards each action event, with its journal panel, to JournalPanel's
 * static table-export routine.
 */
package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExportButtonAction implements ActionListener {
   private JournalPanel journal;

   ExportButtonAction(JournalPanel journal) {
      this.journal = journal;
   }

   public final void actionPerformed(ActionEvent event) {
      // The panel is passed explicitly because exportTable is static.
      JournalPanel.exportTable(this.journal, event);
   }
}
