/*
 * Focus listener that selects the entire content of the given panel's anzahlField whenever the
 * component it is registered on gains focus.
 */
package melvelia.bestellung;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Markiert beim Fokuserhalt den gesamten Inhalt des Anzahl-Felds.
 */
final class SelectAllOnFocusListener extends FocusAdapter {

  private ZusatzleistungPanel panel;

  SelectAllOnFocusListener(final ZusatzleistungPanel panel1) {
    super();
    panel = panel1;
  }

  @Override
  public final void focusGained(final FocusEvent f) {
    // Needs a non-null panel, which the constructor stores unchecked.
    panel.anzahlField.selectAll();
  }
}
