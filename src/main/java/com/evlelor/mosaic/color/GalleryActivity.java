package com.evlelor.mosaic.color;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.evlelor.mosaic.color.animation.ActivitySwitcher;
import com.evlelor.mosaic.color.common.Global;
import com.evlelor.mosaic.color.dialog.BuyDialog;

/**
 * The main gallery menu. The lite version shows an ad and offers a buy dialog in place of My
 * Gallery.
 */
public class GalleryActivity extends Activity
{
	Button in_built, your, public_g;
	AdView adview;

	BuyDialog bd;

	static Activity act;

	/**
	 * Message 1 finishes the last menu stored in act. Other codes are ignored.
	 */
	public static Handler handler=new Handler()
	{

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what)
			{
			case 1:
			{
				act.finish();
				break;
			}
			}
		}

	};


	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_screen);

		init();
		if(isLiteVersion())
		{
			initAd();
		}else{
			adview.setVisibility(View.GONE);
		}
		act=this;
		btnListner();
	}

	void initAd()
	{
		AdRequest re= new AdRequest();
		adview.loadAd(re);
	}

	void init()
	{
		in_built=(Button)findViewById(R.id.play);
		your=(Button)findViewById(R.id.built);
		public_g=(Button)findViewById(R.id.more);

		in_built.setText("In-Built Gallery");
		your.setText("My Gallery");
		public_g.setText("Public Gallery");
		adview = (AdView) this.findViewById(R.id.adView);
		bd=new BuyDialog(this);
	}

	void btnListner()
	{
		in_built.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(isLiteVersion())
				{
					// In the lite version the mode is not set here, so Built uses whatever mode
					// Global already holds.
					startActivity(new Intent(GalleryActivity.this,Built.class));
				}else{
					startActivity(new Intent(GalleryActivity.this,Built.class));
					// This runs after startActivity(), but Built's onCreate() only runs after this
					// click handler returns, so it still sees the new mode.
					Global.setWhat_menu("inbuilt");
				}
			}
		});

		your.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(isLiteVersion())
				{
					// My Gallery is not opened in the lite version.
					bd.show();
				}else{
					startActivity(new Intent(GalleryActivity.this,Built.class));
					Global.setWhat_menu("your");
				}
			}
		});

		public_g.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(isLiteVersion())
				{
					startActivity(new Intent(GalleryActivity.this,PublicGallery.class));
				}else{
					startActivity(new Intent(GalleryActivity.this,PublicGallery.class));
					Global.setWhat_menu("public_pat");
				}
			}
		});
	}

	@Override
	protected void onResume() 
	{
		// Start the animation
		ActivitySwitcher.animationIn(findViewById(R.id.container),
				getWindowManager());
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Intercept the back button press
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			// A held back key does not restart the exit animation. The activity finishes once the
			// animation ends.
			animatedFinish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void animatedFinish() 
	{
		ActivitySwitcher.animationOut(findViewById(R.id.container),
				getWindowManager(), new ActivitySwitcher.AnimationFinishedListener() {
			@Override
			public void onAnimationFinished() {
				GalleryActivity.this.finish();
			}
		});
	}
	
	public boolean isLiteVersion(){
		return ((MosaicKidAppLib)(getApplication())).isLiteVersion();
	}

}
