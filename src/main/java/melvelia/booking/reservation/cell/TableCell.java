/*
 * Holds the state of one grid cell: an integer type fixed at construction, plus an id and a text
 * that both start as empty strings. It also carries a date, a colour, a tooltip and a today text,
 * which stay null until set. Every field other than the type is changed only through plain
 * setters.
 */
package melvelia.booking.reservation.cell;

import java.awt.Color;
import java.util.Date;

// One cell of the reservation grids; the type tells the renderers and the mouse listener what it is.
public class TableCell {
    private int type;
    private String id = "";
    private String text = "";
    private Date date;
    /**
     * RangeCellRenderer shows the today tooltip only for a type 5 cell whose colour is not null.
     */
    private Color color;
    private String toolTip;
    private String todayText;

    public TableCell(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    // hour cells carry the hour as their text
    public String getHour() {
        return text;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    /**
     * Same effect as setColor: both write the single colour field, so whichever is called last
     * wins.
     */
    public void setBackground(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }

    public void setToolTip(String toolTip) {
        this.toolTip = toolTip;
    }

    public String getToolTip() {
        return toolTip;
    }

    public void setTodayText(String todayText) {
        this.todayText = todayText;
    }

    public String getTodayText() {
        return todayText;
    }

    /**
     * Returns the cell itself rather than a separate value, so callers asking for the object get
     * this TableCell.
     */
    public Object getObject() {
        return this;
    }
}
