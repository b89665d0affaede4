package melvelia;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;

/**
 * Drives the program's Swing windows from a test thread (under Xvfb). Buttons that open a modal dialog
 * are clicked later on the event thread; the test then finds the showing dialog, fills it and presses
 * its button. Texts are what the user sees (button text or tooltip, label text, window title).
 */
public final class GuiTestHilfe {

    /**
     * Upper limit for every wait in warteBis.
     */
    private static final long WARTEN_MS = 10000;

    private GuiTestHilfe() {
    }

    /** Runs r on the event thread and waits (for work that opens no modal dialog). */
    public static void edt(Runnable r) {
        wert(() -> {
            r.run();
            return null;
        });
    }

    /** Computes a value on the event thread. */
    public static <T> T wert(Supplier<T> s) {
        // On the event thread, run directly, because invokeAndWait cannot be called from that
        // thread.
        if (SwingUtilities.isEventDispatchThread()) {
            return s.get();
        }
        AtomicReference<T> ergebnis = new AtomicReference<>();
        try {
            SwingUtilities.invokeAndWait(() -> ergebnis.set(s.get()));
        } catch (InterruptedException | InvocationTargetException e) {
            // Passes on the cause, so the test sees the exception thrown inside s.
            throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
        }
        return ergebnis.get();
    }

    /** Waits until the condition (checked on the event thread) holds; fails after 10 s. */
    public static void warteBis(BooleanSupplier bedingung) {
        long ende = System.currentTimeMillis() + WARTEN_MS;
        // Checks the condition on the event thread every 50 ms and throws once 10 s have passed.
        while (!wert(bedingung::getAsBoolean)) {
            if (System.currentTimeMillis() > ende) {
                throw new AssertionError("Zeit abgelaufen");
            }
            pause();
        }
    }

    /** The showing window of that class with that title (null: any), waiting for it. */
    public static <T extends Window> T fenster(Class<T> typ, String titel) {
        AtomicReference<T> gefunden = new AtomicReference<>();
        warteBis(() -> {
            for (Window w : Window.getWindows()) {
                if (typ.isInstance(w) && w.isShowing() && (titel == null || titel.equals(titel(w)))) {
                    gefunden.set(typ.cast(w));
                    return true;
                }
            }
            return false;
        });
        return gefunden.get();
    }

    /** The showing edit dialog other than d (one opened from d). */
    public static DialogEinstellung_Edit anderesEdit(Window d) {
        AtomicReference<DialogEinstellung_Edit> e = new AtomicReference<>();
        // compareAndSet keeps the first match. d itself is excluded.
        warteBis(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof DialogEinstellung_Edit
                && w != d && w.isShowing() && e.compareAndSet(null, (DialogEinstellung_Edit) w)));
        return e.get();
    }

    /** Picks the first row of the showing chooser titled titel. */
    public static void waehle(String titel) {
        DialogEinstellungenDict dict = fenster(DialogEinstellungenDict.class, titel);
        JTable t = finde(dict, JTable.class, null);
        // Assumes the table has at least one row.
        edt(() -> t.setRowSelectionInterval(0, 0));
        klicke(dict, "Auswaehlen");
        warteZu(dict);
    }

    /** Closes every window (after a test). */
    public static void schliesseFenster() {
        edt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    /** Waits until the window is closed. */
    public static void warteZu(Window w) {
        warteBis(() -> !w.isShowing());
    }

    /** The first component of that type in c whose text, tooltip or name is text (null: any); null if none. */
    public static <T extends Component> T finde(Container c, Class<T> typ, String text) {
        // Matches against the visible text, the component name or the tooltip.
        return wert(() -> {
            for (T k : alle(c, typ)) {
                if (text == null || text.equals(text(k)) || text.equals(k.getName())
                        || k instanceof JComponent && text.equals(((JComponent) k).getToolTipText())) {
                    return k;
                }
            }
            return null;
        });
    }

    /** finde over all showing windows (also popups). */
    public static <T extends Component> T findeUeberall(Class<T> typ, String text) {
        AtomicReference<T> gefunden = new AtomicReference<>();
        warteBis(() -> {
            for (Window w : Window.getWindows()) {
                // Skips hidden windows. The component itself must also be showing, which excludes
                // ones on hidden tabs.
                T k = w.isShowing() ? finde(w, typ, text) : null;
                if (k != null && k.isShowing()) {
                    gefunden.set(k);
                    return true;
                }
            }
            return false;
        });
        return gefunden.get();
    }

    /** All components of that type in c, in the order of the component tree. */
    public static <T extends Component> List<T> alle(Container c, Class<T> typ) {
        List<T> l = new ArrayList<>();
        // Depth-first, so a parent comes before its children.
        for (Component k : c.getComponents()) {
            if (typ.isInstance(k)) {
                l.add(typ.cast(k));
            }
            if (k instanceof Container) {
                l.addAll(alle((Container) k, typ));
            }
        }
        return l;
    }

    /** Clicks the button of c with that text or tooltip, later on the event thread (it may open a modal dialog). */
    public static void klicke(Container c, String text) {
        AbstractButton b = finde(c, AbstractButton.class, text);
        if (b == null) {
            throw new AssertionError("Kein Knopf " + text);
        }
        // invokeLater returns at once, so a modal dialog opened by the click does not block the
        // test. Callers must wait for its effect.
        SwingUtilities.invokeLater(b::doClick);
    }

    /** Sets the text of a field or area on the event thread. */
    public static void tippe(JTextComponent feld, String text) {
        edt(() -> feld.setText(text));
    }

    /** Double-clicks row zeile of the table (later on the event thread). */
    public static void doppelklick(JTable table, int zeile) {
        SwingUtilities.invokeLater(() -> {
            table.setRowSelectionInterval(zeile, zeile);
            Rectangle r = table.getCellRect(zeile, 0, true);
            // A single MOUSE_CLICKED event with click count 2 goes to the table's listeners, with
            // no press or release.
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                    r.x + 2, r.y + 2, 2, false, MouseEvent.BUTTON1));
        });
    }

    /**
     * Answers the showing message/confirm dialog titled titel: returns its message and presses the button
     * with that text (see ja(), nein(), ok()).
     */
    public static String antworte(String titel, String knopf) {
        Dialog d = fenster(Dialog.class, titel);
        // Expects a JOptionPane inside the dialog.
        String meldung = wert(() -> String.valueOf(finde(d, JOptionPane.class, null).getMessage()));
        klicke(d, knopf);
        warteZu(d);
        return meldung;
    }

    public static String ja() {
        // Button texts come from the look and feel, so they follow its locale.
        return UIManager.getString("OptionPane.yesButtonText");
    }

    public static String nein() {
        return UIManager.getString("OptionPane.noButtonText");
    }

    public static String ok() {
        return UIManager.getString("OptionPane.okButtonText");
    }

    /** Answers the showing file dialog: enters the file and presses its approve button. */
    public static void dateiWaehlen(File datei) {
        JFileChooser fc = findeUeberall(JFileChooser.class, null);
        edt(() -> {
            fc.setSelectedFile(datei);
            // Acts like pressing the approve button, which closes the chooser.
            fc.approveSelection();
        });
    }

    private static String titel(Window w) {
        return w instanceof Dialog ? ((Dialog) w).getTitle() : w instanceof Frame ? ((Frame) w).getTitle() : null;
    }

    private static String text(Component k) {
        return k instanceof AbstractButton ? ((AbstractButton) k).getText()
                : k instanceof JLabel ? ((JLabel) k).getText() : null;
    }

    private static void pause() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that sleep cleared.
            Thread.currentThread().interrupt();
        }
    }
}
