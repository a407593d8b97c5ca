package com.evlelor.mosaic.color.animation;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * Turns a screen's container in about its vertical axis as the screen opens, and out before it
 * closes.
 */
public class ActivitySwitcher {
	private static final int DURATION = 300;

	public interface AnimationFinishedListener {
		void onAnimationFinished();
	}

	public static void animationIn(View container, WindowManager windowManager) {
		prepare(container, windowManager);
		container.setRotationY(-90);
		container.animate().rotationY(0).setDuration(DURATION);
	}

	public static void animationOut(View container, WindowManager windowManager,
			final AnimationFinishedListener listener) {
		prepare(container, windowManager);
		container.animate().rotationY(90).setDuration(DURATION).withEndAction(new Runnable() {
			@Override
			public void run() {
				listener.onAnimationFinished();
			}
		});
	}

	/* A camera far enough from the screen that the turning half stays on it */
	private static void prepare(View container, WindowManager windowManager) {
		DisplayMetrics dm = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(dm);
		container.setCameraDistance(dm.widthPixels * 10f);
	}
}
