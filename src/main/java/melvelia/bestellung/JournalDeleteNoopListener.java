package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Attaching this to the journal delete button adds no behaviour of its own.
 */
final class JournalDeleteNoopListener implements ActionListener {
   private JournalPanel journal;

   JournalDeleteNoopListener(JournalPanel journal) {
      this.journal = journal;
   }

   // Does nothing; the button's work is registered separately
   public final void actionPerformed(ActionEvent event) {
   }
}
