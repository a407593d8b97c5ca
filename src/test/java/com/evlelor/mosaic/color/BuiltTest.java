package com.evlelor.mosaic.color;

import static com.evlelor.mosaic.color.TestSupport.click;
import static com.evlelor.mosaic.color.TestSupport.latestDialog;
import static com.evlelor.mosaic.color.TestSupport.pattern;
import static com.evlelor.mosaic.color.TestSupport.tap;
import static com.evlelor.mosaic.color.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.evlelor.mosaic.color.common.Global;
import com.evlelor.mosaic.color.db.DataCollection;
import com.evlelor.mosaic.color.dialog.DeleteDialog;
import com.evlelor.mosaic.color.getset.PatGetSet;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BuiltTest {
	private DataCollection db;

	@Before
	public void setUp() {
		TestSupport.startApp();
		db = new DataCollection(RuntimeEnvironment.getApplication());
	}

	private static String row(ListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
	}

	@Test
	public void theInBuiltGalleryListsTheSeededPatternsAndPlaysTheChosenOne() {
		Global.setWhat_menu("inbuilt");
		ActivityController<Built> controller = Robolectric.buildActivity(Built.class).setup();
		Built built = controller.get();
		ListView list = (ListView) built.findViewById(R.id.itemslist);
		List<PatGetSet> seeded = db.getAllPattern(0);
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("    1.) Heart", row(list, 0));
		assertEquals("    4.) Rocket", row(list, 3));
		assertEquals("heart", text(built, R.id.pat_name));

		tap(list, 2);
		assertEquals("Airplane", text(built, R.id.pat_name));
		click(built, R.id.play);
		Intent play = shadowOf(built).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), play.getComponent().getClassName());
		assertEquals(seeded.get(2).getPat(), play.getStringExtra("pattern"));
		assertEquals("airplane", play.getStringExtra("pattern_name"));

		// The game covers the gallery, which tells the app that it stopped
		List<String> calls = new ArrayList<>();
		built.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
				Application.class.getClassLoader(), new Class<?>[] { Application.ActivityLifecycleCallbacks.class },
				(proxy, method, args) -> {
					calls.add(method.getName());
					return null;
				}));
		controller.pause().stop();
		assertTrue(calls.contains("onActivityStopped"));
	}

	@Test
	public void theLiteGalleryAsksForARatingInTheStore() {
		Built built = Robolectric.buildActivity(Built.class).setup().get();
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle(0);
		assertEquals("market://details?id=com.velvifen.colors.lite",
				shadowOf(built).getNextStartedActivity().getDataString());
	}

	@Test
	@Config(application = TestSupport.FullApp.class)
	public void myGalleryDeletesARowThroughTheDialog() {
		db.addRow("mine", pattern(40, 'g'), true);
		db.addRow("other", pattern(41, 'y'), true);
		Global.setWhat_menu("your");
		Built built = Robolectric.buildActivity(Built.class).setup().get();
		ListView list = (ListView) built.findViewById(R.id.itemslist);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("mine", text(built, R.id.pat_name));

		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		DeleteDialog delete = (DeleteDialog) latestDialog();
		click(delete, R.id.delete);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("    1.) Other", row(list, 0));
		assertEquals(1, db.getTotalRows("Mosaic_Color_Table", 1));
	}

	@Test
	@Config(application = TestSupport.FullApp.class)
	public void anEmptyMyGalleryClosesWithAnAlert() {
		Global.setWhat_menu("your");
		Built built = Robolectric.buildActivity(Built.class).setup().get();
		assertTrue(built.isFinishing());
		assertEquals("Your Gallery is Empty", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
