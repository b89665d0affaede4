/*
 * Builds a modal form and fills it either with defaults or from an existing row. On save it
 * validates the input, writes every field into the row and hands the row to the listener before
 * closing. The lists tables and statuses hold the rows behind each combo index, so a selected
 * index maps straight back to its row. Field changes arrive through the TmListenersInterface
 * methods at the end.
 */
package melvelia.reservation;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

// Edits one reservation (table 2420): date, start, duration, table, persons, status, guest, comment.
// A new one (row null) is handed to the listener as a fresh row, an edited one as the row itself.
public final class ReservationDialog extends JDialog implements TmListenersInterface {
    /**
     * Quarter-hour choices used by both the start-minute and the duration-minute combo.
     */
    private static final String[] MINUTES = {"00", "15", "30", "45"};
    private Controller controller;
    private IListener listener;
    private DataboxZeile row;
    private boolean formInitialised = false;
    /**
     * Index i here matches index i of tableCombo. Index 0 is null for the empty choice, so loops
     * over real tables start at 1.
     */
    private List<DataboxZeile> tables = new ArrayList<>();
    /**
     * Index i here matches index i of statusCombo; save copies fields 2 and 3 of the chosen entry.
     */
    private List<DataboxZeile> statuses = new ArrayList<>();
    private JTextField dateField = new JTextField(10);
    private JComboBox<String> hourCombo = new JComboBox<>();
    private JComboBox<String> minuteCombo = new JComboBox<>(MINUTES);
    /**
     * A new reservation defaults to a duration of 2 hours and the first minute choice, 00.
     */
    private JTextField durationHourField = new JTextField("2", 3);
    private JComboBox<String> durationMinuteCombo = new JComboBox<>(MINUTES);
    private JComboBox<String> tableCombo = new JComboBox<>();
    private JTextField personsField = new JTextField("2");
    private JComboBox<String> statusCombo = new JComboBox<>();
    private JTextField guestField = new JTextField();
    private JTextField salutationField = new JTextField();
    private JTextField name1Field = new JTextField(20);
    private JTextField name2Field = new JTextField();
    private JTextField phoneField = new JTextField();
    private JTextField commentField = new JTextField();

