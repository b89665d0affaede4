// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.gui.standard.bondrucker;

import tmtemplate.tmUtils.TmBetrag;

/** The sums of one VAT rate. */
public class BetragSumDto {

    private final String ustSatz;
    TmBetrag sumNetto = new TmBetrag();
    TmBetrag sumUst = new TmBetrag();
    TmBetrag sumBrutto = new TmBetrag();

    BetragSumDto(String ustSatz) {
        this.ustSatz = ustSatz;
    }

    public String getUstSatz() {
        return ustSatz;
    }

    public TmBetrag getSumNetto() {
        return sumNetto;
    }

    public TmBetrag getSumUst() {
        return sumUst;
    }

    public TmBetrag getSumBrutto() {
        return sumBrutto;
    }
}
