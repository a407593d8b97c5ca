package com.evlelor.mosaic.color.adapter;

import android.content.Context;

/* The small preview of a pattern */
public class MiniImageAdapter extends ImageAdapter {

	public MiniImageAdapter(Context c, String den, int[] balls, int height) {
		super(c, balls, den, height);
	}

	@Override
	int cellSize() {
		return mul.getLayoutParamMini(density, height);
	}
}
