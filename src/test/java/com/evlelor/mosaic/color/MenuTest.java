/*
 * Checks the start menu and the gallery menu. It clicks their buttons and reads which activity
 * each click started and which global menu mode it left behind. Under the default lite application
 * the menu shows an ad, and the user's-gallery button offers the paid app instead of opening.
 * Under FullApp the ad is gone and that button opens the gallery. setUp runs the splash screen
 * first, so patterns are seeded.
 */
package com.evlelor.mosaic.color;

import static com.evlelor.mosaic.color.TestSupport.click;
import static com.evlelor.mosaic.color.TestSupport.latestDialog;
import static com.evlelor.mosaic.color.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.evlelor.mosaic.color.common.Global;
import com.evlelor.mosaic.color.dialog.BuyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Before
	public void setUp() {
		TestSupport.startApp();
	}

	/* The screen that a button opens, or null */
	private static String opened(Activity from, int button) {
		// Robolectric records started activities rather than launching them.
		// getNextStartedActivity removes the intent it returns, so each call sees only what this
		// click started.
		click(from, button);
		Intent next = shadowOf(from).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void theMenuOpensTheQuickGameTheGalleryMenuAndMoreApps() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		assertEquals("Ad", text(menu, R.id.adView));
		assertEquals(View.VISIBLE, menu.findViewById(R.id.adView).getVisibility());

		assertEquals(MainActivity.class.getName(), opened(menu, R.id.play));
		// Besides opening the game, Play sets the menu mode to "quick".
		assertEquals("quick", Global.getWhat_menu());
		assertEquals(GalleryActivity.class.getName(), opened(menu, R.id.built));
		assertEquals(MoreAppActivity.class.getName(), opened(menu, R.id.more));

		// One back press does not finish the menu at once. It finishes only after a further second
		// of main-looper time runs.
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(menu.isFinishing());
		TestSupport.idle(1000);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void theLiteGalleryMenuOffersTheFullAppForMyGallery() {
		GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
		assertEquals("In-Built Gallery", text(gallery, R.id.play));
		assertEquals(Built.class.getName(), opened(gallery, R.id.play));
		assertEquals(PublicGallery.class.getName(), opened(gallery, R.id.more));

		// Null means the click started no activity; in the lite app a BuyDialog is shown instead.
		assertEquals(null, opened(gallery, R.id.built));
		BuyDialog buy = (BuyDialog) latestDialog();
		assertTrue(buy.isShowing());
		// The dialog's buy button starts an ACTION_VIEW intent for the store page of the paid app.
		click(buy, R.id.buy);
		Intent market = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.velvifen.colors.pro", market.getDataString());
	}

	@Test
	@Config(application = TestSupport.FullApp.class)
	public void theFullGalleryMenuOpensMyGalleryAndThePublicGallery() {
		GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
		assertEquals(View.GONE, gallery.findViewById(R.id.adView).getVisibility());
		// In the full app, the user's-gallery button opens Built with mode "your". The public
		// button opens PublicGallery with mode "public_pat".
		assertEquals(Built.class.getName(), opened(gallery, R.id.built));
		assertEquals("your", Global.getWhat_menu());
		assertEquals(PublicGallery.class.getName(), opened(gallery, R.id.more));
		assertEquals("public_pat", Global.getWhat_menu());
	}
}
