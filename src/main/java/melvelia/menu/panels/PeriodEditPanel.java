/*
 * Provides a Swing form for editing one period row of a price category. A period is either an
 * exact start/end date-time range or a weekly time slot on one weekday, and eight radio buttons in
 * a shared ButtonGroup choose the mode. setObjToGui copies a row into the widgets,
 * sindEingabenKorrekt checks the current input and shows any errors, and setGuiToObj writes
 * columns 0 to 9 of a row back from the widgets. The row layout is: 0 category id, 1 type code
 * ("0" exact, "1" to "7" Monday to Sunday), 2 and 5 start/end date, 3 and 4 start hour/minute, 6
 * and 7 end hour/minute, 8 type text, 9 time-range text. updateEnabledStates keeps only the
 * selected mode's inputs editable. It runs from the constructor, from every radio's change
 * listener and from feldeGeaendert(0).
 */
package melvelia.menu.panels;

import java.util.Date;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmUtils;

public final class PeriodEditPanel extends JPanel implements InterfacePanel_Edit {

	/**
	 * Source of every translated text through s(key). It is also passed to TmDatum.dateToGui and
	 * to the error dialog controller, so it must be set before any of those calls.
	 */
	private Controller controller;

	/**
	 * Row this form represents. getObj returns it, and setObjToGui replaces it. setGuiToObj writes
	 * into whatever row it is handed, which need not be this one.
	 */
	private DataboxZeile zeile;

	/**
	 * Stays false while the constructor fills the widgets and becomes true only as the
	 * constructor's last step. isFormInitialisiert exposes it.
	 */
	private boolean formInitialised = false;

	/**
	 * Category id copied into column 0 of every row written by setGuiToObj. The field initialiser
	 * 0 is always replaced in the constructor.
	 */
	private int preiskategorieId = 0;

	/**
	 * Creates new form
	 */
	public PeriodEditPanel(Controller controller,int preiskategorieId,DataboxZeile zeile) {
        // initComponents must run first because it creates every widget the following lines use.
        // Calling setText or setSelectedIndex before it would dereference null fields.
        initComponents();

		// The controller is stored before the I18n block because every label below is looked up
		// through controller.s.
		this.controller = controller;
		this.preiskategorieId = preiskategorieId;
		// The row given here is what getObj returns until setObjToGui is called. The constructor
		// does not copy its values into the widgets; only setObjToGui does that.
		this.zeile = zeile;

		// I18n:
		exactRadio.setText(this.controller.s("genaue_angabe"));
		((TitledBorder)startPanel.getBorder()).setTitle(this.controller.s("beginn"));
		// Each label is the translated key plus a colon, replacing the designer's German
		// placeholder text such as "Datum:".
		this.startDateLabel.setText(this.controller.s("datum") + ":");
		this.startTimeLabel.setText(this.controller.s("uhrzeit") + ":");
		((TitledBorder)endPanel.getBorder()).setTitle(this.controller.s("bis"));
		// The end panel reuses the same "datum" and "uhrzeit" keys as the start panel, so both
		// panels show identical row labels and differ only in their border titles.
		this.endDateLabel.setText(this.controller.s("datum") + ":");
		this.endTimeLabel.setText(this.controller.s("uhrzeit") + ":");
		// Weekday radio labels come from the "jeden_*" keys. setGuiToObj reuses those same keys
		// for column 8, so the stored type text matches what the radio shows.
		mondayRadio.setText(this.controller.s("jeden_montag"));
		tuesdayRadio.setText(this.controller.s("jeden_dienstag"));
		wednesdayRadio.setText(this.controller.s("jeden_mittwoch"));
		thursdayRadio.setText(this.controller.s("jeden_donnerstag"));
		fridayRadio.setText(this.controller.s("jeden_freitag"));
		saturdayRadio.setText(this.controller.s("jeden_samstag"));
		sundayRadio.setText(this.controller.s("jeden_sonntag"));

		// One Date is read once, and both panels take their day, month and year from it. This way
		// start and end always open on the same day, overriding the designer's placeholders "21",
		// "22" and "2010".
		final Date todayDate = TmDatum.getCurDatum();
		// The day string goes into both day fields unchanged. Because the end time defaults to 20
		// and the start to 17 (designer values), the initial exact range runs from 17:00 to 20:00
		// on the same day, which passes validation.
		String dd = TmDatum.getdd_ausDate(todayDate);
		this.startDayField.setText(dd);
		this.endDayField.setText(dd);

		// The month combos must be filled before the setSelectedIndex calls below. The designer
		// model holds only four placeholder items, and JComboBox.setSelectedIndex throws
		// IllegalArgumentException for an index at or beyond the item count.
		TmUtils.fillComboMitMonaten(this.controller,this.startMonthCombo);
		TmUtils.fillComboMitMonaten(this.controller,this.endMonthCombo);
		// The combo index is set to the month number from TmDatum.getMM_int_ausDate.
		// parseStartDate and parseEndDate later read getSelectedIndex back as the month string, so
		// the combo's item order and this numbering convention must agree.
		this.startMonthCombo.setSelectedIndex(TmDatum.getMM_int_ausDate(todayDate));
		this.endMonthCombo.setSelectedIndex(TmDatum.getMM_int_ausDate(todayDate));
		// Year is written as text. parseStartDate and parseEndDate later read it back as text for
		// TmDatum.getDateFrom_String.
		this.startYearField.setText(TmDatum.getYYYY_ausDate(todayDate));
		this.endYearField.setText(TmDatum.getYYYY_ausDate(todayDate));

		// Update enabled-states:
		updateEnabledStates();

		// Set last so that anything querying isFormInitialisiert during construction sees false.
		this.formInitialised = true;
	}

	@Override
	public final String getPanelTitelEdit() {
		// Title for editing an existing row, looked up through the controller like the other
		// texts.
		return controller.s("aendern");
	}

	@Override
	public final String getPanelTitelNew() {
		// Title for creating a new row. Its key differs from getPanelTitelEdit's only in the
		// looked-up text.
		return controller.s("anlegen");
	}

