/*
 * Keeps the stored column layout and sort order of table 10032 in step with fixed version strings,
 * and seeds its default rows. upgradeTable reads the saved column set. If it is missing or its
 * version is not "1.09", upgradeTable replaces it and calls addDefaultRows. It then calls
 * translateDataboxTabelle and applies the same version test to the sort order against "1.04".
 * Raising a version string is what makes the next call rebuild that part.
 */
package melvelia.tables;

import java.util.Arrays;
import java.util.List;

import javax.swing.SwingConstants;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmTimestamp;

/**
 * Einheit ist wie eine Kategorie.
 */
final public class ArticleUnitTable {

	static public void upgradeTable(Controller ctrl, int tabNr, int tabTyp) {
		
		// Table type used for every column, row and sort lookup and write below.
		final int unit_tabTyp = 0;
		
		TabellenColumns oTC = null;
		// Our Tabellenspalten Definition
		oTC = ctrl.getData().getTabellenSpalten().getTabellenColumnNachTabNr(10032, unit_tabTyp);
		if ((oTC == null) || (!oTC.getVersion().equals("1.09"))) {

			// gibt es noch nicht, wir erzeugen das jetzt neu
			oTC = new TabellenColumns(10032, unit_tabTyp, "1.09");
			oTC.addColumn(0, "createdt", 0, 110, SwingConstants.LEFT, 1);
			oTC.addColumn(0, "createtime", 1, 105, SwingConstants.LEFT, 2);
			oTC.addColumn(2, "updatetime", -1, 200, SwingConstants.LEFT, 2);
			oTC.addColumn(2, "updatedt", -1, 200, SwingConstants.LEFT, 1);
			oTC.addColumn(4, "standard", 2, 160, SwingConstants.LEFT, 5);
			oTC.addColumn(6, "bezeichnung", 3, 400, SwingConstants.LEFT, 0);

			// Tabellen Konfiguration updaten:
			ctrl.getData().getTabellenSpalten().set(oTC);
			
			// Seeding sits inside the version branch, so rows are only added on a run that
			// rebuilds the column set.
			addDefaultRows(ctrl, 10032, unit_tabTyp);
		}

		// Runs on every call, also when nothing was rebuilt.
		TmTemplate.translateDataboxTabelle(ctrl, 10032, unit_tabTyp, 5, 6);

		
		// Unsere Standard Sortierung ausgeben:
		TabellenSortierung oTabSort = ctrl.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(10032, unit_tabTyp);
		if ((oTabSort == null) || (!oTabSort.getVersion().equals("1.04"))) {
		    TabellenSortierungsFeld [] mSorts = new TabellenSortierungsFeld [1];
		    // Sorts on field 6; the 0 equals the last addColumn argument of the field 6 column
		    // above.
		    mSorts[0] = new TabellenSortierungsFeld(6,0);
		    oTabSort = new TabellenSortierung(10032, unit_tabTyp, "1.04", true, mSorts);
			// Tabellen Konfiguration updaten:
			ctrl.getData().getTabellenSortierungen().set(oTabSort);			
		}

	}

	private static void addDefaultRows(Controller ctrl, int tabNr, int tabTyp) {
		List<String> einheiten = Arrays.asList(
			      "Zzz"
			);
		DataboxTabelle oTab = ctrl.getData().getTabelle(tabNr, tabTyp);
		for(String einheit : einheiten) {
		  // A value already present in field 6 is skipped, so a later rebuild does not add it
		  // twice.
		  if(oTab.suchen(6, einheit) == null) {
		    DataboxZeile oRow = ctrl.newDto();
		    oRow.set(0, TmTimestamp.getCurTimeStamp());
		    oRow.set(6, einheit);
		    ctrl.getData().add(tabNr, oRow);
		  }
		}
	}	

}