    public ReservationDialog(Controller controller, IListener listener, DataboxZeile row) {
        // Modal dialog owned by the controller's main window.
        super(controller.getGui(), true);
        this.controller = controller;
        this.listener = listener;
        this.row = row;
        setTitle(controller.s(row == null ? "neue_reservierung" : "reservierung_aendern"));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Hours are two-digit strings 00 to 23, so the combo index equals the hour; the code
        // selects by parsed hour and save reads getSelectedIndex as the hour.
        for (int h = 0; h < 24; h++) {
            hourCombo.addItem(h < 10 ? "0" + h : "" + h);
        }
        // The empty first entry and its null placeholder keep both lists aligned and let a
        // reservation have no table.
        tableCombo.addItem("");
        tables.add(null);
        // Each row of table 2400 shows its field 4 as the combo text.
        for (DataboxZeile table : controller.getData().getTabelle(2400, 0).getZeilen()) {
            tableCombo.addItem(table.get(4));
            tables.add(table);
        }
        for (DataboxZeile status : controller.getData().getTabelle(2421, 0).getZeilen()) {
            statusCombo.addItem(status.get(2));
            statuses.add(status);
            // A status whose field 4 is "J" becomes the default. If several match, the last one
            // wins; if none does, the first status stays selected.
            if (status.get(4).equals("J")) {
                statusCombo.setSelectedIndex(statuses.size() - 1);
            }
        }
        // Two columns, label and input, with as many rows as addRow adds.
        JPanel form = new JPanel(new GridLayout(0, 2, 5, 5));
        form.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        addRow(form, "datum", dateField);
        addRow(form, "beginn", hourCombo, new JLabel(":"), minuteCombo);
        addRow(form, "dauer", durationHourField, new JLabel(controller.s("stunden")), durationMinuteCombo, new JLabel(controller.s("minuten")));
        addRow(form, "tisch", tableCombo);
        addRow(form, "personenanzahl", personsField);
        addRow(form, "status", statusCombo);
        addRow(form, "gastnummer", guestField);
        addRow(form, "anrede", salutationField);
        addRow(form, "name1", name1Field);
        addRow(form, "name2", name2Field);
        addRow(form, "telefon", phoneField);
        addRow(form, "kommentar", commentField);
        JButton saveButton = new JButton(controller.s("speichern"), new ImageIcon(getClass().getResource("/save 24-24.png")));
        saveButton.addActionListener(evt -> save());
        JButton cancelButton = new JButton(controller.s("abbrechen"), new ImageIcon(getClass().getResource("/cancel_24.png")));
        cancelButton.addActionListener(evt -> dispose());
        // Cancel and save fill the last grid row, cancel on the left.
        form.add(cancelButton);
        form.add(saveButton);
        setContentPane(form);

        if (row == null) {
            // A new reservation starts today at 18:00.
            setStartDateTime(TmDatum.getCurDatum(), "18", "00");
        } else {
            // Field 6 holds the date in database form. Field 7 is parsed to the hour index,
            // falling back to 00 if it doesn't parse.
            dateField.setText(TmDatum.dbToGui(controller, row.get(6)));
            hourCombo.setSelectedIndex(TmUtils.pars(row.get(7), 0));
            TmUtils.setComboItem(row.get(8), minuteCombo);
            durationHourField.setText(row.get(27));
            TmUtils.setComboItem(row.get(28), durationMinuteCombo);
            // Tables are matched by their field 5 against field 29. An empty field 29 keeps the
            // empty entry, and if several tables match, the last one wins.
            for (int i = 1; i < tables.size(); i++) {
                if (!row.get(29).isEmpty() && tables.get(i).get(5).equals(row.get(29))) {
                    tableCombo.setSelectedIndex(i);
                }
            }
            personsField.setText(row.get(23));
            // Field 21 holds the text save copies from the status row's field 2, which is also the
            // combo text.
            TmUtils.setComboItem(row.get(21), statusCombo);
            guestField.setText(row.get(14));
            salutationField.setText(row.get(15));
            name1Field.setText(row.get(16));
            name2Field.setText(row.get(17));
            phoneField.setText(row.get(18));
            commentField.setText(row.get(24));
        }
        pack();
        setLocationRelativeTo(controller.getGui());
        // guestField is registered only after it has been filled. formInitialised turns true last,
        // so isFormInitialisiert reports false while the constructor is still setting values.
        TmListeners.initListener(this, guestField, 1);
        formInitialised = true;
    }

    /**
     * Adds a translated label and then either the single component itself or a left-aligned
     * FlowLayout row holding several. For example, the duration row puts the hours field, a label,
     * the minute combo and a label on one line.
     */
    private void addRow(JPanel form, String key, JComponent... components) {
        form.add(new JLabel(controller.s(key) + ":"));
        JPanel line = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
        for (JComponent component : components) {
            line.add(component);
        }
        form.add(components.length == 1 ? components[0] : line);
    }

    // preset day, start and table (id of the 2400 row, -1 = no table)
    public final void setReservation(Date date, String hh, String mm, int tableId) {
        // Tables are matched by row id. A tableId with no matching row, such as -1, leaves the
        // current table choice as it is.
        setStartDateTime(date, hh, mm);
        for (int i = 1; i < tables.size(); i++) {
            if (tables.get(i).getId() == tableId) {
                tableCombo.setSelectedIndex(i);
            }
        }
    }

    public final void setStartDateTime(Date date, String hh, String mm) {
        dateField.setText(TmDatum.dateToGui(controller, date));
        // The hour string becomes the combo index, so "18" selects index 18 and unparsable text
        // selects 00.
        hourCombo.setSelectedIndex(TmUtils.pars(hh, 0));
        TmUtils.setComboItem(mm, minuteCombo);
    }