	@Override
	public final void setObjToGui(DataboxZeile zeile) {
		// The row is stored even when it is null, so getObj returns null after a null call while
		// the widgets keep their previous contents.
		this.zeile = zeile;

		// A null row leaves every widget unchanged, including the current mode selection.
		if (zeile == null) return;

		// Column 1 must be non-null because equals is called on it. Any code other than "0" to "7"
		// selects no radio and fills no fields, so the previous mode and values remain visible.
		String type = zeile.get(1);
		if (type.equals("0")) {
			// Selecting a radio in modeGroup deselects the others. Each change fires that radio's
			// ChangeListener, which calls updateEnabledStates, so the enabled inputs follow the
			// stored mode without an explicit call here.
			exactRadio.setSelected(true);
		} else if (type.equals("1")) {
			mondayRadio.setSelected(true);
		} else if (type.equals("2")) {
			tuesdayRadio.setSelected(true);
		} else if (type.equals("3")) {
			wednesdayRadio.setSelected(true);
		} else if (type.equals("4")) {
			thursdayRadio.setSelected(true);
		} else if (type.equals("5")) {
			fridayRadio.setSelected(true);
		} else if (type.equals("6")) {
			saturdayRadio.setSelected(true);
		} else if (type.equals("7")) {
			sundayRadio.setSelected(true);
		}

		// The second chain fills only the inputs of the chosen mode. The other modes' fields keep
		// whatever they held before, for example the designer defaults 17 and 20.
		if (type.equals("0")) {
			/*
			 * A exact period
			 */

			Date startDate = TmDatum.dbToDate(zeile.get(2));
			// Only day, month and year are taken from the parsed dates in columns 2 and 5. Hour
			// and minute come from columns 3/4 and 6/7, so the time shown is the separately stored
			// one, not the time part of the Date.
			Date endDate = TmDatum.dbToDate(zeile.get(5));
			// Both days are extracted before any field is written. Each date then goes to its own
			// panel: start to the start widgets, end to the end widgets.
			String startDd = TmDatum.getdd_ausDate(startDate);
			String endDd = TmDatum.getdd_ausDate(endDate);
			startDayField.setText(startDd);
			// Month index uses the same getMM_int_ausDate convention as the constructor, keeping
			// it consistent with the index parseStartDate reads back.
			startMonthCombo.setSelectedIndex(TmDatum.getMM_int_ausDate(startDate));
			startYearField.setText(TmDatum.getYYYY_ausDate(startDate));
			// The hour text from column 3 is shown as stored. setGuiToObj writes it as the decimal
			// form of the parsed int, so a typed "08" comes back as "8".
			startHourField.setText(zeile.get(3));
			// Selects the minute entry matching column 4. The minute combos hold only "00", "15",
			// "30" and "45", so a stored minute is expected to be one of those.
			TmUtils.setComboItem(zeile.get(4),startMinuteCombo);
			endDayField.setText(endDd);
			endMonthCombo.setSelectedIndex(TmDatum.getMM_int_ausDate(endDate));
			endYearField.setText(TmDatum.getYYYY_ausDate(endDate));
			endHourField.setText(zeile.get(6));
			// The end minute comes from column 7, mirroring column 4 for the start.
			TmUtils.setComboItem(zeile.get(7),endMinuteCombo);

		} else if (type.equals("1")) {
			/*
			 * A mondays period
			 */
			mondayStartHourField.setText(zeile.get(3));
			// Weekly rows use the same columns 3, 4, 6 and 7 as exact rows; only the target
			// widgets differ. Columns 2 and 5 are ignored for weekly rows.
			TmUtils.setComboItem(zeile.get(4),mondayStartMinuteCombo);
			mondayEndHourField.setText(zeile.get(6));
			TmUtils.setComboItem(zeile.get(7),mondayEndMinuteCombo);

		} else if (type.equals("2")) {

			/*
			 * A tuesdays period
			 */
			tuesdayStartHourField.setText(zeile.get(3));
			// Same column mapping as Monday, targeting the Tuesday row of inputs.
			TmUtils.setComboItem(zeile.get(4),tuesdayStartMinuteCombo);
			tuesdayEndHourField.setText(zeile.get(6));
			TmUtils.setComboItem(zeile.get(7),tuesdayEndMinuteCombo);

		} else if (type.equals("3")) {

			/*
			 * A wednesdays period
			 */
			wednesdayStartHourField.setText(zeile.get(3));
			// Same column mapping as Monday, targeting the Wednesday row of inputs.
			TmUtils.setComboItem(zeile.get(4),wednesdayStartMinuteCombo);
			wednesdayEndHourField.setText(zeile.get(6));
			TmUtils.setComboItem(zeile.get(7),wednesdayEndMinuteCombo);

		} else if (type.equals("4")) {
			/*
			 * A thursdays period
			 */
			thursdayStartHourField.setText(zeile.get(3));
			// Same column mapping as Monday, targeting the Thursday row of inputs.
			TmUtils.setComboItem(zeile.get(4),thursdayStartMinuteCombo);
			thursdayEndHourField.setText(zeile.get(6));
			TmUtils.setComboItem(zeile.get(7),thursdayEndMinuteCombo);
		} else if (type.equals("5")) {
			/*
			 * A fridays period
			 */
			fridayStartHourField.setText(zeile.get(3));
			// Same column mapping as Monday, targeting the Friday row of inputs.
			TmUtils.setComboItem(zeile.get(4),fridayStartMinuteCombo);
			fridayEndHourField.setText(zeile.get(6));
			TmUtils.setComboItem(zeile.get(7),fridayEndMinuteCombo);
		} else if (type.equals("6")) {
			/*
			 * A saturdays period
			 */
			saturdayStartHourField.setText(zeile.get(3));
			// Same column mapping as Monday, targeting the Saturday row of inputs.
			TmUtils.setComboItem(zeile.get(4),saturdayStartMinuteCombo);
			saturdayEndHourField.setText(zeile.get(6));
			TmUtils.setComboItem(zeile.get(7),saturdayEndMinuteCombo);
		} else if (type.equals("7")) {
			/*
			 * A sundays period
			 */
			sundayStartHourField.setText(zeile.get(3));
			// Same column mapping as Monday, targeting the Sunday row of inputs.
			TmUtils.setComboItem(zeile.get(4),sundayStartMinuteCombo);
			sundayEndHourField.setText(zeile.get(6));
			TmUtils.setComboItem(zeile.get(7),sundayEndMinuteCombo);
		}
	}

