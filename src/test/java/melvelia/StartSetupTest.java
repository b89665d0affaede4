package melvelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import melvelia.tabelle.KontaktTabellenInit;
import melvelia.tabelle.KundenTabellenInit;
import melvelia.tabelle.RollenTabellenInit;
import melvelia.tables.*;

import tmtemplate.TmTemplate;

/** The table setups MelveLia.main runs before the main window, in its order, on a fresh data folder. */
class StartSetupTest {

    // table number and variant of each setup call of MelveLia.main
    private static final int[][] TABELLEN = {{2400, 0}, {2400, 1}, {2401, 0}, {2401, 1}, {2410, 0}, {2410, 1},
        {2411, 0}, {2411, 1}, {2450, 0}, {2450, 1}, {2451, 0}, {2451, 1}, {2455, 0}, {2455, 1},
        {10000, 0}, {10000, 1}, {10000, 2}, {10005, 0}, {10005, 1}, {10006, 0}, {10007, 0}, {10007, 1},
        {10008, 0}, {10008, 1}, {10009, 0}, {10009, 1}, {10010, 0}, {10010, 1}, {10011, 0}, {10011, 1},
        {10012, 0}, {10012, 1}, {10016, 0}, {10016, 1}, {10017, 0}, {10017, 1}, {10021, 0}, {10022, 0},
        {10022, 1}, {10030, 0}, {10030, 1}, {10031, 0}, {10031, 1}, {10032, 0}, {10033, 0}, {10033, 1},
        {2430, 0}, {2430, 1}, {2460, 0}, {2460, 1}, {1550, 0}, {1550, 1}};

    private static void setup(RestController app) {
        ReservationTableBuilder.setupTables(app, 0, 2400);
        ReservationTableBuilder.setupTables(app, 1, 2400);
        ReservationGrid.ensureTableSetup(app, 2401, 0);
        ReservationGrid.ensureTableSetup(app, 2401, 1);
        OrderTimeGrid.ensureTableSetup(app, 2410, 0);
        OrderTimeGrid.ensureTableSetup(app, 2410, 1);
        CalendarRowBuilder.ensureTables(app, 2411, 0);
        CalendarRowBuilder.ensureTables(app, 2411, 1);
        ProductTableSetup.ensureTables(app, 2450, 0);
        ProductTableSetup.ensureTables(app, 2450, 1);
        ItemTableSetup.ensureTables(app, 2451, 0);
        ItemTableSetup.ensureTables(app, 2451, 1);
        PriceRuleTableSetup.ensureTables(app, 2455, 0);
        PriceRuleTableSetup.ensureTables(app, 2455, 1);
        InvoiceTableSetup.initTable(app, 10000, 0);
        InvoiceTableSetup.initTable(app, 10000, 1);
        InvoiceTableSetup.initTable(app, 10000, 2);
        TypTableSetup.initTable(app, 10005, 0);
        TypTableSetup.initTable(app, 10005, 1);
        StatusTableSetup.initTable(app, 10006, 0);
        TextBlockTableSetup.initTable(app, 10007, 0);
        TextBlockTableSetup.initTable(app, 10007, 1);
        RechnungTabelleSetup.apply(app, 10008, 0);
        RechnungTabelleSetup.apply(app, 10008, 1);
        BarTabelleSetup.apply(app, 10009, 0);
        BarTabelleSetup.apply(app, 10009, 1);
        BankkontoTabelleSetup.apply(app, 10010, 0);
        BankkontoTabelleSetup.apply(app, 10010, 1);
        SpaltenTabelleSetup.apply(app, 10011, 0);
        SpaltenTabelleSetup.apply(app, 10011, 1);
        KasseTabelleSetup.apply(app, 10012, 0);
        KasseTabelleSetup.apply(app, 10012, 1);
        LieferungTabelleSetup.apply(app, 10016, 0);
        LieferungTabelleSetup.apply(app, 10016, 1);
        LieferungTextTabelleSetup.apply(app, 10017, 0);
        LieferungTextTabelleSetup.apply(app, 10017, 1);
        StatusTabelleSetup.apply(app, 10021, 0);
        LetterTemplateTable.upgradeTable(app, 10022, 0);
        LetterTemplateTable.upgradeTable(app, 10022, 1);
        ProductTable.upgradeTable(app, 10030, 0);
        ProductTable.upgradeTable(app, 10030, 1);
        CategoryTable.upgradeTable(app, 10031, 0);
        CategoryTable.upgradeTable(app, 10031, 1);
        ArticleUnitTable.upgradeTable(app, 10032, 0);
        ValueTable.upgradeTable(app, 10033, 0);
        ValueTable.upgradeTable(app, 10033, 1);
        KundenTabellenInit.ensureTableDefaults(app, 2430, 0);
        KundenTabellenInit.ensureTableDefaults(app, 2430, 1);
        RollenTabellenInit.ensureTableDefaults(app, 2460, 0);
        RollenTabellenInit.ensureTableDefaults(app, 2460, 1);
        KontaktTabellenInit.ensureTableDefaults(app, 1550, 0);
        KontaktTabellenInit.ensureTableDefaults(app, 1550, 1);
    }

    private static String zeilen(RestController app) {
        StringBuilder sb = new StringBuilder();
        for (int[] t : TABELLEN) {
            sb.append(t[0]).append('=').append(app.getData().getTabelle(t[0], t[1]).getZeilen().size()).append(' ');
        }
        return sb.toString();
    }

    @Test
    void setupStoresLayoutsAndDefaultRowsOnce(@TempDir File dir) {
        TmTemplate.ARGS_DATA = dir.getPath();
        RestController app = new RestController("tm14_rest", "V2.01.10");
        setup(app);

        for (int[] t : TABELLEN) {
            assertNotNull(app.getData().getTabellenSpalten().getTabellenColumnNachTabNr(t[0], t[1]), Arrays.toString(t));
        }
        assertEquals(4, app.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(2400, 1).getFelder()[0].getFeld());
        assertEquals(3, app.getData().getTabelle(2400, 0).getZeilen().size());
        assertNotNull(app.getData().getTabelle(10005, 0).suchen(5, "rechnung"));
        assertNotNull(app.getData().getTabelle(10033, 0).suchen(5, "0,00"));

        String vorher = zeilen(app);
        setup(app);
        assertEquals(vorher, zeilen(app));

        RestController neu = new RestController("tm14_rest", "V2.01.10");
        assertEquals(vorher, zeilen(neu));
        setup(neu);
        assertEquals(vorher, zeilen(neu));
        assertEquals("J", neu.getData().getTabelle(10005, 1).suchen(5, "rechnung").get(4));
        assertNotNull(neu.getData().getTabellenSpalten().getTabellenColumnNachTabNr(2400, 1));
    }
}