    final void save() {
        // Collects every input error first and shows them together; nothing is written unless all
        // checks pass.
        FehlerMeldungController fmc = new FehlerMeldungController(controller);
        // The typed date is converted to database form and then to a Date; a null result counts as
        // an invalid date.
        Date date = TmDatum.dbToDate(TmDatum.guiToDb_onheNull(controller, dateField.getText()));
        if (date == null) {
            fmc.addFehlerInkorrektesFeld(controller.s("datum"));
        }
        // Parsing with fallback -1 rejects both negative and unparsable values for duration and
        // persons, while 0 is accepted.
        if (TmUtils.pars(durationHourField.getText(), -1) < 0) {
            fmc.addFehlerInkorrektesFeld(controller.s("dauer"));
        }
        if (TmUtils.pars(personsField.getText(), -1) < 0) {
            fmc.addFehlerInkorrektesFeld(controller.s("personenanzahl"));
        }
        // name1 is the only required text field.
        if (name1Field.getText().isEmpty()) {
            fmc.addFehlerLeeresFeld(controller.s("name1"));
        }
        if (fmc.istFehlerhaft()) {
            fmc.showFehlermeldung();
            return;
        }
        // An edited reservation is changed in place. A new one gets a fresh row with the creation
        // timestamp in field 0.
        DataboxZeile reservation = row;
        if (reservation == null) {
            reservation = controller.newDto();
            reservation.set(0, TmTimestamp.getCurTimeStamp());
            // The new number is one more than the highest field 4 in table 2420, with unparsable
            // values counting as 0. For example, 3, 7 and "x" give 8, and an empty table gives 1.
            int number = 0;
            for (DataboxZeile other : controller.getData().getTabelle(2420, 0).getZeilen()) {
                number = Math.max(number, TmUtils.pars(other.get(4), 0));
            }
            reservation.set(4, "" + (number + 1));
        }
        // Field 2 takes the time of this save for both new and edited rows.
        reservation.set(2, TmTimestamp.getCurTimeStamp());
        String minute = TmUtils.getComboValue(minuteCombo);
        reservation.set(6, TmDatum.dateToDb(date));
        reservation.set(7, TmUtils.getComboValue(hourCombo));
        reservation.set(8, minute);
        // The start minute goes into both field 8 and field 9.
        reservation.set(9, minute);
        // The end is the date plus the start time plus the duration, and Calendar rolls over
        // midnight. For example, 23:30 with 1 h 15 min gives 00:45 on the next day, so field 10
        // gets the next date.
        Calendar end = Calendar.getInstance();
        end.setTime(date);
        end.set(Calendar.HOUR_OF_DAY, hourCombo.getSelectedIndex());
        end.set(Calendar.MINUTE, TmUtils.pars(minute, 0));
        end.add(Calendar.MINUTE, TmUtils.pars(durationHourField.getText(), 0) * 60 + TmUtils.pars(TmUtils.getComboValue(durationMinuteCombo), 0));
        reservation.set(10, TmDatum.dateToDb(end.getTime()));
        // End hour and minute are written without leading zeros, e.g. "0" and "45".
        reservation.set(11, "" + end.get(Calendar.HOUR_OF_DAY));
        reservation.set(12, "" + end.get(Calendar.MINUTE));
        reservation.set(27, durationHourField.getText());
        reservation.set(28, TmUtils.getComboValue(durationMinuteCombo));
        // Math.max maps index -1 (no selection) to entry 0, the null placeholder, which clears
        // fields 29 to 31.
        DataboxZeile table = tables.get(Math.max(0, tableCombo.getSelectedIndex()));
        reservation.set(29, table == null ? "" : table.get(5));
        reservation.set(30, table == null ? "" : table.get(4));
        reservation.set(31, table == null ? "" : table.get(6));
        reservation.set(23, personsField.getText());
        // With no status selected, the first status is used.
        DataboxZeile status = statuses.get(Math.max(0, statusCombo.getSelectedIndex()));
        reservation.set(21, status.get(2));
        reservation.set(22, status.get(3));
        reservation.set(14, guestField.getText());
        reservation.set(15, salutationField.getText());
        reservation.set(16, name1Field.getText());
        reservation.set(17, name2Field.getText());
        reservation.set(18, phoneField.getText());
        reservation.set(24, commentField.getText());
        // This dialog never adds the row to table 2420 itself; it only passes the finished row to
        // the listener, then closes.
        listener.updateListener(reservation);
        dispose();
    }

    public final boolean isFormInitialisiert() {
        return formInitialised;
    }

    // a known guest number fills in the guest's salutation, names and phone (table 2430)
    public final void feldeGeaendert(int feld) {
        // The feld argument is ignored. Every change looks up the row of table 2430 whose field 4
        // equals the typed number, and no match leaves the fields as typed.
        DataboxZeile guest = controller.getData().getTabelle(2430, 0).suchen(4, guestField.getText());
        if (guest != null) {
            salutationField.setText(guest.get(5));
            name1Field.setText(guest.get(6));
            name2Field.setText(guest.get(7));
            phoneField.setText(guest.get(16));
        }
    }
}
