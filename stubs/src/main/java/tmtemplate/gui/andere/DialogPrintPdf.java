// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.gui.andere;

import java.awt.Color;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;

import javax.swing.JTable;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmExportTabelle;

/** Prints a list as shown (through the print dialog) or saves it as a PDF file: title, comment, table. */
public class DialogPrintPdf {

    private final Controller controller;
    private final JTable table;
    private final String titel;
    private final InterfaceWaitCursor warten;
    private String kommentar = "";

    public DialogPrintPdf(Controller controller, JTable table, String titel, InterfaceWaitCursor warten) {
        this.controller = controller;
        this.table = table;
        this.titel = titel == null ? "" : titel;
        this.warten = warten;
    }

    /** A line printed under the title. */
    public void setKommentar(String kommentar) {
        this.kommentar = kommentar == null ? "" : kommentar;
    }

    /** Prints the table through the print dialog: the title as header, the comment and page number as footer. */
    public void drucken() {
        try {
            String fuss = kommentar.isEmpty() ? "" : text(kommentar.trim().replace('\n', ' ')) + "   ";
            table.print(JTable.PrintMode.FIT_WIDTH, new MessageFormat(text(titel)), new MessageFormat(fuss + "{0}"),
                    true, null, true);
        } catch (PrinterException e) {
            controller.showFehler(e);
        }
    }

    /** Asks for the file (proposed: the title) and writes the PDF. */
    public void speichernAlsPdf() {
        File f = TmExportTabelle.dateiWaehlen(controller, titel, ".pdf");
        if (f == null) {
            return;
        }
        warten.setCursorWait();
        try {
            schreiben(f);
        } catch (IOException | DocumentException e) {
            controller.showFehler(e);
        } finally {
            warten.setCursorDefault();
        }
    }

    private void schreiben(File f) throws IOException {
        int spalten = table.getColumnCount();
        Document doc = new Document(spalten > 5 ? PageSize.A4.rotate() : PageSize.A4, 36, 36, 36, 36);
        try (FileOutputStream out = new FileOutputStream(f)) {
            PdfWriter.getInstance(doc, out);
            doc.open();
            // the font the program copies into its data folder covers all languages; else Helvetica
            File ttf = new File(controller.getData().getVerz(), "ARIALUNI.TTF");
            BaseFont bf = ttf.exists() ? BaseFont.createFont(ttf.getPath(), BaseFont.IDENTITY_H, BaseFont.EMBEDDED)
                    : BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252, BaseFont.NOT_EMBEDDED);
            doc.add(new Paragraph(titel, new Font(bf, 14, Font.BOLD)));
            if (!kommentar.isEmpty()) {
                doc.add(new Paragraph(kommentar, new Font(bf, 10)));
            }
            doc.add(new Paragraph(" ", new Font(bf, 6)));
            if (spalten > 0) {
                PdfPTable t = new PdfPTable(spalten);
                t.setWidthPercentage(100);
                t.setHeaderRows(1);
                float[] breiten = new float[spalten];
                for (int s = 0; s < spalten; s++) {
                    breiten[s] = Math.max(1, table.getColumnModel().getColumn(s).getWidth());
                    String kopf = String.valueOf(table.getColumnModel().getColumn(s).getHeaderValue());
                    PdfPCell zelle = new PdfPCell(new Phrase(kopf, new Font(bf, 9, Font.BOLD)));
                    zelle.setBackgroundColor(new Color(220, 220, 220));
                    t.addCell(zelle);
                }
                t.setWidths(breiten);
                Font schrift = new Font(bf, 9);
                for (int z = 0; z < table.getRowCount(); z++) {
                    for (int s = 0; s < spalten; s++) {
                        Object wert = table.getValueAt(z, s);
                        PdfPCell zelle = new PdfPCell(new Phrase(wert == null ? "" : wert.toString(), schrift));
                        t.addCell(zelle);
                    }
                }
                doc.add(t);
            }
            doc.close();
        }
    }

    /** The text quoted for a MessageFormat. */
    private static String text(String s) {
        return s.replace("'", "''").replace("{", "'{'").replace("}", "'}'");
    }
}
