package com.evlelor.mosaic.color.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.evlelor.mosaic.color.R;

/**
 * Offers the paid app in the store. Nothing here unlocks the lite app's locked parts: the full
 * app is another package.
 */
public class BuyDialog extends Dialog {
	private static String APP_PNAME = "com.velvifen.colors.pro";
	Context context;
	Button buy;

	public BuyDialog(Context con) {
		super(con, R.style.CustomDialogTheme);
		this.context = con;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_dialog);
		buy = (Button) findViewById(R.id.buy);
		buy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME)));
				dismiss();
			}
		});
	}
}
