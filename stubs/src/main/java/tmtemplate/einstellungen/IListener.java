// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.einstellungen;

/** Told of a result: a picked row, or the Enter key in a field. */
public interface IListener {
    void updateListener(Object o);
}
