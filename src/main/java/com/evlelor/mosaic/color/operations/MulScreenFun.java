/*
 * Maps a density label and an integer height to a fixed integer taken from one of fifteen lookup
 * tables, grouped as main, mini and selected-ball sets. Each public getLayoutParam method picks a
 * table by density, and each table picks a value by the height band that holds the argument. No
 * state is kept, so calls can come in any order; unknown labels and heights of zero or below give
 * 0.
 */
package com.evlelor.mosaic.color.operations;

public class MulScreenFun {
	
	/**
	 * Compares with equals on the argument, so labels must match exactly, including case, a null
	 * density throws NullPointerException, and any other label, such as "LOW", returns 0 without
	 * reading a table.
	 */
	public int getLayoutParamMain(String density, int height) {
		if (density.equals("low")) {
			return mainHeightLow(height);													
		} else if (density.equals("med")) {
			return mainHeightMed(height);											
		} else if (density.equals("high")) {
			return mainHeightHigh(height);
		} else if (density.equals("xhigh")) {
			return mainHeightXhigh(height);
		} else if (density.equals("tv")) {
			return mainHeightTv(height);
		} else {
			return 0;
		}
		
	}
	
	/**
	 * Bands are open below and closed above: 240 falls in the first band and returns 20, 241 in
	 * the second and returns 25. Heights from 481 to 540 return 35, below the 40 of the band
	 * before, and every height above 768 returns 65.
	 */
	int mainHeightMed(int height) {
		if (height > 0 && height <= 240) {
		    return 20;	
		} else if (height > 240 && height <= 320) {
		    return 25;
		} else if (height > 320 && height <= 480) {
		    return 40;
		} else if (height > 480 && height <= 540) {
		    return 35;
		}else if (height > 540 && height <= 600) {
		    return 53;
		} else if (height > 600 && height <= 720) {
		    return 60;
		} else if (height > 720 && height <= 768) {
		    return 77;
		} else if (height > 768 && height <= 800) {
		    return 65;
		} else if (height > 800 && height <= 824) {
		    return 65;
		} else if (height > 824 && height <= 960) {
		    return 65;
		} else if (height > 960) {
		    return 65;
		}
		// Reached only when height is zero or negative, since the bands above cover every positive
		// int.
		return 0;
	}
	
	/**
	 * Example: height 800 lands in 769 to 800 and returns 65, while 801 returns 75; heights up to
	 * 240 give only 2. The values match selectBallHeighthigh band for band, but editing one table
	 * leaves the other unchanged.
	 */
	int mainHeightHigh(int height) {
		if (height > 0 && height <= 240) {
		    return 2;	
		} else if (height > 240 && height <= 320) {
		    return 23;
		} else if (height > 320 && height <= 480) {
		    return 40;
		} else if (height > 480 && height <= 540) {
		    return 45;
		}else if (height > 540 && height <= 600) {
		    return 56;
		} else if (height > 600 && height <= 720) {
		    return 65;
		} else if (height > 720 && height <= 768) {
		    return 77;
		} else if (height > 768 && height <= 800) {
		    return 65;
		} else if (height > 800 && height <= 824) {
		    return 75;
		} else if (height > 824 && height <= 960) {
		    return 75;
		} else if (height > 960) {
		    return 75;
		}
		return 0;
	}
	
	/**
	 * The 721 to 768 band returns 77, more than the 50 given for every height above 768; 481 to
	 * 600 all give 45.
	 */
	int mainHeightLow(int height) {
		if (height > 0 && height <= 240) {
		    return 20;	
		} else if (height > 240 && height <= 320) {
		    return 30;
		} else if (height > 320 && height <= 480) {
		    return 34;
		} else if (height > 480 && height <= 540) {
		    return 45;
		}else if (height > 540 && height <= 600) {
		    return 45;
		} else if (height > 600 && height <= 720) {
		    return 50;
		} else if (height > 720 && height <= 768) {
		    return 77;
		} else if (height > 768 && height <= 800) {
		    return 50;
		} else if (height > 800 && height <= 824) {
		    return 50;
		} else if (height > 824 && height <= 960) {
		    return 50;
		} else if (height > 960) {
		    return 50;
		}
		return 0;
	}
	
