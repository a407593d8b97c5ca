/*
 * Exercises the public gallery list, with its paging and retry, and saving a played board either
 * to the user's gallery or as an upload to the public one. setUp seeds the in-built patterns, sets
 * the "normal" menu mode and starts a MosaicServer whose data file holds three public patterns;
 * tearDown stops it. Saving goes from the MainActivity save button to ChooseDialog, then through a
 * gallery button to SaveDialog. Saved rows are read back through DataCollection, where flag 1
 * selects the user's gallery. Server results arrive on worker threads, so lists and alerts are
 * awaited with waitFor.
 */
package com.evlelor.mosaic.color;

import static com.evlelor.mosaic.color.TestSupport.click;
import static com.evlelor.mosaic.color.TestSupport.latestDialog;
import static com.evlelor.mosaic.color.TestSupport.pattern;
import static com.evlelor.mosaic.color.TestSupport.tap;
import static com.evlelor.mosaic.color.TestSupport.text;
import static com.evlelor.mosaic.color.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.evlelor.mosaic.color.common.Global;
import com.evlelor.mosaic.color.db.DataCollection;
import com.evlelor.mosaic.color.dialog.ChooseDialog;
import com.evlelor.mosaic.color.dialog.ProgressDialog;
import com.evlelor.mosaic.color.dialog.SaveDialog;
import com.evlelor.mosaic.color.getset.PatGetSet;

import java.util.List;

