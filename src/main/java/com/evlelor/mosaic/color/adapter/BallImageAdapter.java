package com.evlelor.mosaic.color.adapter;

import android.content.Context;

/* The palette of balls to choose from */
public class BallImageAdapter extends ImageAdapter {

	public BallImageAdapter(Context c, int[] balls, String den, int height) {
		super(c, balls, den, height);
	}

	@Override
	int cellSize() {
		return mul.getLayoutParamBall(density, height);
	}
}