	/**
	 * Identical band for band to selectBallHeightXhigh and selectBallHeightTv, and differs from
	 * mainHeightTv only for 721 to 768 (77 here, 70 there). Example: height 1080 exceeds 960 and
	 * returns 75.
	 */
	int mainHeightXhigh(int height) {
		if (height > 0 && height <= 240) {
		    return 2;	
		} else if (height > 240 && height <= 320) {
		    return 23;
		} else if (height > 320 && height <= 480) {
		    return 40;
		} else if (height > 480 && height <= 540) {
		    return 45;
		} else if (height > 540 && height <= 600) {
		    return 50;
		} else if (height > 600 && height <= 720) {
		    return 65;
		} else if (height > 720 && height <= 768) {
		    return 77;
		} else if (height > 768 && height <= 800) {
		    return 75;
		} else if (height > 800 && height <= 824) {
		    return 75;
		} else if (height > 824 && height <= 960) {
		    return 75;
		} else if (height > 960) {
		    return 75;
		}
		return 0;
	}
	
	/**
	 * Never falls as height grows: 2, 23, 40, 45, 50, 65, 70, then 75 for every height above 768.
	 */
	int mainHeightTv(int height) {
		if (height > 0 && height <= 240) {
		    return 2;	
		} else if (height > 240 && height <= 320) {
		    return 23;
		} else if (height > 320 && height <= 480) {
		    return 40;
		} else if (height > 480 && height <= 540) {
		    return 45;
		} else if (height > 540 && height <= 600) {
		    return 50;
		} else if (height > 600 && height <= 720) {
		    return 65;
		} else if (height > 720 && height <= 768) {
		    return 70;
		} else if (height > 768 && height <= 800) {
		    return 75;
		} else if (height > 800 && height <= 824) {
		    return 75;
		} else if (height > 824 && height <= 960) {
		    return 75;
		} else if (height > 960) {
		    return 75;
		}
		return 0;
	}
	
	/*
	 * ===========================================================================================
	 * Mini screen resolution integer values
	 * ===========================================================================================
	 */

	public int getLayoutParamMini(String density, int height) {
		// Same dispatch as getLayoutParamMain, routing "high" to miniHeighthigh; any label outside
		// the five gives 0.
		if (density.equals("low")) {
			return miniHeightLow(height);													
		} else if (density.equals("med")) {
			return miniHeightMed(height);											
		} else if (density.equals("high")) {
			return miniHeighthigh(height);
		} else if (density.equals("xhigh")) {
			return miniHeightXhigh(height);
		} else if (density.equals("tv")) {
			return miniHeightTv(height);
		} else {
			return 0;
		}
		
	}

	/**
	 * Example: height 720 sits in 601 to 720 and returns 22, 768 returns 77, and anything from 769
	 * up returns 25. The 241 to 320 band returns 23, above the 8 returned for 321 to 480.
	 */
	int miniHeightXhigh(int height) {
		if (height > 0 && height <= 240) {
			return 2;	
		} else if (height > 240 && height <= 320) {
		    return 23;
		} else if (height > 320 && height <= 480) {
		    return 8;
		} else if (height > 480 && height <= 540) {
		    return 12;
		} else if (height > 540 && height <= 600) {
		    return 15;
		} else if (height > 600 && height <= 720) {
		    return 22;
		} else if (height > 720 && height <= 768) {
		    return 77;
		} else if (height > 768 && height <= 800) {
		    return 25;
		} else if (height > 800 && height <= 824) {
		    return 25;
		} else if (height > 824 && height <= 960) {
		    return 25;
		} else if (height > 960) {
		    return 25;
		}
		return 0;
	}
	
	/**
	 * Gives 2 up to 240 and 6 up to 320, peaks at 22 across 601 to 768, then returns 20 for every
	 * larger height.
	 */
	int miniHeighthigh(int height) {
		if (height > 0 && height <= 240) {
		    return 2;	
		} else if (height > 240 && height <= 320) {
		    return 6;
		} else if (height > 320 && height <= 480) {
		    return 12;
		} else if (height > 480 && height <= 540) {
		    return 15;
		} else if (height > 540 && height <= 600) {
		    return 20;
		} else if (height > 600 && height <= 720) {
		    return 22;
		} else if (height > 720 && height <= 768) {
		    return 22;
		} else if (height > 768 && height <= 800) {
		    return 20;
		} else if (height > 800 && height <= 824) {
		    return 20;
		} else if (height > 824 && height <= 960) {
		    return 20;
		} else if (height > 960) {
		    return 20;
		}
		return 0;
	}
	
