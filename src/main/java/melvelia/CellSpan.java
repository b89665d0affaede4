/*
 * Records a merged block as consecutive row numbers from row and consecutive column numbers from
 * col. For example, new CellSpan(0, 4, 10) holds rows {0} and cols {4, ..., 13}.
 */
package melvelia;

public class CellSpan {

	private int[] rows = new int[1];
	private int[] cols;

	public CellSpan(int row, int col, int cols) {
		initialize(row, 1, col, cols);
	}

	public CellSpan(int row, int rows, int col, int cols) {
		initialize(row, rows, col, cols);
	}

	/**
	 * A zero count only prints a message and leaves that array empty.
	 */
	private void initialize(int row, int rows, int col, int cols) {
		if (rows == 0)
			System.out.println("Error in EintragZusammenfassung: rowAnz = 0");
		if (cols == 0)
			System.out.println("Error in EintragZusammenfassung: colAnz = 0");
		int index = 0;
		this.rows = new int[rows];
		while (index < rows) {
			this.rows[index] = row;
			row++;
			index++;
		}
		index = 0;
		this.cols = new int[cols];
		while (index < cols) {
			this.cols[index] = col;
			col++;
			index++;
		}
	}

	public int[] getCols() {
		return cols;
	}

	public int[] getRows() {
		return rows;
	}
}
