/*
 * Launches the app through its launcher intent and checks the splash screen. After a second of
 * main-looper time it should open MenuActivity, finish itself, set the menu mode to "normal", and
 * seed the in-built patterns into the database, doing so only once. The lite app seeds four
 * patterns and the full app seeds six. The first test then renders the menu it reached and writes
 * it as a PNG into the directory named by the screenshot.dir property; native graphics mode makes
 * that drawing produce real pixels.
 */
package com.evlelor.mosaic.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.evlelor.mosaic.color.common.Global;
import com.evlelor.mosaic.color.db.DataCollection;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import mosaicserver.MosaicServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/* The start: also the README's way to run the app here, with the server stand-in up */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplachScreenTest {
	private MosaicServer server;

	@Before
	public void setUp() throws Exception {
		// Every media source reports a 100 ms duration and no preparation delay, so the app's
		// sounds can be prepared.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		// The server serves the data file named by the stub.data property on port 80 for the whole
		// test.
		server = new MosaicServer(Paths.get(System.getProperty("stub.data"))).start(80);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void launchSeedsPatternsOnceThenOpensMenu() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		SplachScreen splash = Robolectric.buildActivity(SplachScreen.class, launch).setup().get();
		// The splash screen acts from posted main-looper work; one second of looper time is enough
		// for it to run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertEquals("normal", Global.getWhat_menu());
		DataCollection db = new DataCollection(context);
		assertEquals(4, db.getTotalRows("Mosaic_Color_Table", 0));

		// A second launch leaves the count at 4, so seeding adds no duplicates.
		Robolectric.buildActivity(SplachScreen.class, launch).setup();
		assertEquals(4, db.getTotalRows("Mosaic_Color_Table", 0));

		// The recorded intent is reused to build the menu. Idling lets it lay out and load before
		// the screenshot, since a view with zero width or height cannot be given a bitmap.
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		screenshot(menu.getWindow().getDecorView(), "menu.png");
	}

	@Test
	@Config(application = TestSupport.FullApp.class)
	public void theFullAppSeedsItsLargerSet() {
		Robolectric.buildActivity(SplachScreen.class).setup();
		assertEquals(6, new DataCollection(RuntimeEnvironment.getApplication()).getTotalRows("Mosaic_Color_Table", 0));
	}

	static void screenshot(View view, String name) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File dir = new File(System.getProperty("screenshot.dir"));
		// mkdirs creates any missing parent directories and does nothing if the directory already
		// exists.
		dir.mkdirs();
		// try-with-resources closes the file even if compress throws.
		try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