	/**
	 * Example: height 500 falls in 481 to 540 and returns 45, while 541 to 720 return 15, as does
	 * every height above 768; 721 to 768 returns 77.
	 */
	int miniHeightMed(int height) {
		if (height > 0 && height <= 240) {
		    return 4;	
		} else if (height > 240 && height <= 320) {
		    return 8;
		} else if (height > 320 && height <= 480) {
		    return 12;
		} else if (height > 480 && height <= 540) {
		    return 45;
		}else if (height > 540 && height <= 600) {
		    return 15;
		} else if (height > 600 && height <= 720) {
		    return 15;
		} else if (height > 720 && height <= 768) {
		    return 77;
		} else if (height > 768 && height <= 800) {
		    return 15;
		} else if (height > 800 && height <= 824) {
		    return 15;
		} else if (height > 824 && height <= 960) {
		    return 15;
		} else if (height > 960) {
		    return 15;
		}
		return 0;
	}
	
	/**
	 * Starts at 6 rather than 2, peaks at 13 for 481 to 600, returns 77 for 721 to 768 and 10 for
	 * every height above 768.
	 */
	int miniHeightLow(int height) {
		if (height > 0 && height <= 240) {
		    return 6;	
		} else if (height > 240 && height <= 320) {
		    return 10;
		} else if (height > 320 && height <= 480) {
		    return 12;
		} else if (height > 480 && height <= 540) {
		    return 13;
		}else if (height > 540 && height <= 600) {
		    return 13;
		} else if (height > 600 && height <= 720) {
		    return 12;
		} else if (height > 720 && height <= 768) {
		    return 77;
		} else if (height > 768 && height <= 800) {
		    return 10;
		} else if (height > 800 && height <= 824) {
		    return 10;
		} else if (height > 824 && height <= 960) {
		    return 10;
		} else if (height > 960) {
		    return 10;
		}
		return 0;
	}
	
	/**
	 * Matches miniHeightXhigh in every band except 721 to 768, which returns 25 here instead of
	 * 77.
	 */
	int miniHeightTv(int height) {
		if (height > 0 && height <= 240) {
		    return 2;	
		} else if (height > 240 && height <= 320) {
		    return 23;
		} else if (height > 320 && height <= 480) {
		    return 8;
		} else if (height > 480 && height <= 540) {
		    return 12;
		} else if (height > 540 && height <= 600) {
		    return 15;
		} else if (height > 600 && height <= 720) {
		    return 22;
		} else if (height > 720 && height <= 768) {
		    return 25;
		} else if (height > 768 && height <= 800) {
		    return 25;
		} else if (height > 800 && height <= 824) {
		    return 25;
		} else if (height > 824 && height <= 960) {
		    return 25;
		} else if (height > 960) {
		    return 25;
		}
		return 0;
	}
	
	
	
	
	/*
	 * ===========================================================================================
	 * Selected ball resolution integer values
	 * ===========================================================================================
	 */
	
	public int getLayoutParamBall(String density, int height) {
		// Routes to the selected-ball tables by the same exact, case-sensitive labels; a null
		// density throws before any table is read.
		if (density.equals("low")) {
			return selectBallHeightLow(height);													
		} else if (density.equals("med")) {
			return selectBallHeightMed(height);											
		} else if (density.equals("high")) {
			return selectBallHeighthigh(height);
		} else if (density.equals("xhigh")) {
			return selectBallHeightXhigh(height);
		} else if (density.equals("tv")) {
			return selectBallHeightTv(height);
		} else {
			return 0;
		}
		
	}
	
