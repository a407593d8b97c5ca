/*
 * Stand-in for the ad network's banner view, which cannot be had here. It lets the menus run:
 * loadAd() shows the word "Ad" in place of a real advertisement. No ads are fetched.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		setText("Ad");
	}
}
