/*
 * Tests the list of other apps, with its paging and retry, and the background work around it. That
 * work is the boot alarm, the TotalApp count check, the new-app notice and the one-time e-mail
 * registration by RegisterEmail. Each test starts a MosaicServer on port 80 with the data file
 * named by the stub.data property, and tearDown stops it. Some tests stop and restart the server
 * to make a request fail and then succeed. Results come back from web threads, so assertions wait
 * through waitFor, which keeps the main looper running.
 */
package com.evlelor.mosaic.color;

import static com.evlelor.mosaic.color.TestSupport.click;
import static com.evlelor.mosaic.color.TestSupport.tap;
import static com.evlelor.mosaic.color.TestSupport.text;
import static com.evlelor.mosaic.color.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evlelor.mosaic.color.common.PData;
import com.evlelor.mosaic.color.ws.RegisterEmail;
import com.evlelor.mosaic.color.ws.TotalApp;
import com.evlelor.mosaic.color.ws.WebData;

import mosaicserver.MosaicServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
	private MosaicServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Builds a fresh row view for the position from the adapter and reads one of its text views,
	 * so it needs no layout pass.
	 */
	private static String label(ListView list, int position, int id) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void theAppsAreListedAsInstalledOrNotAndOpenInTheStore() throws Exception {
		PackageInfo shapes = new PackageInfo();
		shapes.packageName = "com.velvifen.shapes";
		// Registering this package makes row 1's app count as installed. Row 2's package is not
		// registered.
		shadowOf(app.getPackageManager()).installPackage(shapes);
		MoreAppActivity more = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
		ListView list = (ListView) more.findViewById(R.id.applist);
		// The data file lists three apps.
		waitFor(() -> list.getAdapter() != null && list.getCount() == 3);
		assertEquals("Shape Sorter", label(list, 1, R.id.app_name));
		assertEquals("Kids", label(list, 1, R.id.app_type));
		assertEquals("Installed", label(list, 1, R.id.app_install));
		assertEquals("Not Installed", label(list, 2, R.id.app_install));

		// Tapping a row opens the store page for that row's package.
		tap(list, 1);
		assertEquals("market://details?id=com.velvifen.shapes", shadowOf(more).getNextStartedActivity().getDataString());
		click(more, R.id.back);
		assertTrue(more.isFinishing());
	}

	@Test
	public void aLongListLoadsEachPageOnceEvenAfterARetry() throws Exception {
		String[] rows = new String[40];
		for (int i = 0; i < 40; i++)
			rows[i] = "app\t" + (i + 4) + "\tApp " + (i + 4) + "\tcom.example.app" + i + "\tKids\tnone";
		server.stop();
		server = TestSupport.startServer(rows);
		MoreAppActivity more = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
		ListView list = (ListView) more.findViewById(R.id.applist);
		// 21 rows means a first page of 20 apps plus a footer row at position 20. isEnabled(20)
		// being false shows that the footer cannot be chosen.
		waitFor(() -> list.getAdapter() != null && list.getCount() == 21);
		assertFalse(list.getAdapter().isEnabled(20));
		TestSupport.scrollToTheFooterTwiceAtOnce(list);
		waitFor(() -> list.getCount() == 41);
		// With the server stopped, reaching the footer again makes the third page fail and shows
		// the error alert.
		server.stop();
		list.setSelection(39);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The server must be back up before the alert's positive button retries the load.
		server = TestSupport.startServer(rows);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// 43 is the file's 3 apps plus the 40 rows, so a page loaded twice would push the count
		// higher.
		waitFor(() -> list.getCount() == 43);
		// The file's 3 apps come first, so position 20 holds rows[17] ("App 21") and position 40
		// holds rows[37] ("App 41"). This shows the pages are appended in order with no gap.
		assertEquals("App 21", label(list, 20, R.id.app_name));
		assertEquals("App 41", label(list, 40, R.id.app_name));
	}

	@Test
	public void aFailedLoadOffersRetry() throws Exception {
		server.stop();
		Robolectric.buildActivity(MoreAppActivity.class).setup();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Connection Error !", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void bootLeavesAnHourlyAlarmForTheNewAppCheck() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// idle(0) runs the work the boot receiver posted, so the alarm is set before it is read.
		TestSupport.idle(0);
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		// 60 × 60 × 1000 = 3,600,000 ms, one hour between checks.
		assertEquals(60 * 60 * 1000L, alarm.getIntervalMs());
		assertTrue(shadowOf(alarm.operation).isServiceIntent());
		assertEquals(TotalApp.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void theCheckStoresTheCountThenTellsOfANewApp() throws Exception {
		// On this first run the check stores the app count, 3, and starts no activity.
		Robolectric.buildService(TotalApp.class).create().startCommand(0, 1);
		waitFor(() -> PData.get_Int(app, "total_app") == 3);
		assertNull(shadowOf(app).getNextStartedActivity());

		// Lowering the stored count to 2 makes the next check see one new app. It opens
		// NewAppDialog and stores 3 again.
		PData.set_Int(app, "total_app", 2);
		Robolectric.buildService(TotalApp.class).create().startCommand(0, 2);
		waitFor(() -> PData.get_Int(app, "total_app") == 3);
		assertEquals(NewAppDialog.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theNewAppNoticeShowsTheNewestApp() throws Exception {
		NewAppDialog notice = Robolectric.buildActivity(NewAppDialog.class).setup().get();
		// The notice fills its views only after its data arrives, so the test waits until the name
		// view exists.
		waitFor(() -> notice.findViewById(R.id.new_app_name) != null);
		assertEquals("Counting Stars", text(notice, R.id.new_app_name));
		assertEquals("Education", text(notice, R.id.new_app_type_text));
		assertEquals("A new app is here! Have a look:", text(notice, R.id.app_msg));
		click(notice, R.id.play_button);
		assertEquals("market://details?id=com.velvifen.counting", shadowOf(notice).getNextStartedActivity().getDataString());
	}

	@Test
	public void theMenuRegistersTheUsersEmailOnce() throws Exception {
		// The menu finds the address to register in this account.
		shadowOf(AccountManager.get(app)).addAccount(new Account("kid+art@example.com", "com.example"));
		Robolectric.buildActivity(MenuActivity.class).setup();
		// Creating the menu starts RegisterEmail with the address as the userEmail extra.
		Intent register = shadowOf(app).getNextStartedService();
		assertEquals("kid+art@example.com", register.getStringExtra("userEmail"));

		server.stop();
		// With the server down, the service stops itself without setting the flag, so a later menu
		// launch tries again.
		RegisterEmail unanswered = Robolectric.buildService(RegisterEmail.class, register).create().startCommand(0, 1).get();
		waitFor(() -> shadowOf(unanswered).isStoppedBySelf());
		assertFalse(PData.get_Bool(app, "userEmail"));

		server = TestSupport.startServer();
		Robolectric.buildService(RegisterEmail.class, register).create().startCommand(0, 2);
		// A successful registration sets the userEmail flag. After that, the next menu start
		// launches no service.
		waitFor(() -> PData.get_Bool(app, "userEmail"));
		Robolectric.buildActivity(MenuActivity.class).setup();
		assertNull(shadowOf(app).getNextStartedService());
		// The server now reports the address as existing. Its '+' and '@' must be percent-encoded
		// in the query.
		assertEquals("exist", new WebData("http://www.mosaic-backend.example/mosaic_color/"
				+ "insert_user_email.php?email=kid%2Bart%40example.com").getData());
	}
}
