package com.evlelor.mosaic.color.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.evlelor.mosaic.color.R;

/* A turning wheel while the web answers */
public class ProgressDialog extends Dialog {

	public ProgressDialog(Context con) {
		super(con, R.style.CustomDialogTheme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.progress_dialog);
	}
}
