// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.gui.standard.bondrucker;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.List;

import tmtemplate.Controller;

/** Prints receipt lines on a narrow (80 mm) receipt through java.awt.print, after the print dialog. */
public class TmBonDrucker implements Printable {

    private static final double BREITE = 80 / 25.4 * 72;
    private static final double RAND = 8;
    private static final int ZEILENHOEHE = 12;

    private final Controller controller;
    private final List<BonZeileDto> zeilen;
    private final String info;

    public TmBonDrucker(Controller controller, List<BonZeileDto> zeilen, String info) {
        this.controller = controller;
        this.zeilen = zeilen;
        this.info = info;
    }

    public void drucken() {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setJobName(info);
        PageFormat pf = job.defaultPage();
        Paper paper = new Paper();
        double hoehe = 2 * RAND + (zeilen.size() + 1) * ZEILENHOEHE;
        paper.setSize(BREITE, hoehe);
        paper.setImageableArea(RAND, RAND, BREITE - 2 * RAND, hoehe - 2 * RAND);
        pf.setOrientation(PageFormat.PORTRAIT);
        pf.setPaper(paper);
        job.setPrintable(this, pf);
        try {
            if (job.printDialog()) {
                job.print();
            }
        } catch (PrinterException e) {
            controller.showFehler(e);
        }
    }

    @Override
    public int print(Graphics g, PageFormat pf, int seite) {
        if (seite > 0) {
            return NO_SUCH_PAGE;
        }
        Graphics2D g2 = (Graphics2D) g;
        g2.translate(pf.getImageableX(), pf.getImageableY());
        int breite = (int) pf.getImageableWidth();
        int y = ZEILENHOEHE;
        for (BonZeileDto z : zeilen) {
            g2.setFont(new Font(Font.SANS_SERIF, z.fett == 1 ? Font.BOLD : Font.PLAIN, 8));
            FontMetrics fm = g2.getFontMetrics();
            String s1 = z.text == null || z.text.getString1() == null ? "" : z.text.getString1();
            String s2 = z.text == null || z.text.getString2() == null ? "" : z.text.getString2();
            if (z.typ == 1) {
                g2.drawLine(0, y - ZEILENHOEHE / 3, breite, y - ZEILENHOEHE / 3);
            } else if (z.typ == 2) {
                g2.drawString(s1, 0, y);
            } else if (z.typ == 3) {
                g2.drawString(s1, (breite - fm.stringWidth(s1)) / 2, y);
            } else if (z.typ == 4) {
                g2.drawString(s1, 0, y);
                g2.drawString(s2, breite - fm.stringWidth(s2), y);
            }
            y += ZEILENHOEHE;
        }
        return PAGE_EXISTS;
    }
}
