package melvelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** The table setups MelveLia.main runs before the main window, in its order, on a fresh data folder. */
class StartSetupTest extends FrischeDaten {

    // table number and variant of each setup call of MelveLia.main
    private static final int[][] TABELLEN = {{2400, 0}, {2400, 1}, {2401, 0}, {2401, 1}, {2410, 0}, {2410, 1},
        {2411, 0}, {2411, 1}, {2450, 0}, {2450, 1}, {2451, 0}, {2451, 1}, {2455, 0}, {2455, 1},
        {10000, 0}, {10000, 1}, {10000, 2}, {10005, 0}, {10005, 1}, {10006, 0}, {10007, 0}, {10007, 1},
        {10008, 0}, {10008, 1}, {10009, 0}, {10009, 1}, {10010, 0}, {10010, 1}, {10011, 0}, {10011, 1},
        {10012, 0}, {10012, 1}, {10016, 0}, {10016, 1}, {10017, 0}, {10017, 1}, {10021, 0}, {10022, 0},
        {10022, 1}, {10030, 0}, {10030, 1}, {10031, 0}, {10031, 1}, {10032, 0}, {10033, 0}, {10033, 1},
        {2430, 0}, {2430, 1}, {2460, 0}, {2460, 1}, {1550, 0}, {1550, 1}};

    private static String zeilen(RestController app) {
        StringBuilder sb = new StringBuilder();
        for (int[] t : TABELLEN) {
            sb.append(t[0]).append('=').append(app.getData().getTabelle(t[0], t[1]).getZeilen().size()).append(' ');
        }
        return sb.toString();
    }

    @Test
    void setupStoresLayoutsAndDefaultRowsOnce() {
        // the fixture's folder holds what one run of the setups stored
        for (int[] t : TABELLEN) {
            assertNotNull(app.getData().getTabellenSpalten().getTabellenColumnNachTabNr(t[0], t[1]), Arrays.toString(t));
        }
        assertEquals(4, app.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(2400, 1).getFelder()[0].getFeld());
        assertEquals(3, app.getData().getTabelle(2400, 0).getZeilen().size());
        assertNotNull(app.getData().getTabelle(10005, 0).suchen(5, "rechnung"));
        assertNotNull(app.getData().getTabelle(10033, 0).suchen(5, "0,00"));

        String vorher = zeilen(app);
        tabellen(app);
        assertEquals(vorher, zeilen(app));

        RestController neu = gespeichert();
        assertEquals(vorher, zeilen(neu));
        tabellen(neu);
        assertEquals(vorher, zeilen(neu));
        assertEquals("J", neu.getData().getTabelle(10005, 1).suchen(5, "rechnung").get(4));
        assertNotNull(neu.getData().getTabellenSpalten().getTabellenColumnNachTabNr(2400, 1));
    }
}
