/*
 * Keeps the stored column and sort definitions of table 2455 at "1.03" for columns and "1.02" for
 * the sort. Each is rebuilt for the given variant only when it is missing or its version string
 * differs. Both variants list the same fifteen columns, differing only in the third argument, and
 * both sort by the same field.
 */
package melvelia;

import javax.swing.SwingConstants;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public final class PriceRuleTableSetup {

	public static void ensureTables(Controller controller, int tableNr, int variant) {
		String sortSignature;
		TabellenColumns tabellenColumns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(2455, variant);
		String tSignatur = "1.03";
		// Only the version strings are compared, so a column change here reaches stored sets only
		// with a new tSignatur.
		if (tabellenColumns == null || !tabellenColumns.getVersion().equals(tSignatur)) {
			tabellenColumns = new TabellenColumns(2455, variant, tSignatur);
			// The non-negative third arguments run 0 to 10 without gaps or repeats, and the seven
			// jeden_ columns take 4 to 10 in order. beschreibung and every create and update
			// column except createdt get -1.
			if (variant == 0) {
				tabellenColumns.addColumn(0, "createdt", 0, 112, SwingConstants.LEFT, 1);
				tabellenColumns.addColumn(0, "createtime", -1, 100, SwingConstants.LEFT, 2);
				tabellenColumns.addColumn(2, "updatetime", -1, 100, SwingConstants.LEFT, 2);
				tabellenColumns.addColumn(2, "updatedt", -1, 100, SwingConstants.LEFT, 1);
				tabellenColumns.addColumn(4, "preiskategorie", 2, 160, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(5, "prioritaet", 1, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(6, "beschreibung", -1, 200, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(7, "genaue_angabe", 3, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(8, "jeden_montag", 4, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(9, "jeden_dienstag", 5, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(10, "jeden_mittwoch", 6, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(11, "jeden_donnerstag", 7, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(12, "jeden_freitag", 8, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(13, "jeden_samstag", 9, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(14, "jeden_sonntag", 10, 120, SwingConstants.LEFT, 0);
			} else if (variant == 1) {
				// Only prioritaet (0) and preiskategorie (1) keep non-negative third arguments;
				// every other column gets -1.
				tabellenColumns.addColumn(0, "createdt", -1, 112, SwingConstants.LEFT, 1);
				tabellenColumns.addColumn(0, "createtime", -1, 100, SwingConstants.LEFT, 2);
				tabellenColumns.addColumn(2, "updatetime", -1, 100, SwingConstants.LEFT, 2);
				tabellenColumns.addColumn(2, "updatedt", -1, 100, SwingConstants.LEFT, 1);
				tabellenColumns.addColumn(4, "preiskategorie", 1, 160, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(5, "prioritaet", 0, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(6, "beschreibung", -1, 200, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(7, "genaue_angabe", -1, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(8, "jeden_montag", -1, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(9, "jeden_dienstag", -1, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(10, "jeden_mittwoch", -1, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(11, "jeden_donnerstag", -1, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(12, "jeden_freitag", -1, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(13, "jeden_samstag", -1, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(14, "jeden_sonntag", -1, 120, SwingConstants.LEFT, 0);
			}
			// Other variants store an empty column set under the current version.
			controller.getData().getTabellenSpalten().set(tabellenColumns);
		}
		TabellenSortierung sort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(2455, variant);
		String sortVersion = "1.02";
		if (sort == null || !sort.getVersion().equals(sortVersion)) {
			if (variant == 0) {
				// sortSignature equals sortVersion, so the next call finds the stored sort current
				// and leaves it as is.
				sortSignature = "1.02";
				TabellenSortierungsFeld[] sortFields = new TabellenSortierungsFeld[1];
				sortFields[0] = new TabellenSortierungsFeld(6, 6);
				sort = new TabellenSortierung(2455, variant, sortSignature, false, sortFields);
			} else if (variant == 1) {
				sortSignature = "1.02";
				TabellenSortierungsFeld[] sortFields = new TabellenSortierungsFeld[1];
				sortFields[0] = new TabellenSortierungsFeld(6, 6);
				sort = new TabellenSortierung(2455, variant, sortSignature, false, sortFields);
			}
			// For other variants no sort is built, and the looked-up one, possibly null, is passed
			// to set.
			controller.getData().getTabellenSortierungen().set(sort);
		}
	}
}
