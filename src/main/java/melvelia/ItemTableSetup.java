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
		String tv = "1.02";
		if (columns == null || !columns.getVersion().equals(tv)) {
			columns = new TabellenColumns(2451, variant, tv);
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
			controller.getData().getTabellenSpalten().set(columns);
		}
		TabellenSortierung sort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(2451, variant);
		String sv = "1.02";
		if (sort == null || !sort.getVersion().equals(sv)) {
			if (variant == 0) {
				version = "1.02";
				TabellenSortierungsFeld[] fields1 = new TabellenSortierungsFeld[1];
				fields1[0] = new TabellenSortierungsFeld(4, 6);
				sort = new TabellenSortierung(2451, variant, version, false, fields1);
			} else if (variant == 1) {
				version = "1.02";
				TabellenSortierungsFeld[] fields2 = new TabellenSortierungsFeld[1];
				fields2[0] = new TabellenSortierungsFeld(4, 6);
				sort = new TabellenSortierung(2451, variant, version, false, fields2);
			}
			controller.getData().getTabellenSortierungen().set(sort);
		}
	}
}
