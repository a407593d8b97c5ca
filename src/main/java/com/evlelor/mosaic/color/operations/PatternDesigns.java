package com.evlelor.mosaic.color.operations;

import android.content.Context;

/**
 * The in-built 9x9 designs in ball codes (r red, s blue, g green, c brown, p pink, w white,
 * b black, y yellow, o empty), and the two working grids: hpat, the board as drawn (hints and
 * balls), and bpat, the balls placed on the board.
 */
public class PatternDesigns {
	/* The lite app's designs are the first patName.length of the full app's */
	public String[] patName = { "heart", "key", "airplane", "rocket" };
	public String[] patNameFull = { "heart", "key", "airplane", "rocket", "flower", "house" };
	public int totalDefault = patName.length;
	public char[][] hpat = new char[9][9];
	public char[][] bpat = new char[9][9];

	private static final String[][] DESIGNS = {
		{ // heart
		  "orrooorro",
		  "rpprorrrr",
		  "rprrrrrrr",
		  "rrrrrrrrr",
		  "orrrrrrro",
		  "oorrrrroo",
		  "ooorrrooo",
		  "ooooroooo",
		  "ooooooooo" },
		{ // key
		  "ooooooooo",
		  "ooooooooo",
		  "oyyyooooo",
		  "yoooyoooo",
		  "yoooyyyyy",
		  "yoooyoyoy",
		  "oyyyooyoy",
		  "ooooooooo",
		  "ooooooooo" },
		{ // airplane
		  "oooosoooo",
		  "ooosssooo",
		  "oooswsooo",
		  "sssssssss",
		  "ossssssso",
		  "ooosssooo",
		  "oooosoooo",
		  "ooosssooo",
		  "oossossoo" },
		{ // rocket
		  "ooooroooo",
		  "ooowwwooo",
		  "ooowswooo",
		  "ooowwwooo",
		  "ooowswooo",
		  "oorwwwroo",
		  "orrwwwrro",
		  "oooyoyooo",
		  "ooyoyoyoo" },
		{ // flower
		  "ooopppooo",
		  "ooppyppoo",
		  "ooopppooo",
		  "oooogoooo",
		  "oggogoggo",
		  "oogggggoo",
		  "oooogoooo",
		  "oooogoooo",
		  "occccccco" },
		{ // house
		  "oooocoooo",
		  "ooocccooo",
		  "oocccccoo",
		  "occccccco",
		  "owwwwwwwo",
		  "owswwwswo",
		  "owwwbwwwo",
		  "owwwbwwwo",
		  "ggggggggg" },
	};

	public PatternDesigns() {
		for (int i = 0; i < 9; i++)
			for (int j = 0; j < 9; j++) {
				hpat[i][j] = 'o';
				bpat[i][j] = 'o';
			}
	}

	public PatternDesigns(Context context) {
		this();
	}

	public char[][] patRange(int number) {
		return patRangeFull(number);
	}

	/* A new grid each call, so a caller may change it */
	public char[][] patRangeFull(int number) {
		char[][] grid = new char[9][];
		for (int i = 0; i < 9; i++)
			grid[i] = DESIGNS[number][i].toCharArray();
		return grid;
	}
}
