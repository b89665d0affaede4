// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.gui.menues;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JMenuItem;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmExportTabelle;

/** The Extras menu's items of the framework. */
public class MenuExtra {

    /** Saves a picture of the main window as a PNG file chosen by the user. */
    public static JMenuItem getMenuScreenshot(Controller c) {
        JMenuItem item = new JMenuItem(c.s("screenshot"));
        item.addActionListener(e -> {
            JFrame f = c.getGui();
            BufferedImage bild = new BufferedImage(f.getWidth(), f.getHeight(), BufferedImage.TYPE_INT_RGB);
            f.paint(bild.getGraphics());
            File ziel = TmExportTabelle.dateiWaehlen(c, "screenshot", ".png");
            if (ziel == null) {
                return;
            }
            try {
                ImageIO.write(bild, "png", ziel);
            } catch (IOException ex) {
                c.showFehler(ex);
            }
        });
        return item;
    }
}
