package com.evlelor.mosaic.color.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTime {
	/* Today as yyyy-MM-dd: no spaces, so it goes into a URL as it is */
	public static String getDate() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
	}
}
