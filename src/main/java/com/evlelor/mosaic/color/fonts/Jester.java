/*
 * A TextView whose typeface is always the jester font from raw resources. setTypeface ignores both
 * the typeface and the style it is given, and all three style branches load the same font through
 * FontForLibraryProject.
 */
package com.evlelor.mosaic.color.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.evlelor.mosaic.color.R;
import com.evlelor.mosaic.color.common.FontForLibraryProject;

public class Jester extends TextView {

	public Jester(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public Jester(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public Jester(Context context) {
		super(context);
	}
	@Override
	public void setTypeface(Typeface tf, int style) {
		if (style == Typeface.BOLD) {
			super.setTypeface(FontForLibraryProject.getFontFromRes(getContext(), R.raw.jester));
		} else if (style == Typeface.ITALIC) {
			super.setTypeface(FontForLibraryProject.getFontFromRes(getContext(), R.raw.jester));
		} else {
			super.setTypeface(FontForLibraryProject.getFontFromRes(getContext(), R.raw.jester));
		}
	}
}
