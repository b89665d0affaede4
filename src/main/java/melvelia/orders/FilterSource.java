package melvelia.orders;

/** Der Zeitraum, den die Auswertungen gemeinsam anzeigen. */
public interface FilterSource {

    String getRangeStartText();

    String getRangeEndText();

    /** Liest den Zeitraum und aktualisiert die Auswertungen. */
    void requestRefresh();
}
