/*
 * Provides an EditText whose constructors only forward to the framework and whose setTypeface
 * override always hands the framework the font from the raw jester resource, loaded through
 * FontForLibraryProject with the view's own context.
 */
package com.evlelor.mosaic.color.input;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.evlelor.mosaic.color.R;
import com.evlelor.mosaic.color.common.FontForLibraryProject;

/**
 * EditText that always uses the Jester font, whatever style is requested.
 */
public class Jester extends EditText {
    public Jester(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Jester(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Jester(Context context) {
        super(context);
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        // All three branches make the same call, so bold, italic and every other style value end
        // in the same single-argument setTypeface with the same font.
        if (style == Typeface.BOLD) {
            super.setTypeface(FontForLibraryProject.getFontFromRes(getContext(),R.raw.jester));
        } else if (style == Typeface.ITALIC) {
            super.setTypeface(FontForLibraryProject.getFontFromRes(getContext(),R.raw.jester));
        } else {
            super.setTypeface(FontForLibraryProject.getFontFromRes(getContext(),R.raw.jester));
        }
    }
}