	@Override
	public final void setGuiToObj(DataboxZeile zeile) {
		// Column 0 is always overwritten with the category id given to the constructor, whatever
		// the row held before.
		zeile.set(0,""+this.preiskategorieId);
		// This type-code mapping must stay the inverse of the one in setObjToGui ("0" exact, "1"
		// Monday to "7" Sunday). Otherwise a saved row would reopen in a different mode.
		if (exactRadio.isSelected()) {
			zeile.set(1,"0");
		} else if (mondayRadio.isSelected()) {
			zeile.set(1,"1");
		} else if (tuesdayRadio.isSelected()) {
			zeile.set(1,"2");
		} else if (wednesdayRadio.isSelected()) {
			zeile.set(1,"3");
		} else if (thursdayRadio.isSelected()) {
			zeile.set(1,"4");
		} else if (fridayRadio.isSelected()) {
			zeile.set(1,"5");
		} else if (saturdayRadio.isSelected()) {
			zeile.set(1,"6");
		} else if (sundayRadio.isSelected()) {
			zeile.set(1,"7");
		}

		// Only exact mode stores dates. Weekly mode writes empty strings to columns 2 and 5, so
		// switching a row from exact to weekly discards its dates.
		if (exactRadio.isSelected()) {
			// Dates are parsed from the current widget text at call time. sindEingabenKorrekt
			// performs the null check on the same parse results.
			Date startDate = parseStartDate();
			Date endDate = parseEndDate();
			zeile.set(2,TmDatum.dateToDb(startDate));
			zeile.set(5,TmDatum.dateToDb(endDate));
		} else {
			zeile.set(2,"");
			zeile.set(5,"");
		}

		// Hours start at -1, the same value passed to TmUtils.pars as its fallback. The strings
		// start empty, which is what remains if none of the branches below matches.
		int startHour = -1;
		String startMin = "";
		int endHour = -1;
		String endMin = "";
		String typText = "";
		// zeitraumText stays empty for exact mode, so column 9 is filled only for weekly slots.
		String zeitraumText = "";

		if (exactRadio.isSelected()) {
			// In exact mode the hour and minute are read from the start and end panels, separately
			// from the Date objects. They land in columns 3/4 and 6/7 just as in weekly mode.
			startHour = TmUtils.pars(startHourField.getText(),-1);
			startMin = TmUtils.getComboValue(startMinuteCombo);
			endHour = TmUtils.pars(endHourField.getText(),-1);
			endMin = TmUtils.getComboValue(endMinuteCombo);
			// The dates are parsed again here because the Dates from the earlier exact-mode block
			// are scoped to that block.
			Date startDate = parseStartDate();
			Date endDate = parseEndDate();
			String startStr = TmDatum.dateToGui(controller,startDate);
			String endStr = TmDatum.dateToGui(controller,endDate);
			// For exact mode the type text is the two GUI-formatted dates joined by "-". It holds
			// dates only; the times sit in columns 3/4 and 6/7.
			typText = startStr + "-" + endStr;

		} else if (mondayRadio.isSelected()) {
			startHour = TmUtils.pars(mondayStartHourField.getText(),-1);
			startMin = TmUtils.getComboValue(mondayStartMinuteCombo);
			endHour = TmUtils.pars(mondayEndHourField.getText(),-1);
			endMin = TmUtils.getComboValue(mondayEndMinuteCombo);
			// For weekly modes the type text is the translated weekday label, the same text the
			// radio button shows.
			typText = controller.s("jeden_montag");
		}	else if (tuesdayRadio.isSelected()) {
			startHour = TmUtils.pars(tuesdayStartHourField.getText(),-1);
			startMin = TmUtils.getComboValue(tuesdayStartMinuteCombo);
			endHour = TmUtils.pars(tuesdayEndHourField.getText(),-1);
			endMin = TmUtils.getComboValue(tuesdayEndMinuteCombo);
			// Tuesday branch: the same four reads as Monday from the Tuesday inputs.
			typText = controller.s("jeden_dienstag");
		}	else if (wednesdayRadio.isSelected()) {
			startHour = TmUtils.pars(wednesdayStartHourField.getText(),-1);
			startMin = TmUtils.getComboValue(wednesdayStartMinuteCombo);
			endHour = TmUtils.pars(wednesdayEndHourField.getText(),-1);
			endMin = TmUtils.getComboValue(wednesdayEndMinuteCombo);
			// Wednesday branch: the same four reads as Monday from the Wednesday inputs.
			typText = controller.s("jeden_mittwoch");
		}	else if (thursdayRadio.isSelected()) {
			startHour = TmUtils.pars(thursdayStartHourField.getText(),-1);
			startMin = TmUtils.getComboValue(thursdayStartMinuteCombo);
			endHour = TmUtils.pars(thursdayEndHourField.getText(),-1);
			endMin = TmUtils.getComboValue(thursdayEndMinuteCombo);
			// Thursday branch: the same four reads as Monday from the Thursday inputs.
			typText = controller.s("jeden_donnerstag");
		}	else if (fridayRadio.isSelected()) {
			startHour = TmUtils.pars(fridayStartHourField.getText(),-1);
			startMin = TmUtils.getComboValue(fridayStartMinuteCombo);
			endHour = TmUtils.pars(fridayEndHourField.getText(),-1);
			endMin = TmUtils.getComboValue(fridayEndMinuteCombo);
			// Friday branch: the same four reads as Monday from the Friday inputs.
			typText = controller.s("jeden_freitag");
		}	else if (saturdayRadio.isSelected()) {
			startHour = TmUtils.pars(saturdayStartHourField.getText(),-1);
			startMin = TmUtils.getComboValue(saturdayStartMinuteCombo);
			endHour = TmUtils.pars(saturdayEndHourField.getText(),-1);
			endMin = TmUtils.getComboValue(saturdayEndMinuteCombo);
			// Saturday branch: the same four reads as Monday from the Saturday inputs.
			typText = controller.s("jeden_samstag");
		}	else if (sundayRadio.isSelected()) {
			startHour = TmUtils.pars(sundayStartHourField.getText(),-1);
			startMin = TmUtils.getComboValue(sundayStartMinuteCombo);
			endHour = TmUtils.pars(sundayEndHourField.getText(),-1);
			endMin = TmUtils.getComboValue(sundayEndMinuteCombo);
			// Sunday branch: the same four reads as Monday from the Sunday inputs.
			typText = controller.s("jeden_sonntag");
		}

		if (!exactRadio.isSelected()) {
			// Builds the slot text from the parsed hours and the minute strings. For example,
			// start hour "17" with "30" and end hour "20" with "00" gives "17:30-20:00". An hour
			// of 8 gives "8:00", since the int is not zero-padded.
			zeitraumText = "" + startHour + ":"+ startMin + "-"+ endHour + ":" + endMin;
		}

		// Hours are stored as the decimal of the parsed int and minutes as the combo text. Columns
		// 8 and 9 hold the display texts built above.
		zeile.set(3,""+startHour);
		zeile.set(4,startMin);
		zeile.set(6,""+endHour);
		zeile.set(7,endMin);
		zeile.set(8,typText);
		zeile.set(9,zeitraumText);
	}

