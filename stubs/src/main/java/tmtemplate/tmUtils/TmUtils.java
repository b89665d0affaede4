// Stand-in for the absent tmtemplate framework (written anew from the program's calls).
package tmtemplate.tmUtils;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

import tmtemplate.Controller;

/** Small helpers for numbers, combos and check boxes. */
public class TmUtils {

    /** The whole number in the text, else the default. */
    public static int pars(String text, int vorgabe) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return vorgabe;
        }
    }

    /** A blank item, then the twelve month names (index = month number). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void fillComboMitMonaten(Controller c, JComboBox combo) {
        combo.removeAllItems();
        combo.addItem("");
        for (String monat : TmDatum.getMonate()) {
            combo.addItem(c.s(monat));
        }
    }

    /** The chosen (or, in an editable combo, typed) text; "" when none. */
    public static String getComboValue(JComboBox combo) {
        Object wert = combo.isEditable() ? combo.getEditor().getItem() : combo.getSelectedItem();
        return wert == null ? "" : wert.toString();
    }

    /** Selects the item with that text; an editable combo shows a text it does not hold, others show none. */
    public static void setComboItem(String wert, JComboBox combo) {
        for (int i = 0; i < combo.getItemCount(); i++) {
            Object item = combo.getItemAt(i);
            if (item != null && item.toString().equals(wert)) {
                combo.setSelectedIndex(i);
                return;
            }
        }
        if (combo.isEditable()) {
            combo.setSelectedItem(wert);
        } else {
            combo.setSelectedIndex(-1);
        }
    }

    /** "J" when checked, else "N". */
    public static String getCheckboxValue(JCheckBox box) {
        return box.isSelected() ? "J" : "N";
    }

    public static void setCheckboxItem(String wert, JCheckBox box) {
        box.setSelected("J".equals(wert));
    }
}
