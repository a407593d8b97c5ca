package com.evlelor.mosaic.color.common;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A library project has no assets, so its font is a raw resource: copied once to the cache
 * folder, then loaded from there.
 */
public class FontForLibraryProject {
	public static Typeface getFontFromRes(Context context, int resource) {
		File file = new File(context.getCacheDir(), "font_" + resource + ".ttf");
		if (!file.exists()) {
			try {
				InputStream in = context.getResources().openRawResource(resource);
				OutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[8192];
				int len;
				while ((len = in.read(buffer)) > 0)
					out.write(buffer, 0, len);
				out.close();
				in.close();
			} catch (IOException e) {
				file.delete();
				return Typeface.DEFAULT;
			}
		}
		return Typeface.createFromFile(file);
	}
}