	/**
	 * Same values as mainHeightXhigh, so for "xhigh" and "tv" the ball result equals
	 * getLayoutParamMain with "xhigh" at any height.
	 */
	int selectBallHeightXhigh(int height) {
				if (height > 0 && height <= 240) {
				    return 2;	
				} else if (height > 240 && height <= 320) {
				    return 23;
				} else if (height > 320 && height <= 480) {
				    return 40;
				} else if (height > 480 && height <= 540) {
				    return 45;
				} else if (height > 540 && height <= 600) {
				    return 50;
				} else if (height > 600 && height <= 720) {
				    return 65;
				} else if (height > 720 && height <= 768) {
				    return 77;
				} else if (height > 768 && height <= 800) {
				    return 75;
				} else if (height > 800 && height <= 824) {
				    return 75;
				} else if (height > 824 && height <= 960) {
				    return 75;
				} else if (height > 960) {
				    return 75;
				}
				return 0;
	}
	
	int selectBallHeightTv(int height) {
		if (height > 0 && height <= 240) {
		    return 2;	
		} else if (height > 240 && height <= 320) {
		    return 23;
		} else if (height > 320 && height <= 480) {
		    return 40;
		} else if (height > 480 && height <= 540) {
		    return 45;
		} else if (height > 540 && height <= 600) {
		    return 50;
		} else if (height > 600 && height <= 720) {
		    return 65;
		} else if (height > 720 && height <= 768) {
		    return 77;
		} else if (height > 768 && height <= 800) {
		    return 75;
		} else if (height > 800 && height <= 824) {
		    return 75;
		} else if (height > 824 && height <= 960) {
		    return 75;
		} else if (height > 960) {
		    return 75;
		}
		return 0;
	}
	
	/**
	 * Mirrors mainHeightHigh exactly, including 65 for 769 to 800 between 77 below and 75 above.
	 */
	int selectBallHeighthigh(int height) {
		if (height > 0 && height <= 240) {
		    return 2;	
		} else if (height > 240 && height <= 320) {
		    return 23;
		} else if (height > 320 && height <= 480) {
		    return 40;
		} else if (height > 480 && height <= 540) {
		    return 45;
		}else if (height > 540 && height <= 600) {
		    return 56;
		} else if (height > 600 && height <= 720) {
		    return 65;
		} else if (height > 720 && height <= 768) {
		    return 77;
		} else if (height > 768 && height <= 800) {
		    return 65;
		} else if (height > 800 && height <= 824) {
		    return 75;
		} else if (height > 824 && height <= 960) {
		    return 75;
		} else if (height > 960) {
		    return 75;
		}
		return 0;
	}
	
	/**
	 * Differs from mainHeightMed only for 481 to 540, where it returns 45 instead of 35; height
	 * 600, for example, returns 53 in both.
	 */
	int selectBallHeightMed(int height) {		
				if (height > 0 && height <= 240) {
				    return 20;	
				} else if (height > 240 && height <= 320) {
				    return 25;
				} else if (height > 320 && height <= 480) {
				    return 40;
				} else if (height > 480 && height <= 540) {
				    return 45;
				}else if (height > 540 && height <= 600) {
				    return 53;
				} else if (height > 600 && height <= 720) {
				    return 60;
				} else if (height > 720 && height <= 768) {
				    return 77;
				} else if (height > 768 && height <= 800) {
				    return 65;
				} else if (height > 800 && height <= 824) {
				    return 65;
				} else if (height > 824 && height <= 960) {
				    return 65;
				} else if (height > 960) {
				    return 65;
				}
				return 0;
	}
	
	/**
	 * Differs from mainHeightLow from 481 to 768, giving 35, 46, 45 and 55 where that table gives
	 * 45, 45, 50 and 77; from 769 up both give 50.
	 */
	int selectBallHeightLow(int height) {
		if (height > 0 && height <= 240) {
		    return 20;	
		} else if (height > 240 && height <= 320) {
		    return 30;
		} else if (height > 320 && height <= 480) {
		    return 34;
		} else if (height > 480 && height <= 540) {
		    return 35;
		}else if (height > 540 && height <= 600) {
		    return 46;
		} else if (height > 600 && height <= 720) {
		    return 45;
		} else if (height > 720 && height <= 768) {
		    return 55;
		} else if (height > 768 && height <= 800) {
		    return 50;
		} else if (height > 800 && height <= 824) {
		    return 50;
		} else if (height > 824 && height <= 960) {
		    return 50;
		} else if (height > 960) {
		    return 50;
		}
		// As in every table, 0 here means height was zero or negative.
		return 0;
	}
}