	@Override
	public final boolean sindEingabenKorrekt() {

		// Collects every problem found below, so several wrong fields are reported together in one
		// dialog rather than stopping at the first.
		final FehlerMeldungController errorC = new FehlerMeldungController(controller);

		if (exactRadio.isSelected()) {

			// Both dates are parsed from the current widgets. A null result marks that panel's
			// input as unparsable, and each null adds its own error.
			Date fromDate = parseStartDate();
			Date toDate = parseEndDate();

			if (fromDate == null)
				errorC.addFehlerInkorrektesFeld(controller.s("beginn"));

			if (toDate == null)
				errorC.addFehlerInkorrektesFeld(controller.s("ende"));

			// The range must be strictly increasing: equal start and end instants, such as 17:00
			// to 17:00 on the same day, are rejected. The comparison runs only when both dates
			// parsed.
			if (fromDate != null && toDate != null && !fromDate.before(toDate)) errorC.addFehlerInkorrektesFeld(controller.s("genaue_angabe"));

		} else {

			// These locals start at 0 and "", so if no weekday radio matches, the check below
			// compares 0 with 0 and reports an error.
			int startHour = 0;
			String startMin = "";
			int endHour = 0;
			String endMin = "";

			if (mondayRadio.isSelected()) {
				// The same reads as in setGuiToObj, with -1 as the hour fallback. An unparsable
				// start hour therefore fails the 0 to 23 range check below.
				startHour = TmUtils.pars(mondayStartHourField.getText(),-1);
				startMin = TmUtils.getComboValue(mondayStartMinuteCombo);
				endHour = TmUtils.pars(mondayEndHourField.getText(),-1);
				endMin = TmUtils.getComboValue(mondayEndMinuteCombo);
			}	else if (tuesdayRadio.isSelected()) {
				startHour = TmUtils.pars(tuesdayStartHourField.getText(),-1);
				startMin = TmUtils.getComboValue(tuesdayStartMinuteCombo);
				endHour = TmUtils.pars(tuesdayEndHourField.getText(),-1);
				endMin = TmUtils.getComboValue(tuesdayEndMinuteCombo);
			}	else if (wednesdayRadio.isSelected()) {
				startHour = TmUtils.pars(wednesdayStartHourField.getText(),-1);
				startMin = TmUtils.getComboValue(wednesdayStartMinuteCombo);
				endHour = TmUtils.pars(wednesdayEndHourField.getText(),-1);
				endMin = TmUtils.getComboValue(wednesdayEndMinuteCombo);
			}	else if (thursdayRadio.isSelected()) {
				startHour = TmUtils.pars(thursdayStartHourField.getText(),-1);
				startMin = TmUtils.getComboValue(thursdayStartMinuteCombo);
				endHour = TmUtils.pars(thursdayEndHourField.getText(),-1);
				endMin = TmUtils.getComboValue(thursdayEndMinuteCombo);
			}	else if (fridayRadio.isSelected()) {
				startHour = TmUtils.pars(fridayStartHourField.getText(),-1);
				startMin = TmUtils.getComboValue(fridayStartMinuteCombo);
				endHour = TmUtils.pars(fridayEndHourField.getText(),-1);
				endMin = TmUtils.getComboValue(fridayEndMinuteCombo);
			}	else if (saturdayRadio.isSelected()) {
				startHour = TmUtils.pars(saturdayStartHourField.getText(),-1);
				startMin = TmUtils.getComboValue(saturdayStartMinuteCombo);
				endHour = TmUtils.pars(saturdayEndHourField.getText(),-1);
				endMin = TmUtils.getComboValue(saturdayEndMinuteCombo);
			}	else if (sundayRadio.isSelected()) {
				startHour = TmUtils.pars(sundayStartHourField.getText(),-1);
				startMin = TmUtils.getComboValue(sundayStartMinuteCombo);
				endHour = TmUtils.pars(sundayEndHourField.getText(),-1);
				endMin = TmUtils.getComboValue(sundayEndMinuteCombo);
			}
			// Converts each time to minutes since midnight, with unparsable minute text counting
			// as 0. For example, 17:30 gives 17*60+30 = 1050 and 20:00 gives 1200, so 17:30-20:00
			// passes.
			int start = (startHour * 60) + TmUtils.pars(startMin,0);
			int end = (endHour * 60) + TmUtils.pars(endMin,0);
			// The start hour must be 0 to 23 and the end must be strictly later than the start. A
			// slot crossing midnight is rejected: 22:00-01:00 gives 1320 >= 60. An end hour that
			// parses to -1 makes end negative, which also fails.
			if (startHour < 0 || startHour > 23 || start >= end) errorC.addFehler(controller.s("bitte_ueberpruefen_sie_ihre_angaben."));
		}

		// The error dialog is shown here, so callers only act on the returned boolean. True means
		// no error of either kind was added.
		if (errorC.istFehlerhaft()) {
			errorC.showFehlermeldung();
			return false;
		}

		return true;
	}

	@Override
	public final JPanel getPanel() {
		// The form is its own panel, so the component returned is this instance with the layout
		// built in initComponents.
		return this;
	}

	@Override
	public final boolean tabEscFragen() {
		// Fixed answer for this form; no state is consulted.
		return false;
	}
	@Override
	public final String tabFrageTitle() {
		// Title text comes from the controller's translation for the "bestaetigung" key.
		return controller.s("bestaetigung");
	}
	@Override
	public final String tabFrageMess() {
		// This message is a literal German string, not looked up through controller.s like the
		// other texts, so it does not change with the language.
		return "Speichern?";
	}
	@Override
	public final boolean tabEscClickSave() {
		// Fixed answer for this form; no state is consulted.
		return true;
	}
	@Override
	public final void tabEscClickCancel() {
		// Nothing
	}

	@Override
	public final void feldeGeaendert (int spalte) {
		// Only a change reported for column 0 recomputes enabled states. Changes to any other
		// column are ignored.
		if (spalte == 0) {
			updateEnabledStates();
		}
	}
	/**
	 * Returns true if the form has been initialised.
	 */
	@Override
	public final boolean isFormInitialisiert() {
		// Returns true only after the constructor has finished filling the widgets.
		return this.formInitialised;
	}

	@Override
	public final void tabClose(int tabIndex) {
		// Nothing
	}

	/**
	 * Returns the current object
	 */
	@Override
	public final DataboxZeile getObj() {
		// Returns the stored row without copying it, so changes made through setGuiToObj on this
		// row are visible to the caller.
		return zeile;
	}

	@Override
	public final void setEnterKeyListener(IListener listener) {
		// Nothing
	}


