/*
 * Deletes the journal rows the user has selected, after asking for confirmation. It first gathers
 * every selected row, and a row whose field 21 is "A" stops the whole action with an error
 * message. The question that follows lists field 4 of each gathered row. On yes, each row is
 * removed from data table 2410 and passed to the reiter's deleteObjGui, and the journal is
 * refreshed once at the end.
 */
package melvelia.bestellung;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

final class DeleteAction implements ActionListener {
   private JTable table;
   private JournalPanel journal;

   DeleteAction(JournalPanel journal, JTable table) {
      this.journal = journal;
      this.table = table;
   }

   public final void actionPerformed(ActionEvent event) {
      int[] selectedRows = this.table.getSelectedRows();
      List rows = new ArrayList();
      String names = "";

      for(int index = 0; index < selectedRows.length; ++index) {
         DataboxZeile row;
         // Each selected view index is resolved through the journal's table model; indexes that
         // give null are skipped without a message.
         if((row = this.journal.tableModel.getObjNachIndex(selectedRows[index])) != null) {
            // One such row ends the action before the dialog appears, so no row is removed at all.
            if(row.get(21).equals("A")) {
               this.journal.controller.showFehler(this.journal.controller.s("dieser_eintrag_kann_nicht_geloescht_werden."));
               return;
            }

            rows.add(row);
            names = names + "\n" + row.get(4);
         }
      }

      String question = this.journal.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
      // With nothing selected the dialog still appears, with an empty list of names.
      int answer = JOptionPane.showConfirmDialog(null, question + "\n" + names, this.journal.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
      if(answer != JOptionPane.YES_OPTION) {
         return;
      }

      for(int index = 0; index < rows.size(); ++index) {
         DataboxZeile row = (DataboxZeile)rows.get(index);
         this.journal.controller.getData().remove(2410, row);
         this.journal.reiter.deleteObjGui(row);
      }

      // One refresh after the loop instead of one for each removed row.
      this.journal.refreshTable();
   }
}
