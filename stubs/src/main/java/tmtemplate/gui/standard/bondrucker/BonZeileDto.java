// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.gui.standard.bondrucker;

import tmtemplate.tmUtils.TmString;

/**
 * One line of a receipt. Types: 0 empty line, 1 separator, 2 text left, 3 text centred,
 * 4 string1 left and string2 right. fett 1 = bold.
 */
public class BonZeileDto {

    final TmString text;
    final int typ;
    final int fett;

    public BonZeileDto(TmString text, int typ) {
        this(text, typ, 0);
    }

    public BonZeileDto(TmString text, int typ, int fett) {
        this.text = text;
        this.typ = typ;
        this.fett = fett;
    }
}