	/*
	 * Local members
	 */
	final void updateEnabledStates() {
		// One flag per radio. modeGroup keeps at most one radio selected, so at most one group of
		// inputs below is enabled and all other groups are disabled.
		boolean exactEnabled = false;
		if (exactRadio.isSelected()) {
			exactEnabled = true;
		}
		boolean mondayEnabled = false;
		if (mondayRadio.isSelected()) {
			mondayEnabled = true;
		}
		boolean tuesdayEnabled = false;
		if (tuesdayRadio.isSelected()) {
			tuesdayEnabled = true;
		}
		boolean wednesdayEnabled = false;
		if (wednesdayRadio.isSelected()) {
			wednesdayEnabled = true;
		}
		boolean thursdayEnabled = false;
		if (thursdayRadio.isSelected()) {
			thursdayEnabled = true;
		}
		boolean fridayEnabled = false;
		if (fridayRadio.isSelected()) {
			fridayEnabled = true;
		}
		boolean saturdayEnabled = false;
		if (saturdayRadio.isSelected()) {
			saturdayEnabled = true;
		}
		boolean sundayEnabled = false;
		if (sundayRadio.isSelected()) {
			sundayEnabled = true;
		}

		// Exact-range inputs: the day, month, year, hour and minute of both panels. Labels and the
		// panels' borders are left enabled.
		startDayField.setEnabled(exactEnabled);
		startYearField.setEnabled(exactEnabled);
		startHourField.setEnabled(exactEnabled);
		startMonthCombo.setEnabled(exactEnabled);
		startMinuteCombo.setEnabled(exactEnabled);
		endDayField.setEnabled(exactEnabled);
		endYearField.setEnabled(exactEnabled);
		endHourField.setEnabled(exactEnabled);
		endMonthCombo.setEnabled(exactEnabled);
		endMinuteCombo.setEnabled(exactEnabled);

		// Each weekday's four inputs follow that weekday's flag. The "-" separator labels are
		// never disabled.
		mondayStartHourField.setEnabled(mondayEnabled);
		mondayStartMinuteCombo.setEnabled(mondayEnabled);
		mondayEndHourField.setEnabled(mondayEnabled);
		mondayEndMinuteCombo.setEnabled(mondayEnabled);

		tuesdayStartHourField.setEnabled(tuesdayEnabled);
		tuesdayStartMinuteCombo.setEnabled(tuesdayEnabled);
		tuesdayEndHourField.setEnabled(tuesdayEnabled);
		tuesdayEndMinuteCombo.setEnabled(tuesdayEnabled);

		// Wednesday inputs follow the Wednesday flag, the same pattern as Monday and Tuesday.
		wednesdayStartHourField.setEnabled(wednesdayEnabled);
		wednesdayStartMinuteCombo.setEnabled(wednesdayEnabled);
		wednesdayEndHourField.setEnabled(wednesdayEnabled);
		wednesdayEndMinuteCombo.setEnabled(wednesdayEnabled);

		thursdayStartHourField.setEnabled(thursdayEnabled);
		thursdayStartMinuteCombo.setEnabled(thursdayEnabled);
		thursdayEndHourField.setEnabled(thursdayEnabled);
		thursdayEndMinuteCombo.setEnabled(thursdayEnabled);

		// Friday inputs follow the Friday flag, the same pattern as the other weekdays.
		fridayStartHourField.setEnabled(fridayEnabled);
		fridayStartMinuteCombo.setEnabled(fridayEnabled);
		fridayEndHourField.setEnabled(fridayEnabled);
		fridayEndMinuteCombo.setEnabled(fridayEnabled);

		saturdayStartHourField.setEnabled(saturdayEnabled);
		saturdayStartMinuteCombo.setEnabled(saturdayEnabled);
		saturdayEndHourField.setEnabled(saturdayEnabled);
		saturdayEndMinuteCombo.setEnabled(saturdayEnabled);

		// Sunday inputs follow the Sunday flag, completing the seven weekday groups.
		sundayStartHourField.setEnabled(sundayEnabled);
		sundayStartMinuteCombo.setEnabled(sundayEnabled);
		sundayEndHourField.setEnabled(sundayEnabled);
		sundayEndMinuteCombo.setEnabled(sundayEnabled);
	}

	/**
	 * Builds the start instant from the start panel. The month is the combo's selected index as
	 * text, and the minute is the combo's item text. A null return, which sindEingabenKorrekt
	 * checks for, marks input that TmDatum.getDateFrom_String could not turn into a date.
	 */
	private Date parseStartDate() {
		String dd = startDayField.getText();
		// The month is passed as the index itself, so the order of the month combo's items defines
		// the month number handed to TmDatum.
		String mm = "" + startMonthCombo.getSelectedIndex();
		String yyyy = startYearField.getText();
		String hh = startHourField.getText();
		String mi = TmUtils.getComboValue(startMinuteCombo);
		// The hour is passed as raw field text, unlike setGuiToObj, which parses it to an int
		// first.
		return TmDatum.getDateFrom_String(dd,mm,yyyy,hh,mi);
	}

