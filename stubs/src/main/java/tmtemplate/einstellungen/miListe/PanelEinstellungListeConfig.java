// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.einstellungen.miListe;

import java.awt.Dimension;

/**
 * How PE_TAB shows a list: table number and variant, tree name and icon, which buttons and filters are
 * hidden, single or multiple selection, the cell listed when asking before a delete, the dialog size.
 */
public class PanelEinstellungListeConfig {

    private String jtreeName = "";
    private String jtreeIcon;
    private int tabelleNummer;
    private int tabellenVariante;
    private boolean filter1Hide;
    private boolean filter2Hide;
    private boolean multiSelect = true;
    private boolean panelDetailHide;
    private int feldNoDel = 4;
    private boolean buttonCreateHide;
    private boolean buttonEditHide;
    private boolean buttonDeleteHide;
    private boolean buttonDublHide;
    private boolean buttonRefreshHide;
    private boolean buttonPrintHide;
    private boolean buttonExportHide;
    private boolean buttonPDFHide;
    private Dimension dialogSize = new Dimension(700, 600);

    public String getJtreeName() {
        return jtreeName;
    }

    public void setJtreeName(String jtreeName) {
        this.jtreeName = jtreeName;
    }

    public String getJtreeIcon() {
        return jtreeIcon;
    }

    public void setJtreeIcon(String jtreeIcon) {
        this.jtreeIcon = jtreeIcon;
    }

    public int getTabelleNummer() {
        return tabelleNummer;
    }

    public void setTabelleNummer(int tabelleNummer) {
        this.tabelleNummer = tabelleNummer;
    }

    public int getTabellenVariante() {
        return tabellenVariante;
    }

    public void setTabellenVariante(int tabellenVariante) {
        this.tabellenVariante = tabellenVariante;
    }

    public boolean isFilter1Hide() {
        return filter1Hide;
    }

    public void setFilter1Hide(boolean filter1Hide) {
        this.filter1Hide = filter1Hide;
    }

    public boolean isFilter2Hide() {
        return filter2Hide;
    }

    public void setFilter2Hide(boolean filter2Hide) {
        this.filter2Hide = filter2Hide;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public boolean isPanelDetailHide() {
        return panelDetailHide;
    }

    public void setPanelDetailHide(boolean panelDetailHide) {
        this.panelDetailHide = panelDetailHide;
    }

    /** The cell listed per row when asking before a delete (-1: the id). */
    public int getFeldNoDel() {
        return feldNoDel;
    }

    public void setFeldNoDel(int feldNoDel) {
        this.feldNoDel = feldNoDel;
    }

    public boolean isButtonCreateHide() {
        return buttonCreateHide;
    }

    public void setButtonCreateHide(boolean buttonCreateHide) {
        this.buttonCreateHide = buttonCreateHide;
    }

    public boolean isButtonEditHide() {
        return buttonEditHide;
    }

    public void setButtonEditHide(boolean buttonEditHide) {
        this.buttonEditHide = buttonEditHide;
    }

    public boolean isButtonDeleteHide() {
        return buttonDeleteHide;
    }

    public void setButtonDeleteHide(boolean buttonDeleteHide) {
        this.buttonDeleteHide = buttonDeleteHide;
    }

    public boolean isButtonDublHide() {
        return buttonDublHide;
    }

    public void setButtonDublHide(boolean buttonDublHide) {
        this.buttonDublHide = buttonDublHide;
    }

    public boolean isButtonRefreshHide() {
        return buttonRefreshHide;
    }

    public void setButtonRefreshHide(boolean buttonRefreshHide) {
        this.buttonRefreshHide = buttonRefreshHide;
    }

    public boolean isButtonPrintHide() {
        return buttonPrintHide;
    }

    public void setButtonPrintHide(boolean buttonPrintHide) {
        this.buttonPrintHide = buttonPrintHide;
    }

    public boolean isButtonExportHide() {
        return buttonExportHide;
    }

    public void setButtonExportHide(boolean buttonExportHide) {
        this.buttonExportHide = buttonExportHide;
    }

    public boolean isButtonPDFHide() {
        return buttonPDFHide;
    }

    public void setButtonPDFHide(boolean buttonPDFHide) {
        this.buttonPDFHide = buttonPDFHide;
    }

    /** The size of a DialogEinstellungenDict over this list. */
    public Dimension getDialogSize() {
        return dialogSize;
    }

    public void setDialogSize(Dimension dialogSize) {
        this.dialogSize = dialogSize;
    }
}
