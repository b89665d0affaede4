/*
 * Keeps the column layout and sort order of table 10030 in step with version strings, for tabTyp 0
 * and 1. The column set is rebuilt when it is missing or not "1.22", and the sort order when it is
 * missing or not "1.05". Unlike the other tables here, it seeds no rows and makes no translation
 * call.
 */
package melvelia.tables;

import javax.swing.SwingConstants;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

final public class ProductTable {
	
	static public void upgradeTable(Controller ctrl, int tabNr, int tabTyp) {
		
		
		TabellenColumns oTC = null;
		
		// Our Tabellenspalten Definition
		oTC = ctrl.getData().getTabellenSpalten().getTabellenColumnNachTabNr(10030, tabTyp);
		if ((oTC == null) || (!oTC.getVersion().equals("1.22"))) {
			
			// gibt es noch nicht, wir erzeugen das jetzt neu
			oTC = new TabellenColumns(10030, tabTyp, "1.22");
			
			// Both types map the same fields 0 to 10 and differ only in positions and widths. For
			// example, kategorie is at position 1 with width 240 in type 0, and at position 0 with
			// width 108 in type 1.
			if (tabTyp == 0) {
			  oTC.addColumn(0, "createtime", -1, 200, SwingConstants.LEFT, 2); //extra element
			  oTC.addColumn(0, "createdt", 0, 168, SwingConstants.LEFT, 1);
			  oTC.addColumn(2, "updatetime", -1, 200, SwingConstants.LEFT, 2); //extra element
			  oTC.addColumn(2, "updatedt", -1, 200, SwingConstants.LEFT, 1);
			  oTC.addColumn(4, "bezeichnung", 2, 463, SwingConstants.LEFT, 0);
			  oTC.addColumn(5, "typ", -1, 240, SwingConstants.LEFT, 0);
			  // The right-aligned columns preis, faktor and umsatzsteuersatz all take 7 as their
			  // last argument.
			  oTC.addColumn(6, "preis", 3, 127, SwingConstants.RIGHT, 7);
			  oTC.addColumn(7, "faktor", 4, 88, SwingConstants.RIGHT, 7);
			  oTC.addColumn(8, "einheit", 5, 194, SwingConstants.LEFT, 0);
			  oTC.addColumn(9, "kategorie", 1, 240, SwingConstants.LEFT, 0);
			  oTC.addColumn(10, "umsatzsteuersatz", 6, 132, SwingConstants.RIGHT, 7);
			}
			else if (tabTyp == 1) {
			  // Here the date entry of each timestamp field comes before the time entry, the
			  // reverse of type 0.
			  oTC.addColumn(0, "createdt", -1, 168, SwingConstants.LEFT, 1);
			  oTC.addColumn(0, "createtime", -1, 200, SwingConstants.LEFT, 2); //extra element
			  oTC.addColumn(2, "updatedt", -1, 200, SwingConstants.LEFT, 1);
			  oTC.addColumn(2, "updatetime", -1, 200, SwingConstants.LEFT, 2); //extra element
			  oTC.addColumn(4, "bezeichnung", 1, 191, SwingConstants.LEFT, 0);
			  // typ has position -1 in both types, as do both update entries.
			  oTC.addColumn(5, "typ", -1, 240, SwingConstants.LEFT, 0);
			  oTC.addColumn(6, "preis", 2, 107, SwingConstants.RIGHT, 7);
			  oTC.addColumn(7, "faktor", 3, 71, SwingConstants.RIGHT, 7);
			  oTC.addColumn(8, "einheit", 4, 76, SwingConstants.LEFT, 0);
			  oTC.addColumn(9, "kategorie", 0, 108, SwingConstants.LEFT, 0);
			  oTC.addColumn(10, "umsatzsteuersatz", -1, 132, SwingConstants.RIGHT, 7);
			}
			
			// Tabellen Konfiguration updaten:
			ctrl.getData().getTabellenSpalten().set(oTC);
		}
	
		
		// Unsere Standard Sortierung ausgeben:
		TabellenSortierung oTabSort = ctrl.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(10030, tabTyp);
		if ((oTabSort == null) || (!oTabSort.getVersion().equals("1.05"))) {
		  // Both branches sort on field 4, bezeichnung, with 0 matching that column's last
		  // argument. For any other tabTyp, the value read above is written back.
		  if (tabTyp == 0) {
		    TabellenSortierungsFeld [] mSorts = new TabellenSortierungsFeld [1];
		    mSorts[0] = new TabellenSortierungsFeld(4,0);
		    oTabSort = new TabellenSortierung(10030, tabTyp, "1.05", false, mSorts);
		  }
		  else if (tabTyp == 1) {
		    TabellenSortierungsFeld [] mSorts = new TabellenSortierungsFeld [1];
		    mSorts[0] = new TabellenSortierungsFeld(4,0);
		    oTabSort = new TabellenSortierung(10030, tabTyp, "1.05", false, mSorts);
		  }
			// Tabellen Konfiguration updaten:
			ctrl.getData().getTabellenSortierungen().set(oTabSort);			
		}
		
	}

}