	/**
	 * Same construction as parseStartDate but reading the end panel's five inputs.
	 */
	private Date parseEndDate() {
		String dd = endDayField.getText();
		String mm = "" + endMonthCombo.getSelectedIndex();
		String yyyy = endYearField.getText();
		String hh = endHourField.getText();
		String mi = TmUtils.getComboValue(endMinuteCombo);
		// Called both from setGuiToObj and from sindEingabenKorrekt, each time reading the current
		// widget text.
		return TmDatum.getDateFrom_String(dd,mm,yyyy,hh,mi);
	}

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Every widget is created before any is configured, because the layouts below reference
        // all of them.
        modeGroup = new javax.swing.ButtonGroup();
        contentPanel = new javax.swing.JPanel();
        exactRadio = new javax.swing.JRadioButton();
        startPanel = new javax.swing.JPanel();
        startDayField = new javax.swing.JTextField();
        startDateLabel = new javax.swing.JLabel();
        startMonthCombo = new javax.swing.JComboBox<>();
        startYearField = new javax.swing.JTextField();
        startTimeLabel = new javax.swing.JLabel();
        startHourField = new javax.swing.JTextField();
        startMinuteCombo = new javax.swing.JComboBox<>();
        endPanel = new javax.swing.JPanel();
        endDayField = new javax.swing.JTextField();
        endMonthCombo = new javax.swing.JComboBox<>();
        endYearField = new javax.swing.JTextField();
        endMinuteCombo = new javax.swing.JComboBox<>();
        endHourField = new javax.swing.JTextField();
        endDateLabel = new javax.swing.JLabel();
        endTimeLabel = new javax.swing.JLabel();
        weekdayPanel = new javax.swing.JPanel();
        mondayRadio = new javax.swing.JRadioButton();
        tuesdayRadio = new javax.swing.JRadioButton();
        wednesdayRadio = new javax.swing.JRadioButton();
        thursdayRadio = new javax.swing.JRadioButton();
        fridayRadio = new javax.swing.JRadioButton();
        saturdayRadio = new javax.swing.JRadioButton();
        sundayRadio = new javax.swing.JRadioButton();
        mondayEndMinuteCombo = new javax.swing.JComboBox<>();
        mondayEndHourField = new javax.swing.JTextField();
        mondaySeparator = new javax.swing.JLabel();
        mondayStartMinuteCombo = new javax.swing.JComboBox<>();
        mondayStartHourField = new javax.swing.JTextField();
        tuesdayStartHourField = new javax.swing.JTextField();
        tuesdayStartMinuteCombo = new javax.swing.JComboBox<>();
        tuesdayEndHourField = new javax.swing.JTextField();
        tuesdayEndMinuteCombo = new javax.swing.JComboBox<>();
        tuesdaySeparator = new javax.swing.JLabel();
        wednesdayStartHourField = new javax.swing.JTextField();
        wednesdayStartMinuteCombo = new javax.swing.JComboBox<>();
        wednesdayEndHourField = new javax.swing.JTextField();
        wednesdayEndMinuteCombo = new javax.swing.JComboBox<>();
        wednesdaySeparator = new javax.swing.JLabel();
        thursdayStartHourField = new javax.swing.JTextField();
        thursdayStartMinuteCombo = new javax.swing.JComboBox<>();
        thursdayEndHourField = new javax.swing.JTextField();
        thursdayEndMinuteCombo = new javax.swing.JComboBox<>();
        thursdaySeparator = new javax.swing.JLabel();
        fridayStartHourField = new javax.swing.JTextField();
        fridayStartMinuteCombo = new javax.swing.JComboBox<>();
        fridayEndHourField = new javax.swing.JTextField();
        fridayEndMinuteCombo = new javax.swing.JComboBox<>();
        fridaySeparator = new javax.swing.JLabel();
        saturdayStartHourField = new javax.swing.JTextField();
        saturdayStartMinuteCombo = new javax.swing.JComboBox<>();
        saturdayEndHourField = new javax.swing.JTextField();
        saturdayEndMinuteCombo = new javax.swing.JComboBox<>();
        saturdaySeparator = new javax.swing.JLabel();
        sundayStartHourField = new javax.swing.JTextField();
        sundayStartMinuteCombo = new javax.swing.JComboBox<>();
        sundayEndHourField = new javax.swing.JTextField();
        sundayEndMinuteCombo = new javax.swing.JComboBox<>();
        sundaySeparator = new javax.swing.JLabel();

