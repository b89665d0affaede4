/*
 * Keeps the stored column and sort definitions of table 2451 at the versions written here. Each is
 * looked up per variant, rebuilt only when it is missing or its version string differs, and then
 * saved back through controller.getData(). Variants 0 and 1 receive identical column lists and
 * identical sorts.
 */
package melvelia;

import javax.swing.SwingConstants;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public final class ItemTableSetup {

	public static void ensureTables(Controller controller, int tabId, int variant) {
		String version;
		TabellenColumns columns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(2451, variant);
		String columnsVersion = "1.02";
		// Only columnsVersion is compared, so an edit to the lists below reaches an already stored
		// set only if that string changes too.
		if (columns == null || !columns.getVersion().equals(columnsVersion)) {
			columns = new TabellenColumns(2451, variant, columnsVersion);
			if (variant == 0) {
				columns.addColumn(0, "createdt", 0, 112, SwingConstants.LEFT, 1);
				columns.addColumn(0, "createtime", -1, 100, SwingConstants.LEFT, 2);
				columns.addColumn(2, "updatetime", -1, 100, SwingConstants.LEFT, 2);
				columns.addColumn(2, "updatedt", -1, 100, SwingConstants.LEFT, 1);
				columns.addColumn(4, "nummer", 1, 150, SwingConstants.LEFT, 6);
				columns.addColumn(5, "bezeichnung", 2, 250, SwingConstants.LEFT, 0);
				columns.addColumn(6, "beschreibung", -1, 70, SwingConstants.LEFT, 0);
			} else if (variant == 1) {
				columns.addColumn(0, "createdt", 0, 112, SwingConstants.LEFT, 1);
				columns.addColumn(0, "createtime", -1, 100, SwingConstants.LEFT, 2);
				columns.addColumn(2, "updatetime", -1, 100, SwingConstants.LEFT, 2);
				columns.addColumn(2, "updatedt", -1, 100, SwingConstants.LEFT, 1);
				columns.addColumn(4, "nummer", 1, 150, SwingConstants.LEFT, 6);
				columns.addColumn(5, "bezeichnung", 2, 250, SwingConstants.LEFT, 0);
				columns.addColumn(6, "beschreibung", -1, 70, SwingConstants.LEFT, 0);
			}
			// Any other variant stores a set with no columns under this version.
			controller.getData().getTabellenSpalten().set(columns);
		}
		TabellenSortierung sort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(2451, variant);
		String sortVersion = "1.02";
		// version is given the same "1.02" as sortVersion, so the saved sort passes this check on
		// the next call.
		if (sort == null || !sort.getVersion().equals(sortVersion)) {
			if (variant == 0) {
				version = "1.02";
				TabellenSortierungsFeld[] fields = new TabellenSortierungsFeld[1];
				// 4 and 6 are the first and last arguments of the nummer column.
				fields[0] = new TabellenSortierungsFeld(4, 6);
				sort = new TabellenSortierung(2451, variant, version, false, fields);
			} else if (variant == 1) {
				version = "1.02";
				TabellenSortierungsFeld[] fields = new TabellenSortierungsFeld[1];
				fields[0] = new TabellenSortierungsFeld(4, 6);
				sort = new TabellenSortierung(2451, variant, version, false, fields);
			}
			// For other variants sort is not rebuilt, so the looked-up value, possibly null, is
			// passed to set.
			controller.getData().getTabellenSortierungen().set(sort);
		}
	}
}
