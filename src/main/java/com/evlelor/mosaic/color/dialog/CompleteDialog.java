/*
 * Presents the play-again and, in the full build, return-to-menu choices in a dialog that cannot
 * be cancelled, so the user must press a button. The lite build loads a layout with a buy button
 * that opens a market details page for the stored package name. The full build loads a layout with
 * a main button instead. Each choice is recorded in GlobalData's button action as "play" or
 * "exit".
 */
package com.evlelor.mosaic.color.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.evlelor.mosaic.color.Built;
import com.evlelor.mosaic.color.GalleryActivity;
import com.evlelor.mosaic.color.MosaicKidAppLib;
import com.evlelor.mosaic.color.PublicGallery;
import com.evlelor.mosaic.color.R;
import com.evlelor.mosaic.color.common.Global;
import com.evlelor.mosaic.color.operations.GlobalData;

public class CompleteDialog extends Dialog{
	Button play,menu,buy;
	Context context;
	Activity act;
	private static String APP_PNAME="com.velvifen.colors.pro";
	public CompleteDialog(Context con,Activity act) {
		super(con,R.style.CustomDialogTheme);
		this.context=con;
		this.act=act;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCancelable(false);
		if(((MosaicKidAppLib) act.getApplication()).isLiteVersion()){
			this.setContentView(R.layout.complete_dialog);
			buy = (Button)findViewById(R.id.buy);
			buy.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View s) {
					context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+APP_PNAME)));
				}
			});
		}
		else
			this.setContentView(R.layout.complete_dialog_full);
		dialogListener();
	}
	public void dialogListener() {
		play=(Button) findViewById(R.id.play);
		play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GlobalData.setButtonAction("play");
				dismiss();
			}
		});

		// The main button exists only in the full layout, so this check has to match the layout
		// choice in onCreate, or findViewById returns null.
		if(!((MosaicKidAppLib) act.getApplication()).isLiteVersion()){
			menu=(Button) findViewById(R.id.main);
			menu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GlobalData.setButtonAction("exit");
					// After finishing the current activity, sends message 1 to static handlers
					// chosen by menu mode. "inbuilt" or "your" signals GalleryActivity and Built,
					// "public_pat" signals GalleryActivity and PublicGallery, and "quick" or any
					// other mode signals nothing.
					act.finish();
					if(!Global.getWhat_menu().equals("quick")){
						if(Global.getWhat_menu().equals("inbuilt")||Global.getWhat_menu().equals("your")){
							GalleryActivity.handler.sendEmptyMessage(1);
							Built.handler.sendEmptyMessage(1);
						}
						else if(Global.getWhat_menu().equals("public_pat")){
							GalleryActivity.handler.sendEmptyMessage(1);
							PublicGallery.handler2.sendEmptyMessage(1);
						}
					}

				}
			});
		}
	}
}
