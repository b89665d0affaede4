// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.tmUtils;

import java.awt.Color;

/** The framework's colours for chart series. */
public class TmColor {

    public static final Color GREEN = new Color(0x2E, 0x9E, 0x3A);
    public static final Color BLUE = new Color(0x1F, 0x5F, 0xC0);
    public static final Color ORANGE = new Color(0xF0, 0x8C, 0x00);
    public static final Color RED = new Color(0xD0, 0x20, 0x20);
    public static final Color CYAN = new Color(0x00, 0xA8, 0xC0);
    public static final Color GRAY = new Color(0x80, 0x80, 0x80);
    public static final Color YELLOW = new Color(0xE0, 0xC8, 0x00);
}
