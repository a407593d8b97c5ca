package com.evlelor.mosaic.color;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlelor.mosaic.color.common.Global;
import com.evlelor.mosaic.color.common.PData;
import com.evlelor.mosaic.color.ws.RegisterEmail;

/**
 * The main menu: the gallery menu's screen under its own labels. Play starts a quick game with the
 * next in-built pattern. Until the server has the user's e-mail, it is sent once a start.
 */
public class MenuActivity extends GalleryActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!PData.get_Bool(this, "userEmail")) {
			Account[] accounts = AccountManager.get(this).getAccounts();
			if (accounts.length > 0)
				startService(new Intent(this, RegisterEmail.class).putExtra("userEmail", accounts[0].name));
		}
	}

	@Override
	void init() {
		super.init();
		in_built.setText(R.string.play);
		your.setText("Gallery");
		public_g.setText("More Apps");
	}

	@Override
	void btnListner() {
		in_built.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Global.setWhat_menu("quick");
				startActivity(new Intent(MenuActivity.this, MainActivity.class));
			}
		});
		your.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MenuActivity.this, GalleryActivity.class));
			}
		});
		public_g.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MenuActivity.this, MoreAppActivity.class));
			}
		});
	}
}
