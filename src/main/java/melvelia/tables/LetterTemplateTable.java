/*
 * Maintains table 10022 of letter templates: a versioned column layout, three seeded template
 * rows, a translation call and the sort order. When the stored column set is missing or not
 * version "1.15", it is replaced for tabTyp 0 or 1. In the same step, any absent row keyed
 * "angebot", "auftragsbestaetigung" or "erinnerung" in field 11 is added. translateDataboxTabelle
 * then runs on every call with fields 11 and 8, and the sort order is rebuilt when it is missing
 * or not "1.04".
 */
package melvelia.tables;

import javax.swing.SwingConstants;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmTimestamp;

final public class LetterTemplateTable {
	
	static public void upgradeTable(Controller ctrl, int tabNr, int tabTyp) {
		
		
		TabellenColumns oTC = null;
		
		// Our Tabellenspalten Definition
		oTC = ctrl.getData().getTabellenSpalten().getTabellenColumnNachTabNr(10022, tabTyp);
		if ((oTC == null) || (!oTC.getVersion().equals("1.15"))) {
			
			// gibt es noch nicht, wir erzeugen das jetzt neu
			oTC = new TabellenColumns(10022, tabTyp, "1.15");
			
			// Type 0 places document, status, tabelle_anzeigen, textblock_2 and textblock_1 at
			// positions 0 to 4. Type 1 keeps only document at position 0, widened from 197 to 376,
			// and gives every other column -1.
			if (tabTyp == 0) {
			  // Field 0 is listed twice, as createtime and createdt, and field 2 likewise; the
			  // last argument is 2 for the time entry and 1 for the date entry.
			  oTC.addColumn(0, "createtime", -1, 200, SwingConstants.LEFT, 2); //extra element
			  oTC.addColumn(0, "createdt", -1, 113, SwingConstants.LEFT, 1); // standard ref
			  oTC.addColumn(2, "updatetime", -1, 200, SwingConstants.LEFT, 2); //extra
			  oTC.addColumn(2, "updatedt", -1, 200, SwingConstants.LEFT, 1); // std
			  oTC.addColumn(5, "status", 1, 259, SwingConstants.LEFT, 0);
			  oTC.addColumn(7, "tabelle_anzeigen", 2, 156, SwingConstants.LEFT, 5);
			  oTC.addColumn(8, "document", 0, 197, SwingConstants.LEFT, 0);
			  oTC.addColumn(9, "textblock_1", 4, 494, SwingConstants.LEFT, 0);
			  oTC.addColumn(10, "textblock_2", 3, 411, SwingConstants.LEFT, 0);
			}
			else if (tabTyp == 1) {
			  oTC.addColumn(0, "createtime", -1, 200, SwingConstants.LEFT, 2); //extra element
			  oTC.addColumn(0, "createdt", -1, 113, SwingConstants.LEFT, 1); // standard ref
			  oTC.addColumn(2, "updatetime", -1, 200, SwingConstants.LEFT, 2); //extra
			  oTC.addColumn(2, "updatedt", -1, 200, SwingConstants.LEFT, 1); // std
			  oTC.addColumn(5, "status", -1, 259, SwingConstants.LEFT, 0);
			  oTC.addColumn(7, "tabelle_anzeigen", -1, 156, SwingConstants.LEFT, 5);
			  oTC.addColumn(8, "document", 0, 376, SwingConstants.LEFT, 0);
			  oTC.addColumn(9, "textblock_1", -1, 494, SwingConstants.LEFT, 0);
			  oTC.addColumn(10, "textblock_2", -1, 411, SwingConstants.LEFT, 0);	
			}
			
			// Tabellen Konfiguration updaten:
			ctrl.getData().getTabellenSpalten().set(oTC);
			
		    // Ab und an müssen jetzt noch manuell Daten gesetzt werden, wenn die Upgrade Nummer hochgesetzt wurde:
			  DataboxTabelle oTab = ctrl.getData().getTabelle(10022, tabTyp);
			  // Reused for each seeded row; every block takes a fresh object from ctrl.newDto
			  // before setting fields.
			  DataboxZeile lzeile;
				
			  // Field 11 is the lookup key for these rows and has no column of its own; an
			  // existing key suppresses the row, so a re-run does not duplicate it.
			  if (oTab.suchen(11, "angebot") == null) {
			    lzeile = ctrl.newDto();
			    // Create- und Update- Timestamp
			    lzeile.set(0, TmTimestamp.getCurTimeStamp());
			    lzeile.set(2, TmTimestamp.getCurTimeStamp());
			    // By the column definitions above, field 5 is status, field 7 tabelle_anzeigen,
			    // and fields 9 and 10 the two text blocks.
			    lzeile.set(5, ctrl.s("erstellt"));
			    lzeile.set(7, "J");
			    lzeile.set(11, "angebot");
			    // Example: field 9 becomes the sehr_geehrte_damen_und_herren text, a comma, one
			    // blank line, then the dummy_angebot_1 text.
			    lzeile.set(9, ctrl.s("sehr_geehrte_damen_und_herren") + ",\n\n" + ctrl.s("dummy_angebot_1"));
			    lzeile.set(10, ctrl.s("dummy_angebot_2") + "\n\n" + ctrl.s("mit_freundlichen_gruessen") + ",\n" + "[" + ctrl.s("bitte_einfuegen") + "]");
				  ctrl.getData().add(10022, lzeile); 
			  }
			  
			  if (oTab.suchen(11, "auftragsbestaetigung") == null) {
			    lzeile = ctrl.newDto();
			    // Create- und Update- Timestamp
			    lzeile.set(0, TmTimestamp.getCurTimeStamp());
			    lzeile.set(2, TmTimestamp.getCurTimeStamp());
			    lzeile.set(5, ctrl.s("erstellt"));
			    lzeile.set(7, "J");
			    lzeile.set(11, "auftragsbestaetigung");
			    lzeile.set(9, ctrl.s("sehr_geehrte_damen_und_herren") + ",\n\n" + ctrl.s("dummy_auftrbest_1"));
			    // Opens with a bracketed bitte_einfuegen placeholder where the angebot row has its
			    // second dummy text.
			    lzeile.set(10, "[" + ctrl.s("bitte_einfuegen") + "]" + "\n\n" + ctrl.s("mit_freundlichen_gruessen") + ",\n" + "[" + ctrl.s("bitte_einfuegen") + "]");
				  ctrl.getData().add(10022, lzeile); 
			  }
			  
			  if (oTab.suchen(11, "erinnerung") == null) {
				    lzeile = ctrl.newDto();
				    // Create- und Update- Timestamp
				    lzeile.set(0, TmTimestamp.getCurTimeStamp());
				    lzeile.set(2, TmTimestamp.getCurTimeStamp());
				    lzeile.set(5, ctrl.s("erstellt"));
				    lzeile.set(7, "J");
				    lzeile.set(11, "erinnerung");
				    // The body is only a placeholder, and field 10 below starts directly with the
				    // closing.
				    lzeile.set(9, ctrl.s("sehr_geehrte_damen_und_herren") + ",\n\n" + "[" + ctrl.s("bitte_einfuegen") + "]");
				    lzeile.set(10,  ctrl.s("mit_freundlichen_gruessen") + ",\n" + "[" + ctrl.s("bitte_einfuegen") + "]");
					  ctrl.getData().add(10022, lzeile); 
				  }

		}
		
		// Tabelle ggf. fuer andere Sprachen anpassen:
		TmTemplate.translateDataboxTabelle(ctrl, 10022, tabTyp, 11, 8);
		
		
		// Unsere Standard Sortierung ausgeben:
		TabellenSortierung oTabSort = ctrl.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(10022, tabTyp);
		if ((oTabSort == null) || (!oTabSort.getVersion().equals("1.04"))) {
		  // Both branches build the same sort; for any other tabTyp the value read above is
		  // written back unchanged.
		  if (tabTyp == 0) {
		    TabellenSortierungsFeld [] mSorts = new TabellenSortierungsFeld [1];
		    // Sorts on field 0, the creation timestamp; the 1 equals the last addColumn argument
		    // of the createdt entry.
		    mSorts[0] = new TabellenSortierungsFeld(0,1);
		    oTabSort = new TabellenSortierung(10022, tabTyp, "1.04", false, mSorts);
		  }
		  else if (tabTyp == 1) {
		    TabellenSortierungsFeld [] mSorts = new TabellenSortierungsFeld [1];
		    mSorts[0] = new TabellenSortierungsFeld(0,1);
		    oTabSort = new TabellenSortierung(10022, tabTyp, "1.04", false, mSorts);
		  }
			// Tabellen Konfiguration updaten:
			ctrl.getData().getTabellenSortierungen().set(oTabSort);			
		}
		
	}

}
