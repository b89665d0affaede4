// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.startfenster;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/** A panel that paints one image at its own size. */
public class ImagePanel extends JPanel {

    private final Image image;

    public ImagePanel(Image image) {
        this.image = image;
        setPreferredSize(new Dimension(Math.max(image.getWidth(null), 1), Math.max(image.getHeight(null), 1)));
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.drawImage(image, 0, 0, this);
    }
}
