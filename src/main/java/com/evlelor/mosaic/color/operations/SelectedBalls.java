/*
 * Highlights the chosen colour in the ball picker grid and records the choice in
 * Global.selectedBall. Each of the eight branches builds the same eight-image array in the fixed
 * order black, green, blue, red, pink, yellow, brown and white. In that array only slot pos uses
 * the "select" image and the others use "unselect". The method then installs a new
 * BallImageAdapter on g3.
 */
package com.evlelor.mosaic.color.operations;

import android.content.Context;
import android.widget.GridView;

import com.evlelor.mosaic.color.R;
import com.evlelor.mosaic.color.adapter.BallImageAdapter;
import com.evlelor.mosaic.color.common.DeviceInfo;
import com.evlelor.mosaic.color.common.Global;

public class SelectedBalls {
	/**
	 * pos must be 0 to 7. Any other value changes nothing, and Global.selectedBall keeps its old
	 * value. The drawables and bAdapter parameters are only reassigned locally, so the caller's
	 * variables are not updated. The caller gets the new adapter only through g3.
	 */
	public static void upDateBalls(Context context,int pos,int[] drawables,
			BallImageAdapter bAdapter,GridView g3,DeviceInfo dInfo,int h) {
		// Black is slot 0, so pos 0 selects black.
		if (pos == 0) {
			Global.selectedBall = 0;
			drawables = new int[] { R.drawable.black_select,
					R.drawable.green_unselect, R.drawable.blue_unselect,
					R.drawable.red_unselect, R.drawable.pink_unselect,
					R.drawable.yellow_unselect, R.drawable.brown_unselect,
					R.drawable.white_unselect };
			bAdapter = new BallImageAdapter(context, drawables,
					dInfo.getDeviceDensity(), h);
			g3.setAdapter(bAdapter);
			bAdapter.notifyDataSetChanged();
		} else if (pos == 1) {
			Global.selectedBall = 1;
			drawables = new int[] { R.drawable.black_unselect,
					R.drawable.green_select, R.drawable.blue_unselect,
					R.drawable.red_unselect, R.drawable.pink_unselect,
					R.drawable.yellow_unselect, R.drawable.brown_unselect,
					R.drawable.white_unselect };
			bAdapter = new BallImageAdapter(context, drawables,
					dInfo.getDeviceDensity(), h);
			g3.setAdapter(bAdapter);
			bAdapter.notifyDataSetChanged();
		} else if (pos == 2) {
			Global.selectedBall = 2;
			drawables = new int[] { R.drawable.black_unselect,
					R.drawable.green_unselect, R.drawable.blue_select,
					R.drawable.red_unselect, R.drawable.pink_unselect,
					R.drawable.yellow_unselect, R.drawable.brown_unselect,
					R.drawable.white_unselect };
			bAdapter = new BallImageAdapter(context, drawables,
					dInfo.getDeviceDensity(), h);
			g3.setAdapter(bAdapter);
			bAdapter.notifyDataSetChanged();
		} else if (pos == 3) {
			Global.selectedBall = 3;
			drawables = new int[] { R.drawable.black_unselect,
					R.drawable.green_unselect, R.drawable.blue_unselect,
					R.drawable.red_select, R.drawable.pink_unselect,
					R.drawable.yellow_unselect, R.drawable.brown_unselect,
					R.drawable.white_unselect };
			bAdapter = new BallImageAdapter(context, drawables,
					dInfo.getDeviceDensity(), h);
			g3.setAdapter(bAdapter);
			bAdapter.notifyDataSetChanged();
		} else if (pos == 4) {
			Global.selectedBall = 4;
			drawables = new int[] { R.drawable.black_unselect,
					R.drawable.green_unselect, R.drawable.blue_unselect,
					R.drawable.red_unselect, R.drawable.pink_select,
					R.drawable.yellow_unselect, R.drawable.brown_unselect,
					R.drawable.white_unselect };
			bAdapter = new BallImageAdapter(context, drawables,
					dInfo.getDeviceDensity(), h);
			g3.setAdapter(bAdapter);
			bAdapter.notifyDataSetChanged();
		} else if (pos == 5) {
			Global.selectedBall = 5;
			drawables = new int[] { R.drawable.black_unselect,
					R.drawable.green_unselect, R.drawable.blue_unselect,
					R.drawable.red_unselect, R.drawable.pink_unselect,
					R.drawable.yellow_select, R.drawable.brown_unselect,
					R.drawable.white_unselect };
			bAdapter = new BallImageAdapter(context, drawables,
					dInfo.getDeviceDensity(), h);
			g3.setAdapter(bAdapter);
			bAdapter.notifyDataSetChanged();
		} else if (pos == 6) {
			Global.selectedBall = 6;
			drawables = new int[] { R.drawable.black_unselect,
					R.drawable.green_unselect, R.drawable.blue_unselect,
					R.drawable.red_unselect, R.drawable.pink_unselect,
					R.drawable.yellow_unselect, R.drawable.brown_select,
					R.drawable.white_unselect };
			bAdapter = new BallImageAdapter(context, drawables,
					dInfo.getDeviceDensity(), h);
			g3.setAdapter(bAdapter);
			bAdapter.notifyDataSetChanged();
		} else if (pos == 7) {
			Global.selectedBall = 7;
			drawables = new int[] { R.drawable.black_unselect,
					R.drawable.green_unselect, R.drawable.blue_unselect,
					R.drawable.red_unselect, R.drawable.pink_unselect,
					R.drawable.yellow_unselect, R.drawable.brown_unselect,
					R.drawable.white_select };
			bAdapter = new BallImageAdapter(context, drawables,
					dInfo.getDeviceDensity(), h);
			g3.setAdapter(bAdapter);
			bAdapter.notifyDataSetChanged();
		}
	}
}
