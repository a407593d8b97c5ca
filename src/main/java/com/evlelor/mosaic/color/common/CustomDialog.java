package com.evlelor.mosaic.color.common;

import android.app.AlertDialog;
import android.content.Context;

public class CustomDialog {
	public static void alert(Context context, String message) {
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
	}
}
