// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungen;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.databox.tabelle.TabellenSpalten;
import tmtemplate.tmUtils.TmString;

/**
 * The data of one installation: one tab-separated text file per table (tNNN.txt), one file for the column
 * layouts and sorts (layouts.txt), templates under vorlagen/. Every change is written at once.
 */
public class Data {

    private static File aktuellesVerz;

    private final Controller controller;
    private final File verz;
    private final Map<Integer, List<DataboxZeile>> tabellen = new HashMap<>();
    private final TabellenSpalten spalten = new TabellenSpalten(this);
    private final TabellenSortierungen sortierungen = new TabellenSortierungen(this);
    private boolean laden;

    public Data(Controller controller, File verz) {
        this.controller = controller;
        this.verz = verz;
        verz.mkdirs();
        aktuellesVerz = verz;
        ladenLayouts();
    }

    public File getVerz() {
        return verz;
    }

    public DataboxTabelle getTabelle(int tabNr, int variante) {
        return new DataboxTabelle(zeilen(tabNr));
    }

    /** Adds the row (keeping its id; a row without one gets a fresh id) and writes the table. */
    public void add(int tabNr, DataboxZeile z) {
        if (z.getId() == 0) {
            z.setId(controller.newDto().getId());
        }
        zeilen(tabNr).add(z);
        speichern(tabNr);
    }

    /** Replaces the row of the same id (appends it when absent) and writes the table. */
    public void updateTabelle(int tabNr, DataboxZeile z) {
        List<DataboxZeile> l = zeilen(tabNr);
        for (int i = 0; i < l.size(); i++) {
            if (l.get(i).getId() == z.getId()) {
                l.set(i, z);
                speichern(tabNr);
                return;
            }
        }
        add(tabNr, z);
    }

    public void remove(int tabNr, DataboxZeile z) {
        zeilen(tabNr).removeIf(x -> x.getId() == z.getId());
        speichern(tabNr);
    }

    public TabellenSpalten getTabellenSpalten() {
        return spalten;
    }

    public TabellenSortierungen getTabellenSortierungen() {
        return sortierungen;
    }

    public DataVorlagen getDataVorlagen() {
        return new DataVorlagen();
    }

    /** Templates (name, text) kept as files under vorlagen/ of the data folder; a stored one is kept. */
    public class DataVorlagen {
        public void initVorlagen(Controller c, List<TmString> vorlagen) {
            File dir = new File(verz, "vorlagen");
            dir.mkdirs();
            for (TmString v : vorlagen) {
                File f = new File(dir, v.getString1());
                if (!f.exists()) {
                    schreiben(f, v.getString2() == null ? "" : v.getString2());
                }
            }
        }
    }

