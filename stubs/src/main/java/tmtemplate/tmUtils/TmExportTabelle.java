// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.tmUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JFileChooser;
import javax.swing.JTable;

import tmtemplate.Controller;

/** Exports a list as the user sees it (shown columns and rows, cells as shown) to a ;-separated CSV file. */
public class TmExportTabelle {

    /** Asks for the file (proposed: the title as file name) and writes the table. */
    public static void export(Controller c, JTable table, String titel) {
        File f = dateiWaehlen(c, titel, ".csv");
        if (f == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int s = 0; s < table.getColumnCount(); s++) {
            Object kopf = table.getColumnModel().getColumn(s).getHeaderValue();
            sb.append(s == 0 ? "" : ";").append(feld(String.valueOf(kopf)));
        }
        sb.append("\r\n");
        for (int z = 0; z < table.getRowCount(); z++) {
            for (int s = 0; s < table.getColumnCount(); s++) {
                Object wert = table.getValueAt(z, s);
                sb.append(s == 0 ? "" : ";").append(feld(wert == null ? "" : wert.toString()));
            }
            sb.append("\r\n");
        }
        try {
            Files.write(f.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            c.showFehler(e);
        }
    }

    /** A save dialog proposing the title (cleaned of / \ : * ? " < > |) with that ending; null when cancelled. */
    public static File dateiWaehlen(Controller c, String titel, String endung) {
        JFileChooser fc = new JFileChooser();
        fc.setSelectedFile(new File(titel.replaceAll("[/\\\\:*?\"<>|]", "") + endung));
        if (fc.showSaveDialog(c.getGui()) != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        File f = fc.getSelectedFile();
        return f.getName().toLowerCase().endsWith(endung) ? f : new File(f.getPath() + endung);
    }

    private static String feld(String s) {
        if (s.contains(";") || s.contains("\"") || s.contains("\n") || s.contains("\r")) {
            return "\"" + s.replace("\"", "\"\"") + "\"";
        }
        return s;
    }
}
