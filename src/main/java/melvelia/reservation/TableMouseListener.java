/*
 * Handles mouse presses on the reservation view. ReservationPanel resolves the clicked cell from
 * rows, the table selection is cleared, and the cell's numeric type picks the branch. A branch may
 * open an existing reservation, list a restaurant's reservations on the viewed date, open a
 * ReservationDialog preset with date, hour or quarter-hour and table, switch the panel to the
 * single-day view, edit a table row, or show a status popup. Each dialog or menu action gets a
 * listener or action holding this object, so results reach the panel through owner.
 */
package melvelia.reservation;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import melvelia.booking.reservation.cell.TableCell;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmUtils;

final class TableMouseListener extends MouseAdapter  {
    /**
     * Package-visible so the listeners and actions built here can reach owner.controller and
     * owner.saveRow.
     */
    final ReservationPanel owner;
    /**
     * Used only to resolve the clicked cell through ReservationPanel.getSelectedCell.
     */
    private List rows;

    TableMouseListener(ReservationPanel owner, List rows)  {
        this.owner=owner;
        this.rows=rows;

    }

    @Override
    public final void mousePressed(MouseEvent evt)  {
        TableCell tableCell;
        DataboxZeile dbz=null, tempRow=null;

        tableCell=ReservationPanel.getSelectedCell(owner, rows);
        // Clearing happens before the null check, so a press that resolves no cell still leaves
        // the table unselected.
        owner.reservationTable.clearSelection();

        if (tableCell==null) return;
        owner.reservationTable.clearSelection();


        // Type 25: the cell id is a reservation id, looked up among the rows of table 1111; if
        // none matches, nothing opens.
        if (tableCell.getType()==25)  {
              DataboxZeile dbzReservation=null;

            for (DataboxZeile tempReservation: owner.controller.getData().getTabelle(1111,0).getZeilen())  {
                // Ids are compared as strings, so a cell id "42" matches row id 42 but "042" does
                // not.
                if (tableCell.getId().equals(""+tempReservation.getId()))  {
                    dbzReservation=tempReservation;
                    break;
                }
            }
            if (dbzReservation==null) return;
            ReservationPanel.openReservationDialog(owner, dbzReservation);


        }   else if (tableCell.getType()==26) {
            DataboxZeile dbzRestaurant=null;

            // Bestimme zugehörige Restautantzeile
            for (DataboxZeile tempRestaurant: owner.controller.getData().getTabelle(1100,0).getZeilen())  {
                if (tableCell.getId().equals(""+tempRestaurant.getId()))  {
                    dbzRestaurant=tempRestaurant;
                    break;
                }
            }
            if (dbzRestaurant==null) return;

            // Das jeweilige Datum der View muss gefiltert werden
            Date dateView=tableCell.getDate();			// Datum welches in der View angezeigt wird. Tageskalender
            Date dateMin,dateMax;					// Start und Enddatum der gespeicherten Zeitspanne zum jeweiligen Datensatz

            // Filtern, damit nur diese Zeile verwendet wird, welche gerade in der View ist
            PE_TAB_Dict_Combo_Detail detailRestaurantReservation=new PE_TAB_Dict_Combo_Detail(owner.controller,owner.controller.s("reservierungen"),1111,1,"");
            PanelEinstellungListeConfig config=detailRestaurantReservation.getConfig();
            config.setPanelDetailHide(true);		// ausblenden

            //filter
            config.setFilter1Hide(false);			// einblenden
            //buttons
            config.setButtonCreateHide(true);		// ausblenden
            config.setButtonEditHide(true);			// ausblenden
            config.setButtonDeleteHide(true);		// ausblenden
            config.setButtonDublHide(true);			// ausblenden
            config.setButtonPrintHide(true);		// ausblenden
            config.setButtonExportHide(true);		// ausblenden
            config.setButtonPDFHide(true);			// ausblenden

            config.setDialogSize(new Dimension(850, 750));

            PanelEinstellungListe_Filter_BenDef filter=new PanelEinstellungListe_Filter_BenDef(owner.controller);
            // Collects the ids of reservations that cover the view date and have an entry for this
            // restaurant.
            List<String> reservationIds=new ArrayList<>();

            // Liste aller Reservationen durchlaufen und vorfiltern
            for (DataboxZeile temp: owner.controller.getData().getTabelle(1111,0).getZeilen())  {
                dbz=temp;
                // Columns 6 and 9 hold the start and end of the stored span.
                dateMin=TmDatum.dbToDate(dbz.get(6));
                dateMax=TmDatum.dbToDate(dbz.get(9));

                // before and after are strict, so a view date equal to the start or end still
                // counts; for a span from the 1st to the 3rd, viewing the 3rd includes the row.
                // Rows with a null start or end are skipped.
                if (dateMin==null || dateMax==null || dateView.before(dateMin) || dateView.after(dateMax)) continue;

                if (ReservationPanel.hasTableEntry(owner, dbz, dbzRestaurant.getId()))  {
                   reservationIds.add(""+dbz.getId());
                   // Remembers the last match, which is the row opened when exactly one
                   // reservation qualifies.
                   tempRow=dbz;
                }
            }
            // Einfügen der Gefilterten Zeilen in die Bedingung
            filter.addBedingung(-1, reservationIds);

            // With one match the reservation opens directly; with zero or several the filtered
            // list dialog opens with a ReservationSelectedListener.
            if (reservationIds.size()==1)  {
                ReservationPanel.openReservationDialog(owner, tempRow);
                return;
            }

            new DialogEinstellungenDict(owner.controller,new PE_TAB(owner.controller,detailRestaurantReservation,filter),new ReservationSelectedListener(this)).setVisible(true);

        }   else if (tableCell.getType()==23)   {
			// Type 23: a table cell for a day; a non-numeric id gives -1. The dialog is preset to
			// 18:00 on the cell's date for that table.
			int tischId=TmUtils.pars(tableCell.getId(), -1);

            Date dateCellTemp=tableCell.getDate();		// Datum der Zelle

			ReservationDialog reservationDialog=new ReservationDialog(owner.controller,new TischDayCellListener(this),null);
			reservationDialog.setReservation(dateCellTemp,"18","00",tischId);

            reservationDialog.setVisible(true);

        } else if (tableCell.getType()==3 || tableCell.getType()==4)  {
        	Date dateTemp=tableCell.getDate();
            ReservationDialog reservationDialog=new ReservationDialog(owner.controller,new NewReservationListener(this),null);
            reservationDialog.setStartDateTime(dateTemp,"18","00");
            reservationDialog.setVisible(true);

        }	else if (tableCell.getType()==5 || tableCell.getType()==27)  {
			owner.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			// currentDate must be set before updateLegendAndGrid so the redrawn day view shows the
			// clicked date; the wait cursor covers the redraw.
			owner.currentDate=tableCell.getDate();

			// Umschalten auf Tag
			owner.singleDayButton.setSelected(true);
			owner.singleDayButton.requestFocus();

			owner.updateLegendAndGrid();
			owner.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}	else if (tableCell.getType()==22)  {
			// Type 22: an hour cell, so the start is the cell's hour at minute 00.
			Date datumTemp=tableCell.getDate();

			ReservationDialog reservationDialog=new ReservationDialog(owner.controller,new HourCellListener(this),null);
			reservationDialog.setStartDateTime(datumTemp, tableCell.getHour(),"00");
			reservationDialog.setVisible(true);


        }	else if (tableCell.getType()==1403)  {
        	// Type 1403: the id has the form "tableId;quarter" and must contain a ';' because
        	// index 1 is read without a check.
        	String[] strArr=tableCell.getId().split(";");
        	int tischId=TmUtils.pars(strArr[0],-1);
        	int quarter=TmUtils.pars(strArr[1],-1);
        	int hours=0;
        	String strMin="00";

        	// Repeated subtraction splits the quarter count into hours and a remainder; "7;74"
        	// gives 18 hours, remainder 2, so table 7 at 18:30.
        	while (quarter>=4)  {
        		quarter-=4;
        		hours++;
        	}

        	// Remainders 1 to 3 map to 15, 30 and 45 minutes; a remainder of 0, or -1 from an
        	// unparsable count, keeps "00" with 0 hours.
        	if (quarter==1)  {
        		strMin="15";
        	}   else if (quarter==2)  {
        		strMin="30";
        	}   else if (quarter==3)  {
        		strMin="45";
        	}

        	Date datumTemp=tableCell.getDate();

			ReservationDialog reservationDialog=new ReservationDialog(owner.controller,new StartTimeListener(this),null);
			reservationDialog.setReservation(datumTemp, ""+hours,strMin,tischId);
			reservationDialog.setVisible(true);

        } 	else if (tableCell.getType()==1404) {
        	// Type 1404: same quarter-hour decoding as 1403, but the table part of the id is
        	// ignored and the dialog has no table preset.
        	String[] strArr=tableCell.getId().split(";");
        	int quarter=TmUtils.pars(strArr[1], -1);
        	int hours=0;
        	String strMin="00";

        	while (quarter>=4)  {
        		quarter-=4;
        		hours++;
        	}

        	if (quarter==1)  {
        		strMin="15";
        	}   else if (quarter==2)  {
        		strMin="30";
        	}   else if (quarter==3)  {
        		strMin="45";
        	}

        	Date datumTemp=tableCell.getDate();

			ReservationDialog reservationDialog=new ReservationDialog(owner.controller,new NoTableStartTimeListener(this),null);
			reservationDialog.setStartDateTime(datumTemp, ""+hours,strMin);
			reservationDialog.setVisible(true);

		}   else if (tableCell.getType()==1401) {
			// Type 1401: finds the table-entry row of table 2400 with the cell's id. There is no
			// early return here, so when nothing matches, null goes to TischUpdateListener and
			// loadRow.
			DataboxZeile dbzTisch=null;

            // Bestimme zugehörige Gastreservierungszeile
            for (DataboxZeile tempTisch: owner.controller.getData().getTabelle(2400,0).getZeilen())  {
                if (tableCell.getId().equals(""+tempTisch.getId()))  {
                    dbzTisch=tempTisch;
                    break;
                }
            }

			// The listener is attached at construction, before loadRow fills the dialog with the
			// row.
			TischEditDialog dialog=new TischEditDialog(owner.controller, new TischUpdateListener(this, dbzTisch));
            dialog.loadRow(dbzTisch);
			dialog.setVisible(true);

		}	else if (tableCell.getType()==100)  {

        	// Type 100: the cell id is the numeric id of a reservation row in table 2420, and the
        	// popup offers a status change, the guest view and editing.
        	int reservationId=TmUtils.pars(tableCell.getId(), -1);
			DataboxZeile reservation=null;

			// Bestimme zugehörige Tischzeile
            for (DataboxZeile temp: owner.controller.getData().getTabelle(2420,0).getZeilen())  {
                if (temp.getId()==reservationId) {
                    reservation=temp;
                    break;
                }
			}

            JPopupMenu popupmenue=new JPopupMenu();

			// Each row of table 2421 is one status: column 2 is its label and column 3 its colour.
			for (DataboxZeile temp: owner.controller.getData().getTabelle(2421,0).getZeilen())  {
				String bezeichnung=temp.get(2);
				String color=temp.get(3);

                JMenuItem  item=new JMenuItem(new StatusMenuAction(this, bezeichnung, bezeichnung, color, reservation));

				// The reservation's current status in column 21 is marked with an arrow and
				// disabled, so it cannot be chosen again.
				if (reservation.get(21).equals(bezeichnung))  {
                    item.setIcon(new ImageIcon(this.getClass().getResource("/arrow_orange_16.png")));
					item.setEnabled(false);
				}

				popupmenue.add(item);

			}
			popupmenue.addSeparator();
            JMenuItem itemGuest=new JMenuItem(new ShowGuestAction(this, owner.controller.s("gast"), reservation));
			itemGuest.setIcon(new ImageIcon(this.getClass().getResource("/zoom24-24.png")));
			popupmenue.add(itemGuest);

			popupmenue.addSeparator();
            JMenuItem  itemEdit=new JMenuItem(new EditAction(this, owner.controller.s("aendern"), reservation));
			itemEdit.setIcon(new ImageIcon(this.getClass().getResource("/Edit 24-24.png")));
			popupmenue.add(itemEdit);

			popupmenue.setAlignmentX(0.0f);
			// The menu opens at the press point, relative to the component that received the
			// event.
			popupmenue.show(evt.getComponent(), evt.getX()-popupmenue.getWidth(), evt.getY());

		}
    }
}
