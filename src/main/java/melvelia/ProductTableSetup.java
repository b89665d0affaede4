/*
 * Keeps the stored column and sort definitions of table 2450 current for the given variant. Each
 * is rebuilt and saved only when it is missing or its version is not exactly "1.05" for columns or
 * "1.01" for the sort. The two variants list the same fourteen columns. They differ in third
 * arguments, in the bezeichnung width argument (408 versus 200) and in the order of the two update
 * columns, and they also sort differently.
 */
package melvelia;

import javax.swing.SwingConstants;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public final class ProductTableSetup {

	public static void ensureTables(Controller controller, int tableNr, int variant) {
		String sortSignature;
		TabellenColumns tabellenColumns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(2450, variant);
		String tSignatur = "1.05";
		// Only the version is compared, so edits to these lists reach a stored set only with a new
		// tSignatur.
		if (tabellenColumns == null || !tabellenColumns.getVersion().equals(tSignatur)) {
			tabellenColumns = new TabellenColumns(2450, variant, tSignatur);
			// The non-negative third arguments here run 0 to 8 without gaps or repeats. Both
			// right-aligned columns have last argument 7.
			if (variant == 0) {
				tabellenColumns.addColumn(0, "createdt", 0, 112, SwingConstants.LEFT, 1);
				tabellenColumns.addColumn(0, "createtime", -1, 100, SwingConstants.LEFT, 2);
				tabellenColumns.addColumn(2, "updatetime", -1, 100, SwingConstants.LEFT, 2);
				tabellenColumns.addColumn(2, "updatedt", -1, 100, SwingConstants.LEFT, 1);
				tabellenColumns.addColumn(4, "bezeichnung", 3, 408, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(5, "nummer", 2, 70, SwingConstants.LEFT, 6);
				tabellenColumns.addColumn(6, "kategorie", 1, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(7, "umsatzsteuersatz", 5, 120, SwingConstants.RIGHT, 7);
				tabellenColumns.addColumn(8, "normalpreis", 4, 120, SwingConstants.RIGHT, 7);
				tabellenColumns.addColumn(11, "beschreibung", -1, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(12, "zubereitung", -1, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(14, "verfuegbare_menge", 7, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(15, "fuer_bestellungen_verfuegbar", 6, 120, SwingConstants.LEFT, 5);
				tabellenColumns.addColumn(16, "strichcode", 8, 80, SwingConstants.LEFT, 0);
			} else if (variant == 1) {
				// updatedt is added before updatetime, the reverse of variant 0, and only five
				// columns keep non-negative third arguments, 0 to 4.
				tabellenColumns.addColumn(0, "createdt", -1, 112, SwingConstants.LEFT, 1);
				tabellenColumns.addColumn(0, "createtime", -1, 100, SwingConstants.LEFT, 2);
				tabellenColumns.addColumn(2, "updatedt", -1, 100, SwingConstants.LEFT, 1);
				tabellenColumns.addColumn(2, "updatetime", -1, 100, SwingConstants.LEFT, 2);
				tabellenColumns.addColumn(4, "bezeichnung", 2, 200, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(5, "nummer", 1, 70, SwingConstants.LEFT, 6);
				tabellenColumns.addColumn(6, "kategorie", 0, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(7, "umsatzsteuersatz", -1, 120, SwingConstants.RIGHT, 7);
				tabellenColumns.addColumn(8, "normalpreis", 3, 120, SwingConstants.RIGHT, 7);
				tabellenColumns.addColumn(11, "beschreibung", -1, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(12, "zubereitung", -1, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(14, "verfuegbare_menge", -1, 120, SwingConstants.LEFT, 0);
				tabellenColumns.addColumn(15, "fuer_bestellungen_verfuegbar", -1, 120, SwingConstants.LEFT, 5);
				tabellenColumns.addColumn(16, "strichcode", 4, 80, SwingConstants.LEFT, 0);
			}
			// Other variants store an empty set under version "1.05".
			controller.getData().getTabellenSpalten().set(tabellenColumns);
		}
		TabellenSortierung sort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(2450, variant);
		String sortVersion = "1.01";
		if (sort == null || !sort.getVersion().equals(sortVersion)) {
			if (variant == 0) {
				sortSignature = "1.01";
				TabellenSortierungsFeld[] sortFields = new TabellenSortierungsFeld[1];
				// Unlike the variant 1 sort below, this one passes false.
				sortFields[0] = new TabellenSortierungsFeld(6, 6);
				sort = new TabellenSortierung(2450, variant, sortSignature, false, sortFields);
			} else if (variant == 1) {
				sortSignature = "1.01";
				TabellenSortierungsFeld[] sortFields = new TabellenSortierungsFeld[1];
				// 4 and 0 are the first and last arguments of the bezeichnung column.
				sortFields[0] = new TabellenSortierungsFeld(4, 0);
				sort = new TabellenSortierung(2450, variant, sortSignature, true, sortFields);
			}
			// For other variants the looked-up sort, possibly null, is passed to set unchanged.
			controller.getData().getTabellenSortierungen().set(sort);
		}
	}
}