    /** Copies a resource of the program into the data folder once; a resource that is absent is skipped. */
    public static void kopieDatei_nach_DataVerz(Class<?> c, String resVerz, String name) {
        if (aktuellesVerz == null) {
            return;
        }
        File ziel = new File(aktuellesVerz, name);
        try (InputStream in = c.getResourceAsStream(resVerz + name)) {
            if (in != null && !ziel.exists()) {
                Files.copy(in, ziel.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private List<DataboxZeile> zeilen(int tabNr) {
        List<DataboxZeile> l = tabellen.get(tabNr);
        if (l == null) {
            l = new ArrayList<>();
            tabellen.put(tabNr, l);
            File f = datei(tabNr);
            if (f.exists()) {
                for (String zeile : lesen(f)) {
                    String[] t = zeile.split("\t", -1);
                    DataboxZeile z = new DataboxZeile(Integer.parseInt(t[0]));
                    for (int i = 1; i < t.length && i <= DataboxZeile.ANZAHL_FELDER; i++) {
                        if (!t[i].isEmpty()) {
                            z.set(i - 1, unescape(t[i]));
                        }
                    }
                    l.add(z);
                }
            }
        }
        return l;
    }

    private File datei(int tabNr) {
        return new File(verz, "t" + tabNr + ".txt");
    }

    private void speichern(int tabNr) {
        StringBuilder sb = new StringBuilder();
        for (DataboxZeile z : zeilen(tabNr)) {
            sb.append(z.getId());
            int letztes = DataboxZeile.ANZAHL_FELDER - 1;
            while (letztes >= 0 && z.get(letztes).isEmpty()) {
                letztes--;
            }
            for (int i = 0; i <= letztes; i++) {
                sb.append('\t').append(escape(z.get(i)));
            }
            sb.append('\n');
        }
        schreiben(datei(tabNr), sb.toString());
    }

    public void speichernLayouts() {
        if (laden) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (TabellenColumns tc : spalten.alle()) {
            sb.append(join("C", tc.getTabNr(), tc.getVariante(), tc.getVersion()));
            for (TabellenColumns.Spalte s : tc.getSpalten()) {
                sb.append(join("c", s.feld, s.name, s.position, s.breite, s.ausrichtung, s.typ, s.intern));
            }
        }
        for (TabellenSortierung ts : sortierungen.alle()) {
            sb.append(join("S", ts.getTabNr(), ts.getVariante(), ts.getVersion(), ts.isAufsteigend()));
            for (TabellenSortierungsFeld f : ts.getFelder()) {
                sb.append(join("f", f.getFeld(), f.getTyp()));
            }
        }
        schreiben(new File(verz, "layouts.txt"), sb.toString());
    }

    private void ladenLayouts() {
        File f = new File(verz, "layouts.txt");
        if (!f.exists()) {
            return;
        }
        laden = true;
        TabellenColumns tc = null;
        String[] s = null;
        List<TabellenSortierungsFeld> felder = new ArrayList<>();
        List<String> zeilen = lesen(f);
        zeilen.add("E");
        for (String zeile : zeilen) {
            String[] t = zeile.split("\t", -1);
            for (int i = 0; i < t.length; i++) {
                t[i] = unescape(t[i]);
            }
            if (!t[0].equals("f") && s != null) {
                sortierungen.set(new TabellenSortierung(Integer.parseInt(s[1]), Integer.parseInt(s[2]), s[3],
                        Boolean.parseBoolean(s[4]), felder.toArray(new TabellenSortierungsFeld[0])));
                s = null;
            }
            if (t[0].equals("C")) {
                tc = new TabellenColumns(Integer.parseInt(t[1]), Integer.parseInt(t[2]), t[3]);
                spalten.set(tc);
            } else if (t[0].equals("c")) {
                tc.addColumn(Integer.parseInt(t[1]), t[2], Integer.parseInt(t[3]), Integer.parseInt(t[4]),
                        Integer.parseInt(t[5]), Integer.parseInt(t[6]), Boolean.parseBoolean(t[7]));
            } else if (t[0].equals("S")) {
                s = t;
                felder.clear();
            } else if (t[0].equals("f")) {
                felder.add(new TabellenSortierungsFeld(Integer.parseInt(t[1]), Integer.parseInt(t[2])));
            }
        }
        laden = false;
    }

    private static String join(Object... teile) {
        StringBuilder sb = new StringBuilder();
        for (Object o : teile) {
            if (sb.length() > 0) {
                sb.append('\t');
            }
            sb.append(escape(String.valueOf(o)));
        }
        return sb.append('\n').toString();
    }

    static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n").replace("\r", "\\r");
    }

    static String unescape(String s) {
        if (s.indexOf('\\') < 0) {
            return s;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (ch == '\\' && i + 1 < s.length()) {
                char n = s.charAt(++i);
                sb.append(n == 't' ? '\t' : n == 'n' ? '\n' : n == 'r' ? '\r' : n);
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    private static List<String> lesen(File f) {
        try {
            List<String> l = new ArrayList<>();
            for (String z : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
                if (!z.isEmpty()) {
                    l.add(z);
                }
            }
            return l;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    static void schreiben(File f, String inhalt) {
        try {
            Files.write(f.toPath(), inhalt.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
