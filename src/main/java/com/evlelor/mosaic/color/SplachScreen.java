/*
 * Shows the main_screen layout, fills the pattern table on first launch, plays a piano track and
 * starts a CountDown of 1000 ms with a 1000 ms step that is handed this activity and MenuActivity.
 * Global's menu mode is set to "normal". onDestroy closes the database helper opened in onCreate.
 */
package com.evlelor.mosaic.color;

import android.app.Activity;
import android.os.Bundle;

import com.evlelor.mosaic.color.animation.ActivitySwitcher;
import com.evlelor.mosaic.color.common.CountDown;
import com.evlelor.mosaic.color.common.Global;
import com.evlelor.mosaic.color.db.DataCollection;
import com.evlelor.mosaic.color.operations.Pattern;
import com.evlelor.mosaic.color.sound.MusicPlayer;

public class SplachScreen extends Activity {
	 private MusicPlayer music;
	 CountDown cd;
	 Pattern pat;
	 DataCollection d_Base;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_screen);
		// defaultPattern reads both d_Base and pat, so both must be created before it is called.
		d_Base=new DataCollection(this);
		pat=new Pattern();
		
		defaultPattern();
		
		music=new MusicPlayer(this);
		music.play(R.raw.piano);
		
		cd=new CountDown(1000L, 1000L, SplachScreen.this, MenuActivity.class);
		cd.start();
		Global.setWhat_menu("normal");
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// d_Base is assigned only in onCreate, so this close relies on onCreate having run.
		d_Base.db_Close();
	}
	

	private void animatedFinish() {
	    ActivitySwitcher.animationOut(findViewById(R.id.container), getWindowManager(),
	            new ActivitySwitcher.AnimationFinishedListener() {
                @Override
                public void onAnimationFinished() {
                    finish();
                }

            });
	}
	/* Called  to setup default patterns  */
	public void defaultPattern(){
		//Check If Table empty or not
		if(d_Base.getTotalRows("Mosaic_Color_Table",0)==0){
			//Check Lite or Full Version
			if(((MosaicKidAppLib)getApplication()).isLiteVersion()){
				// Rows are added only when getTotalRows reports zero, so later launches add no
				// duplicates; with three lite names, three rows are added, each holding
				// patRange(i) as a string and false.
				for(int i=0;i<pat.patName.length;i++){
					d_Base.addRow(pat.patName[i],pat.arrToString(pat.patRange(i)),false);
				}
			}else{
				// The full version fills the table the same way from patNameFull and patRangeFull.
				for(int i=0;i<pat.patNameFull.length;i++){
					d_Base.addRow(pat.patNameFull[i],pat.arrToString(pat.patRangeFull(i)),false);
				}
			}
		}
	}
	
	
	
}
