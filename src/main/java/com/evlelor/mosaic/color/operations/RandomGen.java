/*
 * Yields row indices cyclically from a random start, counting up to total-1 and then wrapping to
 * 0; the start itself is returned last.
 */
package com.evlelor.mosaic.color.operations;

import java.util.Random;

public class RandomGen {
	
	public int total;

	public int counter;

	public RandomGen(int tot) {
		this.total = tot;
		this.counter = getRandNumber();
	}

	public int getNextNumber() {
		if (counter == total - 1){
			counter = 0;
			return counter;
		}
		else {
			counter++;
			return counter;
		}			
	}

	int getRandNumber() {
		Random rand = new Random();
		return rand.nextInt(total);
	}
}
