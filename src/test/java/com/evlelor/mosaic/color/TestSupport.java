/*
 * Shared helpers for the Robolectric tests. They start the app and its server, drive views and
 * dialogs, read what those show, build pattern strings and run the main looper. Each action helper
 * performs the click or tap and then idles the main looper once, so posted work runs before the
 * caller asserts. waitFor and scrollToTheFooterTwiceAtOnce handle work done on background threads
 * that posts back to the main looper. FullApp is the application class that tests pick with
 * @Config to reach the non-lite paths.
 */
package com.evlelor.mosaic.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import mosaicserver.MosaicServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

final class TestSupport {

	/* The full (paid) app, which this build never is: only tests reach its paths */
	public static class FullApp extends MosaicKidAppLib {
		@Override
		public boolean isLiteVersion() {
			return false;
		}
	}

	/* The server stand-in, with these rows (tab-separated, as in its data file) after the file's own */
	static MosaicServer startServer(String... rows) throws IOException {
		// With no rows, the data file is served as it is. Otherwise a temporary copy gets the rows
		// appended, so the original file is never changed.
		Path data = Paths.get(System.getProperty("stub.data"));
		if (rows.length > 0) {
			Path more = Files.createTempFile("mosaic_data", ".tsv");
			Files.write(more, Files.readAllLines(data));
			Files.write(more, Arrays.asList(rows), StandardOpenOption.APPEND);
			data = more;
		}
		return new MosaicServer(data).start(80);
	}

	/* Lets MediaPlayer open the raw sounds, as a device would, and seeds the in-built patterns */
	static void startApp() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		// Running the splash screen once is what seeds the in-built patterns the other tests rely
		// on.
		Robolectric.buildActivity(SplachScreen.class).setup();
	}

	static void idle(long millis) {
		// Advances the main looper's clock by millis and runs every task due by then; idle(0) runs
		// only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/* Runs the main looper until done holds: the web work runs on threads that post to it */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Tries up to 400 times, 25 ms apart, for about 10 s in all. The final assert then fails
		// instead of hanging when the condition never holds.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		assertTrue(done.getAsBoolean());
	}

	/*
	 * Shows the footer row of a paged list, then two scroll events come at once there, the second
	 * before the page's load has begun. Until the main thread hears of the page, the list stays.
	 */
	static void scrollToTheFooterTwiceAtOnce(ListView list) throws InterruptedException {
		AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
		// The saved listener is detached, so setSelection cannot fire scroll events of its own and
		// only the two explicit calls reach it.
		list.setOnScrollListener(null);
		// count - 2 is the last real row before the footer. idle(100) lets the list lay out at
		// that position.
		list.setSelection(list.getCount() - 2);
		idle(100);
		scroll.onScroll(list, 0, 0, 0);
		scroll.onScroll(list, 0, 0, 0);
		// The count is taken after both calls. Sleeping without idling gives the load threads time
		// to run while nothing delivers their result.
		int rows = list.getAdapter().getCount();
		Thread.sleep(500);
		assertEquals(rows, list.getAdapter().getCount());
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}

	static void tap(AdapterView<?> view, int position) {
		// There is no row view, so the position is passed as both position and id.
		view.performItemClick(null, position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/* The drawable resource that a grid shows at position */
	static int image(AdapterView<?> grid, int position) {
		// Builds a fresh cell view for the position and reads the resource id its drawable was
		// created from.
		ImageView cell = (ImageView) grid.getAdapter().getView(position, null, grid);
		Drawable drawable = cell.getDrawable();
		return shadowOf(drawable).getCreatedFromResId();
	}

	/* A pattern string with the given balls at the given board positions, empty elsewhere */
	static String pattern(Object... positionsAndBalls) {
		// The board has 81 cells, and unset cells are 'o'. Arguments come in pairs: a position
		// from 0 to 80, then a Character.
		char[] cells = new char[81];
		java.util.Arrays.fill(cells, 'o');
		for (int i = 0; i < positionsAndBalls.length; i += 2)
			cells[(Integer) positionsAndBalls[i]] = (Character) positionsAndBalls[i + 1];
		StringBuilder sb = new StringBuilder();
		// Every cell is followed by a comma, so pattern() is 162 characters. For example,
		// pattern(0, 'r') starts "r,o," and ends "o,".
		for (char c : cells)
			sb.append(c).append(',');
		return sb.toString();
	}
}
