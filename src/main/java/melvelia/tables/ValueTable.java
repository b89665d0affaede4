/*
 * Maintains table 10033, whose rows hold a value in field 5, together with its column layout, a
 * seeded zero row and its sort order. When the stored column set is missing or not version "1.10",
 * it is rebuilt for tabTyp 0 or 1. In that case a row with "0,00" is added unless one already has
 * that value. The sort order is then checked separately against "1.04".
 */
package melvelia.tables;

import javax.swing.SwingConstants;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmTimestamp;

final public class ValueTable {
	
	static public void upgradeTable(Controller ctrl, int tabNr, int tabTyp) {
		
		
		TabellenColumns oTC = null;
		
		// Our Tabellenspalten Definition
		oTC = ctrl.getData().getTabellenSpalten().getTabellenColumnNachTabNr(10033, tabTyp);
		if ((oTC == null) || (!oTC.getVersion().equals("1.10"))) {
			
			// gibt es noch nicht, wir erzeugen das jetzt neu
			oTC = new TabellenColumns(10033, tabTyp, "1.10");
			
			if (tabTyp == 0) {
			  oTC.addColumn(0, "createdt", 0, 110, SwingConstants.LEFT, 1);
			  oTC.addColumn(0, "createtime", 1, 105, SwingConstants.LEFT, 2);
			  oTC.addColumn(2, "updatetime", -1, 200, SwingConstants.LEFT, 2);
			  oTC.addColumn(2, "updatedt", -1, 200, SwingConstants.LEFT, 1);
			  oTC.addColumn(4, "standard", 2, 160, SwingConstants.LEFT, 5);
			  oTC.addColumn(5, "wert", 3, 400, SwingConstants.LEFT, 7);
			}
			else if (tabTyp == 1) {
				  // Type 1 shows only the wert column, at position 0 with width 300.
				  oTC.addColumn(5, "wert", 0, 300, SwingConstants.LEFT, 7);
			}
			
			// Tabellen Konfiguration updaten:
			ctrl.getData().getTabellenSpalten().set(oTC);
			
		    // Ab und an müssen jetzt noch manuell Daten gesetzt werden, wenn die Upgrade Nummer hochgesetzt wurde:
			  DataboxTabelle oTab = ctrl.getData().getTabelle(10033, tabTyp);
			  DataboxZeile lzeile;
			  // The lookup and the seeded row both use this exact string, written with a comma as
			  // decimal separator.
			  final String nullWert = "0,00";
			  if (oTab.suchen(5, nullWert) == null) {
				    lzeile = ctrl.newDto();
				    // Create- und Update- Timestamp
				    lzeile.set(0, TmTimestamp.getCurTimeStamp());
				    lzeile.set(2, TmTimestamp.getCurTimeStamp());
				    // Field 4 is the standard column; the seeded row gets "N" there.
				    lzeile.set(4, "N");
				    lzeile.set(5, nullWert );
					  ctrl.getData().add(10033, lzeile); 
				  }
			  
		}
		
		// Unsere Standard Sortierung ausgeben:
		TabellenSortierung oTabSort = ctrl.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(10033, tabTyp);
		if ((oTabSort == null) || (!oTabSort.getVersion().equals("1.04"))) {
		  // Both branches build the same sort; for any other tabTyp the value read above is
		  // written back.
		  if (tabTyp == 0) {
		    TabellenSortierungsFeld [] mSorts = new TabellenSortierungsFeld [1];
		    // Sorts on field 5; the 7 equals the last addColumn argument of the wert column.
		    mSorts[0] = new TabellenSortierungsFeld(5,7);
		    oTabSort = new TabellenSortierung(10033, tabTyp, "1.04", true, mSorts);
		  }
		  else if (tabTyp == 1) {
		    TabellenSortierungsFeld [] mSorts = new TabellenSortierungsFeld [1];
		    mSorts[0] = new TabellenSortierungsFeld(5,7);
		    oTabSort = new TabellenSortierung(10033, tabTyp, "1.04", true, mSorts);
		  }
			// Tabellen Konfiguration updaten:
			ctrl.getData().getTabellenSortierungen().set(oTabSort);			
		}
		
	}

}
