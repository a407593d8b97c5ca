package com.evlelor.mosaic.color.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class LoadImage {
	/* The image at url, or null when it cannot be had */
	public static Bitmap loadImage(String url) {
		try {
			InputStream in = new URL(url).openStream();
			Bitmap bmp = BitmapFactory.decodeStream(in);
			in.close();
			return bmp;
		} catch (IOException e) {
			Log.d("LoadImage", "" + e.getMessage());
			return null;
		}
	}
}
