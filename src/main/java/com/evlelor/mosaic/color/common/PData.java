package com.evlelor.mosaic.color.common;

import android.content.Context;
import android.content.SharedPreferences;

/* The app's stored settings */
public class PData {
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("PData", Context.MODE_PRIVATE);
	}

	public static boolean get_Bool(Context context, String key) {
		return prefs(context).getBoolean(key, false);
	}

	public static void set_Bool(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public static int get_Int(Context context, String key) {
		return prefs(context).getInt(key, 0);
	}

	public static void set_Int(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).commit();
	}
}
