package melvelia.main.einheit;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmTimestamp;

/**
 * Haelt einen eingetippten Umsatzsteuersatz in der Tabelle 10033 fest, wenn es ihn dort noch nicht gibt.
 */
public final class VatRateSaver {

	public static void save(Controller controller, String wert) {
		if (controller.getData().getTabelle(10033, 0).suchen(5, wert) != null) {
			return;
		}
		DataboxZeile zeile = controller.newDto();
		zeile.set(0, TmTimestamp.getCurTimeStamp());
		zeile.set(2, TmTimestamp.getCurTimeStamp());
		zeile.set(4, "N");
		zeile.set(5, wert);
		controller.getData().add(10033, zeile);
	}
}
