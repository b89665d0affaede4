// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.tmUtils;

/** A form told of changes to its fields (see TmListeners). */
public interface TmListenersInterface {

    /** True once the form is built; changes before that are not reported. */
    boolean isFormInitialisiert();

    void feldeGeaendert(int feld);
}
