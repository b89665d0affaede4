// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.gui.menues;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmTimestamp;

/** The File menu's items of the framework: import of CSV files into tables, backup and restore, exit. */
public class MenuFile {

    public static JMenu getMenuImport(Controller c) {
        return new JMenu(c.s("import"));
    }

    /**
     * Adds an item that imports a CSV file (';'-separated, header line of column titles, as the list export writes
     * it) into table tabNr: each column whose title is a column of the table's layout fills that cell (cells below
     * anzahlFelder), each line becomes a new row.
     */
    public static void addTabelle(Controller c, JMenu menu, int tabNr, int anzahlFelder, String titel, IListener nachImport) {
        JMenuItem item = new JMenuItem(titel);
        item.addActionListener(e -> {
            JFileChooser fc = new JFileChooser();
            if (fc.showOpenDialog(c.getGui()) != JFileChooser.APPROVE_OPTION) {
                return;
            }
            try {
                int anzahl = importieren(c, tabNr, anzahlFelder, fc.getSelectedFile());
                JOptionPane.showMessageDialog(c.getGui(), c.s("importiert") + ": " + anzahl);
                if (nachImport != null) {
                    nachImport.updateListener(null);
                }
            } catch (IOException ex) {
                c.showFehler(ex);
            }
        });
        menu.add(item);
    }

    /** Imports the file's lines as new rows; returns their count. */
    public static int importieren(Controller c, int tabNr, int anzahlFelder, File datei) throws IOException {
        List<String> zeilen = Files.readAllLines(datei.toPath(), StandardCharsets.UTF_8);
        if (zeilen.isEmpty()) {
            return 0;
        }
        List<String> kopf = felder(zeilen.get(0));
        TabellenColumns.Spalte[] spalten = new TabellenColumns.Spalte[kopf.size()];
        for (int variante = 0; variante < 10; variante++) {
            TabellenColumns tc = c.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, variante);
            for (int i = 0; tc != null && i < kopf.size(); i++) {
                for (TabellenColumns.Spalte s : tc.getSpalten()) {
                    if (spalten[i] == null && s.typ != 1 && s.typ != 2 && s.feld < anzahlFelder
                            && c.s(s.name).equals(kopf.get(i))) {
                        spalten[i] = s;
                    }
                }
            }
        }
        int anzahl = 0;
        for (String zeile : zeilen.subList(1, zeilen.size())) {
            if (zeile.isBlank()) {
                continue;
            }
            List<String> werte = felder(zeile);
            DataboxZeile z = c.newDto();
            z.set(0, TmTimestamp.getCurTimeStamp());
            z.set(2, TmTimestamp.getCurTimeStamp());
            for (int i = 0; i < werte.size() && i < spalten.length; i++) {
                if (spalten[i] != null) {
                    z.set(spalten[i].feld, dbWert(c, spalten[i].typ, werte.get(i)));
                }
            }
            c.getData().add(tabNr, z);
            anzahl++;
        }
        return anzahl;
    }

    private static String dbWert(Controller c, int typ, String wert) {
        if (wert.isEmpty()) {
            return wert;
        }
        switch (typ) {
            case 3:
                return TmDatum.guiToDb_onheNull(c, wert);
            case 5:
                return wert.equals(c.s("ja")) || wert.equals("J") ? "J" : "N";
            case 7:
                return TmBetrag.parseGuiToTmbetrag_OhneException(c, wert).toString();
            default:
                return wert;
        }
    }

    /** The fields of one CSV line: ';'-separated, a field in double quotes may hold ';' and doubled quotes. */
    private static List<String> felder(String zeile) {
        List<String> l = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        boolean inQuotes = false;
        for (int i = 0; i < zeile.length(); i++) {
            char ch = zeile.charAt(i);
            if (ch == '"') {
                if (inQuotes && i + 1 < zeile.length() && zeile.charAt(i + 1) == '"') {
                    sb.append('"');
                    i++;
                } else {
                    inQuotes = !inQuotes;
                }
            } else if (ch == ';' && !inQuotes) {
                l.add(sb.toString());
                sb.setLength(0);
            } else {
                sb.append(ch);
            }
        }
        l.add(sb.toString());
        return l;
    }

    /** Backup: save the data folder as a zip file; restore: the folder as the zip holds it (the program then ends). */
    public static JMenu getMenuSicherung(Controller c) {
        JMenu menu = new JMenu(c.s("sicherung"));
        JMenuItem sichern = new JMenuItem(c.s("sicherung_erstellen"));
        sichern.addActionListener(e -> {
            JFileChooser fc = new JFileChooser();
            fc.setSelectedFile(new File(c.getVerzName() + "_" + TmDatum.dateToDb(new java.util.Date()) + ".zip"));
            if (fc.showSaveDialog(c.getGui()) == JFileChooser.APPROVE_OPTION) {
                try {
                    sichern(c, fc.getSelectedFile());
                } catch (IOException ex) {
                    c.showFehler(ex);
                }
            }
        });
        JMenuItem wiederherstellen = new JMenuItem(c.s("sicherung_wiederherstellen"));
        wiederherstellen.addActionListener(e -> {
            JFileChooser fc = new JFileChooser();
            if (fc.showOpenDialog(c.getGui()) == JFileChooser.APPROVE_OPTION
                    && JOptionPane.showConfirmDialog(c.getGui(), c.s("sicherung_wiederherstellen") + "?", "",
                            JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                try {
                    wiederherstellen(c, fc.getSelectedFile());
                    JOptionPane.showMessageDialog(c.getGui(), c.s("programm_neu_starten"));
                    System.exit(0);
                } catch (IOException ex) {
                    c.showFehler(ex);
                }
            }
        });
        menu.add(sichern);
        menu.add(wiederherstellen);
        return menu;
    }

    public static void sichern(Controller c, File zip) throws IOException {
        Path verz = c.getData().getVerz().toPath();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (Path p : (Iterable<Path>) Files.walk(verz).filter(Files::isRegularFile)::iterator) {
                out.putNextEntry(new ZipEntry(verz.relativize(p).toString().replace(File.separatorChar, '/')));
                Files.copy(p, out);
                out.closeEntry();
            }
        }
    }

    public static void wiederherstellen(Controller c, File zip) throws IOException {
        Path verz = c.getData().getVerz().toPath().normalize();
        Set<Path> gesichert = new HashSet<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                Path ziel = verz.resolve(e.getName()).normalize();
                if (!ziel.startsWith(verz) || e.isDirectory()) {
                    continue;
                }
                Files.createDirectories(ziel.getParent());
                Files.copy(in, ziel, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                gesichert.add(ziel);
            }
        }
        // the files written after the backup go: the folder is as it was then
        try (Stream<Path> dateien = Files.walk(verz)) {
            for (Path p : dateien.filter(d -> Files.isRegularFile(d) && !gesichert.contains(d))
                    .collect(Collectors.toList())) {
                Files.delete(p);
            }
        }
    }

    public static JMenuItem getMenuBeenden(Controller c) {
        JMenuItem item = new JMenuItem(c.s("beenden"));
        item.addActionListener(e -> System.exit(0));
        return item;
    }
}