import mosaicserver.MosaicServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PublicGalleryTest {
	private MosaicServer server;
	private DataCollection db;

	@Before
	public void setUp() throws Exception {
		TestSupport.startApp();
		Global.setWhat_menu("normal");
		server = TestSupport.startServer();
		db = new DataCollection(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Waits until the adapter is set and the count is exactly rows. An unmet wait fails inside
	 * waitFor.
	 */
	private static ListView loaded(PublicGallery gallery, int rows) throws InterruptedException {
		ListView list = (ListView) gallery.findViewById(R.id.itemslist);
		waitFor(() -> list.getAdapter() != null && list.getCount() == rows);
		return list;
	}

	/**
	 * Returns null until some AlertDialog has been shown.
	 */
	private static AlertDialog alert() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void theFirstPageFromTheServerIsListedAndPreviewed() throws Exception {
		PublicGallery gallery = Robolectric.buildActivity(PublicGallery.class).setup().get();
		ListView list = loaded(gallery, 3);
		// Once the list has loaded, the progress dialog is closed, the header shows, and the first
		// pattern is previewed.
		assertFalse(gallery.pd.isShowing());
		assertEquals(View.VISIBLE, gallery.findViewById(R.id.i_header).getVisibility());
		assertEquals("smile", text(gallery, R.id.pat_name));
		// Tapping a row previews that pattern in the 81-cell grid.
		tap(list, 1);
		assertEquals("Fish", text(gallery, R.id.pat_name));
		assertEquals(81, ((GridView) gallery.findViewById(R.id.myGrid2)).getAdapter().getCount());

		// In the lite app, Play shows a dialog instead of starting the game.
		click(gallery, R.id.play);
		assertTrue(latestDialog().isShowing());
		assertEquals(null, shadowOf(gallery).getNextStartedActivity());
	}

	@Test
	public void scrollingToTheFooterAppendsEachPageOnceEvenAfterARetry() throws Exception {
		String[] rows = new String[40];
		for (int i = 0; i < 40; i++)
			rows[i] = "pattern\textra " + i + "\t" + pattern(i, 'g');
		server.stop();
		server = TestSupport.startServer(rows);
		PublicGallery gallery = Robolectric.buildActivity(PublicGallery.class).setup().get();
		ListView list = loaded(gallery, 21);
		TestSupport.scrollToTheFooterTwiceAtOnce(list);
		waitFor(() -> list.getCount() == 41);
		server.stop();
		list.setSelection(39);
		waitFor(() -> alert() != null);
		server = TestSupport.startServer(rows);
		alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> list.getCount() == 43);
		// Three file patterns come first, so list position 20 holds "extra 17" and position 40
		// holds "extra 37". These names are stored as served, not capitalised.
		assertEquals("extra 17", Global.getGlobalListData().get(20).getPname());
		assertEquals("extra 37", Global.getGlobalListData().get(40).getPname());
	}

	@Test
	public void aFailedLoadOffersRetryWhichLoadsTheSamePage() throws Exception {
		server.stop();
		PublicGallery gallery = Robolectric.buildActivity(PublicGallery.class).setup().get();
		waitFor(() -> alert() != null);
		assertEquals("Connection Error !", shadowOf(alert()).getTitle());
		server = TestSupport.startServer();
		// The retry reloads the first page, so the three file patterns appear once.
		alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		loaded(gallery, 3);
	}

	/* Plays a pattern and opens the save dialog for the given gallery button */
	private SaveDialog saveDialog(int galleryButton) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
				.putExtra("pattern", pattern(0, 'r')).putExtra("pattern_name", "dot");
		MainActivity game = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		click(game, R.id.save_button);
		click(latestDialog(), galleryButton);
		return (SaveDialog) latestDialog();
	}

	@Test
	public void savingToMyGalleryStoresTheBoardUnderItsNameAndNeedsAName() {
		SaveDialog save = saveDialog(R.id.your_gallery);
		click(save, R.id.save);
		// An empty name only raises the alert; nothing is stored.
		assertEquals("Name Required !", shadowOf(alert()).getMessage());
		assertEquals(0, db.getTotalRows("Mosaic_Color_Table", 1));

		((EditText) save.findViewById(R.id.pat_name)).setText("my board");
		click(save, R.id.save);
		List<PatGetSet> mine = db.getAllPattern(1);
		assertEquals(1, mine.size());
		assertEquals("my board", mine.get(0).getPname());
		// The stored value equals pattern() with no arguments, not the played pattern. What is
		// saved is the board as the player coloured it, which here is untouched.
		assertEquals(pattern(), mine.get(0).getPat());
	}

	@Test
	public void anUploadReachesTheServerAndIsThenListed() throws Exception {
		SaveDialog save = saveDialog(R.id.public_gallery);
		((EditText) save.findViewById(R.id.pat_name)).setText("my board");
		click(save, R.id.save);
		waitFor(() -> alert() != null && "Add Successfully".equals(shadowOf(alert()).getMessage()));
		// The upload becomes the server's fourth pattern, at index 3, and field 0 holds its name.
		assertEquals("my board", server.patterns().get(3)[0]);

		PublicGallery gallery = Robolectric.buildActivity(PublicGallery.class).setup().get();
		loaded(gallery, 4);
		assertEquals("my board", Global.getGlobalListData().get(3).getPname());
	}

	@Test
	public void aFailedUploadOffersRetry() throws Exception {
		server.stop();
		SaveDialog save = saveDialog(R.id.public_gallery);
		((EditText) save.findViewById(R.id.pat_name)).setText("my board");
		click(save, R.id.save);
		// After a failed upload the error alert shows, and no progress dialog may be left open.
		waitFor(() -> alert() != null && "Connection Error !".equals(shadowOf(alert()).getTitle()));
		for (Dialog shown : ShadowDialog.getShownDialogs())
			assertFalse(shown instanceof ProgressDialog && shown.isShowing());
	}

	@Test
	@Config(application = TestSupport.FullApp.class)
	public void aPlayedPublicPatternIsImportedIntoMyGallery() throws Exception {
		// Full app in "public_pat" mode. Playing row 1 passes that public pattern to MainActivity.
		Global.setWhat_menu("public_pat");
		PublicGallery gallery = Robolectric.buildActivity(PublicGallery.class).setup().get();
		tap(loaded(gallery, 3), 1);
		click(gallery, R.id.play);
		Intent play = shadowOf(gallery).getNextStartedActivity();
		MainActivity game = Robolectric.buildActivity(MainActivity.class, play).setup().get();
		click(game, R.id.save_button);
		ChooseDialog choose = (ChooseDialog) latestDialog();
		// Only a pattern played from the public gallery offers the import button.
		assertEquals(View.VISIBLE, choose.findViewById(R.id.import_gallery).getVisibility());
		click(choose, R.id.import_gallery);

		List<PatGetSet> mine = db.getAllPattern(1);
		assertEquals("fish", mine.get(0).getPname());
		// The import stores the served name unchanged and the server's board for row 1. Refresh
		// then moves on to another public pattern, "Tree".
		assertEquals(server.patterns().get(1)[1], mine.get(0).getPat());
		click(game, R.id.refresh_button);
		assertEquals("Tree", text(game, R.id.pat_name));
	}
}
