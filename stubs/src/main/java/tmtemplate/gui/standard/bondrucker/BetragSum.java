// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.gui.standard.bondrucker;

import java.util.ArrayList;
import java.util.List;

import tmtemplate.tmUtils.TmBetrag;

/** Sums of net, VAT and gross per VAT rate (amounts in DB form), rates in the order first added. */
public class BetragSum {

    private final List<BetragSumDto> liste = new ArrayList<>();

    public void add(String ustSatz, String netto, String ust, String brutto) {
        BetragSumDto dto = null;
        for (BetragSumDto d : liste) {
            if (d.getUstSatz().equals(ustSatz)) {
                dto = d;
            }
        }
        if (dto == null) {
            dto = new BetragSumDto(ustSatz);
            liste.add(dto);
        }
        dto.sumNetto = dto.sumNetto.plus(TmBetrag.parseDbToTmbetrag_OhneException(netto));
        dto.sumUst = dto.sumUst.plus(TmBetrag.parseDbToTmbetrag_OhneException(ust));
        dto.sumBrutto = dto.sumBrutto.plus(TmBetrag.parseDbToTmbetrag_OhneException(brutto));
    }

    public List<BetragSumDto> getListe() {
        return liste;
    }
}
