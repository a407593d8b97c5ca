/*
 * Tracks a 9 by 9 grid of on/off cells addressed by "row,column" strings, and converts a cell
 * number from 0 to 80 into that string form. Cells start false; updatefillMatrix flips a cell and
 * getfillColumn reads it back, and splitElements produces strings in the form both of them accept.
 */
package com.evlelor.mosaic.color.operations;

import android.widget.ImageView;

import com.evlelor.mosaic.color.R;

public class FillMatrix {

	boolean fill_Matrix[][];
	
	public FillMatrix() {
		fill_Matrix = new boolean[9][9];
		init();
	}
	
	/**
	 * Uses the row count as the bound for both loops, which covers every cell because the grid is
	 * square.
	 */
	public void init() {
		for (int i = 0; i < fill_Matrix.length; i++) {
			for (int j = 0; j < fill_Matrix.length; j++) {
				fill_Matrix[i][j] = false;
			}
		}
	}
	
	public void updatefillMatrix(String pos) {		
		// Expects digits around one comma, e.g. "3,4" flips row 3, column 4; an index outside 0 to
		// 8 throws ArrayIndexOutOfBoundsException.
		String []temp = pos.split(",");
		int i = Integer.parseInt(temp[0]);
		int j = Integer.parseInt(temp[1]);
		if (!fill_Matrix[i][j]) {
			fill_Matrix[i][j] = true;
		} 
		else
			fill_Matrix[i][j] = false;
	}
	
	public boolean getfillColumn(String pos) {
		String []temp = pos.split(",");
		int i = Integer.parseInt(temp[0]);
		int j = Integer.parseInt(temp[1]);
		return fill_Matrix[i][j];
	}
	
	/**
	 * Example: number 40 is 9×4+4, getIndex gives 44, and its two digits become "4,4"; number 5
	 * gives 5, a single digit, and becomes "0,5".
	 */
	public String splitElements(int number) {
		String temp = String.valueOf(getIndex(number));
		String tr = null;
		StringBuilder sb = new StringBuilder();
		if (temp.length() == 1) {
			tr = temp.substring(0);
			sb.append("0,"+tr);
		}
		else if (temp.length() == 2) {
			tr = temp.substring(0, 1);
			sb.append(tr + ",");
			tr = temp.substring(1, 2);
			sb.append(tr);
		}
		return sb.toString();
	}
	
	public int getIndex(int pos) {
		// Adds the row to pos, turning 9×row+col into 10×row+col so the decimal digits are row and
		// column; pos outside 0 to 80 returns 0, which splitElements turns into "0,0".
		return (pos >= 0 && pos <= 8) ? (0 + pos) : (pos >= 9 && pos <= 17) ? (1 + pos)
			: (pos >= 18 && pos <= 26) ? (2 + pos) : (pos >= 27 && pos <= 35) ? (3 + pos)
				: (pos >= 36 && pos <= 44) ? (4 + pos) : (pos >= 45 && pos <= 53) ? (5 + pos)
					: (pos >= 54 && pos <= 62) ? (6 + pos) : (pos >= 63 && pos <= 71) ? (7 + pos)
						: (pos >= 72 && pos <= 80) ? (8 + pos) : 0;	
	}
	
	/*
	 * Updates the image of the selected gem (ball)
	 */
	
	public void updateSelectedBalls(int pos, ImageView imageView) {
		// Only position 0 changes the image; any other pos leaves imageView as it was.
		if (pos == 0) {
			imageView.setImageResource(R.drawable.red_select);
		}
	}
}
