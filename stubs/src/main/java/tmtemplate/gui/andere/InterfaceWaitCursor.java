// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.gui.andere;

/** A panel that shows the wait cursor during long work (printing, PDF, export). */
public interface InterfaceWaitCursor {
    void setCursorWait();

    void setCursorDefault();
}