        // exactRadio joins modeGroup first and is selected here, making exact range the default
        // mode. Its listener is attached only afterwards, so this selection does not trigger
        // updateEnabledStates.
        modeGroup.add(exactRadio);
        exactRadio.setSelected(true);
        exactRadio.setText("Genaue Angabe"); // NOI18N
        // AbstractButton fires ChangeListeners for any model change, such as selection, press or
        // rollover, so updateEnabledStates may run many times. It only sets enabled flags, so
        // repeated calls give the same result.
        exactRadio.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                exactRadioStateChanged(evt);
            }
        });

        // The constructor casts this border to TitledBorder to set a translated title, so it must
        // remain a titled border.
        startPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Beginn")); // NOI18N

        // Placeholder day; the constructor replaces it with today's day.
        startDayField.setText("21");

        startDateLabel.setText("Datum:"); // NOI18N

        startMonthCombo.setMaximumRowCount(14);
        // Four placeholder items; TmUtils.fillComboMitMonaten refills this combo in the
        // constructor before any index is selected.
        startMonthCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        startYearField.setText("2010");

        startTimeLabel.setText("Uhrzeit:"); // NOI18N

        startHourField.setText("17");

        // Minutes are limited to quarter hours, so the minute part of any slot is 0, 15, 30 or 45.
        startMinuteCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "00", "15", "30", "45" }));

        // The start panel has two rows: the date row (label, day, month, year) and the time row
        // (label, hour, minute). The hour and day fields share one column.
        javax.swing.GroupLayout startPanelLayout = new javax.swing.GroupLayout(startPanel);
        startPanel.setLayout(startPanelLayout);
        startPanelLayout.setHorizontalGroup(
            startPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(startPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(startPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(startTimeLabel)
                    .addComponent(startDateLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(startPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addComponent(startHourField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 29, Short.MAX_VALUE)
                    .addComponent(startDayField, javax.swing.GroupLayout.Alignment.LEADING))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(startPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(startPanelLayout.createSequentialGroup()
                        .addComponent(startMonthCombo, 0, 108, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(startYearField, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(startPanelLayout.createSequentialGroup()
                        .addComponent(startMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        startPanelLayout.setVerticalGroup(
            startPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(startPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(startPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(startDateLabel)
                    .addComponent(startDayField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(startMonthCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(startYearField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(startPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(startHourField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(startMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(startTimeLabel))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The constructor also casts this border to TitledBorder and retitles it with the "bis"
        // key.
        endPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Ende")); // NOI18N

        // Placeholder day; the constructor replaces it with today's day, the same as the start
        // day.
        endDayField.setText("22");

        endMonthCombo.setMaximumRowCount(14);
        // Four placeholder items, refilled with months in the constructor like the start combo.
        endMonthCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        endYearField.setText("2010");

        endMinuteCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "00", "15", "30", "45" }));

        endHourField.setText("20");

        endDateLabel.setText("Datum:"); // NOI18N

        endTimeLabel.setText("Uhrzeit:"); // NOI18N

        // Unlike the start panel, the end panel gives its day, year and hour fields fixed widths
        // in separate row groups, so the two panels can differ slightly in width.
        javax.swing.GroupLayout endPanelLayout = new javax.swing.GroupLayout(endPanel);
        endPanel.setLayout(endPanelLayout);
        endPanelLayout.setHorizontalGroup(
            endPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(endPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(endPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(endTimeLabel)
                    .addComponent(endDateLabel))
                .addGap(12, 12, 12)
                .addGroup(endPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(endPanelLayout.createSequentialGroup()
                        .addComponent(endDayField, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(endMonthCombo, 0, 104, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(endYearField, javax.swing.GroupLayout.PREFERRED_SIZE, 43, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(endPanelLayout.createSequentialGroup()
                        .addComponent(endHourField, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(endMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        endPanelLayout.setVerticalGroup(
            endPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(endPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(endPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(endDayField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(endMonthCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(endYearField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(endDateLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(endPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(endTimeLabel)
                    .addComponent(endHourField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(endMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Every weekday radio joins the same modeGroup as exactRadio. Selecting one therefore
        // deselects the exact mode and every other weekday, which the if/else chains rely on.
        modeGroup.add(mondayRadio);
        mondayRadio.setText("Jeden Montag:"); // NOI18N
        // Each weekday listener, like exactRadio's, ends in updateEnabledStates.
        mondayRadio.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                mondayRadioStateChanged(evt);
            }
        });

        modeGroup.add(tuesdayRadio);
        tuesdayRadio.setText("Jeden Dienstag:"); // NOI18N
        tuesdayRadio.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                tuesdayRadioStateChanged(evt);
            }
        });

        modeGroup.add(wednesdayRadio);
        wednesdayRadio.setText("Jeden Mittwoch:"); // NOI18N
        wednesdayRadio.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                wednesdayRadioStateChanged(evt);
            }
        });

        modeGroup.add(thursdayRadio);
        thursdayRadio.setText("Jeden Donnerstag:"); // NOI18N
        thursdayRadio.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                thursdayRadioStateChanged(evt);
            }
        });

        modeGroup.add(fridayRadio);
        fridayRadio.setText("Jeden Freitag:"); // NOI18N
        fridayRadio.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                fridayRadioStateChanged(evt);
            }
        });

        modeGroup.add(saturdayRadio);
        saturdayRadio.setText("Jeden Samstag:"); // NOI18N
        saturdayRadio.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                saturdayRadioStateChanged(evt);
            }
        });

        modeGroup.add(sundayRadio);
        sundayRadio.setText("Jeden Sonntag:"); // NOI18N
        sundayRadio.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                sundayRadioStateChanged(evt);
            }
        });

        // Each weekday row defaults to 17 and 20 with minute "00". The default slot 17:00-20:00
        // gives 1020 < 1200 and passes validation.
        mondayEndMinuteCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "00", "15", "30", "45" }));

        mondayEndHourField.setText("20");

        // Only a visual divider between the start and end time; it is never read or disabled.
        mondaySeparator.setText("-"); // NOI18N

        mondayStartMinuteCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "00", "15", "30", "45" }));

        mondayStartHourField.setText("17");

        tuesdayStartHourField.setText("17");

        tuesdayStartMinuteCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "00", "15", "30", "45" }));

        tuesdayEndHourField.setText("20");

        tuesdayEndMinuteCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "00", "15", "30", "45" }));

        tuesdaySeparator.setText("-"); // NOI18N

        wednesdayStartHourField.setText("17");

        wednesdayStartMinuteCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "00", "15", "30", "45" }));

        wednesdayEndHourField.setText("20");

        wednesdayEndMinuteCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "00", "15", "30", "45" }));

        wednesdaySeparator.setText("-"); // NOI18N

        thursdayStartHourField.setText("17");

        thursdayStartMinuteCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "00", "15", "30", "45" }));

        thursdayEndHourField.setText("20");

        thursdayEndMinuteCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "00", "15", "30", "45" }));

        thursdaySeparator.setText("-"); // NOI18N

        fridayStartHourField.setText("17");

        fridayStartMinuteCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "00", "15", "30", "45" }));

        fridayEndHourField.setText("20");

        fridayEndMinuteCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "00", "15", "30", "45" }));

        fridaySeparator.setText("-"); // NOI18N

        saturdayStartHourField.setText("17");

        saturdayStartMinuteCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "00", "15", "30", "45" }));

        saturdayEndHourField.setText("20");

        saturdayEndMinuteCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "00", "15", "30", "45" }));

        saturdaySeparator.setText("-"); // NOI18N

        sundayStartHourField.setText("17");

        sundayStartMinuteCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "00", "15", "30", "45" }));

        sundayEndHourField.setText("20");

        sundayEndMinuteCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "00", "15", "30", "45" }));

        sundaySeparator.setText("-"); // NOI18N

        // The weekday panel has a column of radios followed by one row per day: start hour, start
        // minute, "-", end hour, end minute. The horizontal groups list the days in mixed order,
        // while the vertical group sets Monday-to-Sunday order.
        javax.swing.GroupLayout weekdayPanelLayout = new javax.swing.GroupLayout(weekdayPanel);
        weekdayPanel.setLayout(weekdayPanelLayout);
        weekdayPanelLayout.setHorizontalGroup(
            weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(weekdayPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(mondayRadio)
                    .addComponent(tuesdayRadio)
                    .addComponent(wednesdayRadio)
                    .addComponent(thursdayRadio)
                    .addComponent(fridayRadio)
                    .addComponent(saturdayRadio)
                    .addComponent(sundayRadio))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(weekdayPanelLayout.createSequentialGroup()
                        .addComponent(mondayStartHourField, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mondayStartMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mondaySeparator)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mondayEndHourField, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mondayEndMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(weekdayPanelLayout.createSequentialGroup()
                        .addComponent(sundayStartHourField, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sundayStartMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sundaySeparator)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sundayEndHourField, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sundayEndMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(weekdayPanelLayout.createSequentialGroup()
                        .addComponent(saturdayStartHourField, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saturdayStartMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saturdaySeparator)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saturdayEndHourField, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saturdayEndMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(weekdayPanelLayout.createSequentialGroup()
                        .addComponent(fridayStartHourField, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(fridayStartMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(fridaySeparator)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(fridayEndHourField, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(fridayEndMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(weekdayPanelLayout.createSequentialGroup()
                        .addComponent(thursdayStartHourField, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(thursdayStartMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(thursdaySeparator)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(thursdayEndHourField, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(thursdayEndMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(weekdayPanelLayout.createSequentialGroup()
                        .addComponent(wednesdayStartHourField, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(wednesdayStartMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(wednesdaySeparator)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(wednesdayEndHourField, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(wednesdayEndMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(weekdayPanelLayout.createSequentialGroup()
                        .addComponent(tuesdayStartHourField, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tuesdayStartMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tuesdaySeparator)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tuesdayEndHourField, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tuesdayEndMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(164, Short.MAX_VALUE))
        );
        // Each day's row aligns its inputs on a baseline group next to its radio, so a radio and
        // its four inputs share one line.
        weekdayPanelLayout.setVerticalGroup(
            weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(weekdayPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(mondayEndHourField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(mondayEndMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(mondayStartHourField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(mondayStartMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(mondaySeparator))
                    .addComponent(mondayRadio))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(tuesdayStartHourField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(tuesdayStartMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(tuesdaySeparator)
                        .addComponent(tuesdayEndHourField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(tuesdayEndMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(tuesdayRadio))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(wednesdayStartHourField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(wednesdayStartMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(wednesdaySeparator)
                        .addComponent(wednesdayEndHourField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(wednesdayEndMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(wednesdayRadio))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(thursdayStartHourField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(thursdayStartMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(thursdaySeparator)
                        .addComponent(thursdayEndHourField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(thursdayEndMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(thursdayRadio))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(fridayStartHourField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(fridayStartMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(fridaySeparator)
                        .addComponent(fridayEndHourField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(fridayEndMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(fridayRadio))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(saturdayStartHourField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(saturdayStartMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(saturdaySeparator)
                        .addComponent(saturdayEndHourField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(saturdayEndMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(saturdayRadio))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(weekdayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(sundayStartHourField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(sundayStartMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(sundaySeparator)
                        .addComponent(sundayEndHourField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(sundayEndMinuteCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(sundayRadio))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The content panel stacks exactRadio, then the start and end panels side by side indented
        // by 24 pixels, then the weekday panel.
        javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addGap(24, 24, 24)
                        .addComponent(startPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(endPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(exactRadio))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addComponent(weekdayPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(exactRadio)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(startPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(endPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(weekdayPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The form itself holds only the content panel at its preferred size.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
    }

    /**
     * Handles exactRadio changes by recomputing which inputs are enabled.
     */
    private void exactRadioStateChanged(javax.swing.event.ChangeEvent evt) {
		updateEnabledStates();
    }

    /**
     * Each weekday handler, this one and the six below, only delegates to updateEnabledStates; the
     * event object is not used.
     */
    private void mondayRadioStateChanged(javax.swing.event.ChangeEvent evt) {
		updateEnabledStates();
    }

    private void tuesdayRadioStateChanged(javax.swing.event.ChangeEvent evt) {
		updateEnabledStates();
    }

    private void wednesdayRadioStateChanged(javax.swing.event.ChangeEvent evt) {
		updateEnabledStates();
    }

    private void thursdayRadioStateChanged(javax.swing.event.ChangeEvent evt) {
		updateEnabledStates();
    }

    private void fridayRadioStateChanged(javax.swing.event.ChangeEvent evt) {
		updateEnabledStates();
    }

    private void saturdayRadioStateChanged(javax.swing.event.ChangeEvent evt) {
		updateEnabledStates();
    }

    private void sundayRadioStateChanged(javax.swing.event.ChangeEvent evt) {
		// Sunday's handler, last of the eight, delegates to updateEnabledStates like the others.
		updateEnabledStates();
    }



    // Variables declaration
    private javax.swing.JPanel contentPanel;
    private javax.swing.JLabel endDateLabel;
    private javax.swing.JComboBox<String> endMonthCombo;
    private javax.swing.JTextField endDayField;
    private javax.swing.JTextField endHourField;
    private javax.swing.JPanel endPanel;
    private javax.swing.JLabel endTimeLabel;
    private javax.swing.JTextField endYearField;
    private javax.swing.JComboBox<String> endMinuteCombo;
    /**
     * Its selected state decides the mode in setGuiToObj, in sindEingabenKorrekt and in
     * updateEnabledStates.
     */
    private javax.swing.JRadioButton exactRadio;
    private javax.swing.JTextField fridayEndHourField;
    private javax.swing.JComboBox<String> fridayEndMinuteCombo;
    private javax.swing.JRadioButton fridayRadio;
    private javax.swing.JLabel fridaySeparator;
    private javax.swing.JTextField fridayStartHourField;
    private javax.swing.JComboBox<String> fridayStartMinuteCombo;
    private javax.swing.JRadioButton mondayRadio;
    private javax.swing.JLabel mondaySeparator;
    private javax.swing.JTextField mondayEndHourField;
    private javax.swing.JComboBox<String> mondayEndMinuteCombo;
    private javax.swing.JTextField mondayStartHourField;
    private javax.swing.JComboBox<String> mondayStartMinuteCombo;
    /**
     * Keeps at most one of the eight mode radios selected, which every mode-dependent if/else
     * chain relies on.
     */
    private javax.swing.ButtonGroup modeGroup;
    private javax.swing.JTextField saturdayEndHourField;
    private javax.swing.JComboBox<String> saturdayEndMinuteCombo;
    private javax.swing.JRadioButton saturdayRadio;
    private javax.swing.JLabel saturdaySeparator;
    private javax.swing.JTextField saturdayStartHourField;
    private javax.swing.JComboBox<String> saturdayStartMinuteCombo;
    private javax.swing.JTextField sundayEndHourField;
    private javax.swing.JComboBox<String> sundayEndMinuteCombo;
    private javax.swing.JRadioButton sundayRadio;
    private javax.swing.JLabel sundaySeparator;
    private javax.swing.JTextField sundayStartHourField;
    private javax.swing.JComboBox<String> sundayStartMinuteCombo;
    private javax.swing.JLabel startDateLabel;
    /**
     * Its selected index, not its item text, is used as the month number when parsing the start
     * date.
     */
    private javax.swing.JComboBox<String> startMonthCombo;
    private javax.swing.JTextField startDayField;
    private javax.swing.JTextField startHourField;
    private javax.swing.JPanel startPanel;
    private javax.swing.JLabel startTimeLabel;
    private javax.swing.JTextField startYearField;
    /**
     * Its item text ("00", "15", "30", "45") is both the minute given to TmDatum and the value
     * written to column 4.
     */
    private javax.swing.JComboBox<String> startMinuteCombo;
    private javax.swing.JTextField thursdayEndHourField;
    private javax.swing.JComboBox<String> thursdayEndMinuteCombo;
    private javax.swing.JRadioButton thursdayRadio;
    private javax.swing.JLabel thursdaySeparator;
    private javax.swing.JTextField thursdayStartHourField;
    private javax.swing.JComboBox<String> thursdayStartMinuteCombo;
    private javax.swing.JTextField tuesdayEndHourField;
    private javax.swing.JComboBox<String> tuesdayEndMinuteCombo;
    private javax.swing.JTextField tuesdayStartHourField;
    private javax.swing.JComboBox<String> tuesdayStartMinuteCombo;
    private javax.swing.JRadioButton tuesdayRadio;
    private javax.swing.JLabel tuesdaySeparator;
    private javax.swing.JPanel weekdayPanel;
    private javax.swing.JTextField wednesdayEndHourField;
    private javax.swing.JComboBox<String> wednesdayEndMinuteCombo;
    private javax.swing.JTextField wednesdayStartHourField;
    private javax.swing.JComboBox<String> wednesdayStartMinuteCombo;
    private javax.swing.JRadioButton wednesdayRadio;
    private javax.swing.JLabel wednesdaySeparator;
    // End of variables declaration

}
