/*
 * Button listener that forwards each action event, with its journal panel, to JournalPanel's
 * static PDF-saving routine.
 */
package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PdfButtonAction implements ActionListener {
   private JournalPanel journal;

   PdfButtonAction(JournalPanel journal) {
      this.journal = journal;
   }

   public final void actionPerformed(ActionEvent event) {
      // The panel is passed explicitly because saveTableAsPdf is static.
      JournalPanel.saveTableAsPdf(this.journal, event);
   }
}
