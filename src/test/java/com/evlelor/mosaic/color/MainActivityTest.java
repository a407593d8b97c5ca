/*
 * Drives the colouring game screen. Each test seeds the app, opens MainActivity with an 81-cell
 * pattern whose only hints are at cells 0 and 80, and then taps palette and board cells and clicks
 * buttons. It checks the result by reading the drawable each board cell shows and the dialog shown
 * last. setUp builds a fresh activity, so every test starts on an empty board. The global menu
 * mode, set before the activity is built, decides where later patterns come from: "normal" for the
 * in-built set, "your" for the user's gallery.
 */
package com.evlelor.mosaic.color;

import static com.evlelor.mosaic.color.TestSupport.click;
import static com.evlelor.mosaic.color.TestSupport.image;
import static com.evlelor.mosaic.color.TestSupport.latestDialog;
import static com.evlelor.mosaic.color.TestSupport.pattern;
import static com.evlelor.mosaic.color.TestSupport.tap;
import static com.evlelor.mosaic.color.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.evlelor.mosaic.color.common.Global;
import com.evlelor.mosaic.color.db.DataCollection;
import com.evlelor.mosaic.color.dialog.ChooseDialog;
import com.evlelor.mosaic.color.dialog.CompleteDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The in-built pattern names the splash screen seeds. After Play or Refresh, the name shown
	 * must be one of these.
	 */
	private static final List<String> BUILT_IN = Arrays.asList("Heart", "Key", "Airplane", "Rocket");
	/**
	 * These are positions in the palette grid, not colour values. Tapping palette cell 3 and then
	 * a board cell places the ball the tests read back as ball_red.
	 */
	private static final int RED = 3, BLUE = 2, GREEN = 1;
	private MainActivity game;
	private GridView board, palette;

	@Before
	public void setUp() {
		TestSupport.startApp();
		Global.setWhat_menu("normal");
		// Cell 0 gets 'r' and cell 80 gets 's', and every other cell is empty. The tests expect
		// these to show as the red and blue hints.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
				.putExtra("pattern", pattern(0, 'r', 80, 's')).putExtra("pattern_name", "two dots");
		// setup() takes the activity through create, start and resume, so its views exist before
		// findViewById.
		game = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		board = (GridView) game.findViewById(R.id.myGrid);
		palette = (GridView) game.findViewById(R.id.myGrid3);
	}

	@Test
	public void copyingThePatternCompletesTheRoundAndPlayStartsTheNext() {
		// The name from the intent is shown with its first letter capitalised, so "two dots"
		// becomes "Two dots".
		assertEquals("Two dots", text(game, R.id.pat_name));
		assertEquals(R.drawable.red_dot, image(board, 0));
		// A colour must be selected first; the next board tap places a ball of that colour.
		tap(palette, RED);
		tap(board, 0);
		assertEquals(R.drawable.ball_red, image(board, 0));
		tap(palette, BLUE);
		// Covering the last hint with its matching colour completes the round, and the completion
		// dialog appears.
		tap(board, 80);

		CompleteDialog done = (CompleteDialog) latestDialog();
		assertTrue(done.isShowing());
		click(done, R.id.buy);
		assertEquals("market://details?id=com.velvifen.colors.pro", shadowOf(game).getNextStartedActivity().getDataString());
		// Play starts a new round from the in-built set, and no ball from the finished round stays
		// on the board.
		click(done, R.id.play);
		assertTrue(BUILT_IN.contains(text(game, R.id.pat_name)));
		for (int i = 0; i < 81; i++)
			assertNotEquals(R.drawable.ball_red, image(board, i));
	}

	@Test
	public void aWrongColourDoesNotCompleteAndTakingItOffBringsTheHintBack() {
		tap(palette, RED);
		tap(board, 0);
		tap(palette, GREEN);
		// A green ball on the blue hint is kept, but it does not count towards completion.
		tap(board, 80);
		assertEquals(R.drawable.ball_green, image(board, 80));
		assertFalse(latestDialog() instanceof CompleteDialog);

		// Tapping a placed ball removes it, and the cell shows its hint again.
		tap(board, 80);
		assertEquals(R.drawable.blue_dot, image(board, 80));
		tap(palette, BLUE);
		tap(board, 80);
		assertTrue(latestDialog() instanceof CompleteDialog);
	}

	@Test
	public void helpHidesAndShowsTheHintsAndKeepsTheBalls() {
		tap(palette, RED);
		tap(board, 0);
		// The first Help click hides every hint, leaving plain dots, but placed balls stay. A
		// second click shows the hints again.
		click(game, R.id.help_button);
		assertEquals(R.drawable.dot, image(board, 80));
		assertEquals(R.drawable.ball_red, image(board, 0));
		// While hints are hidden, removing a ball leaves a plain dot, not the hint.
		tap(board, 0);
		assertEquals(R.drawable.dot, image(board, 0));
		click(game, R.id.help_button);
		assertEquals(R.drawable.red_dot, image(board, 0));
		assertEquals(R.drawable.blue_dot, image(board, 80));
	}

	@Test
	public void resetEmptiesTheBoardAndRefreshTakesTheNextPattern() {
		tap(palette, RED);
		tap(board, 0);
		// Reset removes the balls but keeps the same pattern and name.
		click(game, R.id.reset_button);
		assertEquals(R.drawable.red_dot, image(board, 0));
		assertEquals("Two dots", text(game, R.id.pat_name));

		tap(board, 0);
		// Refresh leaves the current pattern for an in-built one. A second refresh must give a
		// different name.
		click(game, R.id.refresh_button);
		String first = text(game, R.id.pat_name);
		assertTrue(BUILT_IN.contains(first));
		assertNotEquals(R.drawable.ball_red, image(board, 0));
		click(game, R.id.refresh_button);
		assertNotEquals(first, text(game, R.id.pat_name));
	}

	@Test
	public void saveOffersTheGalleries() {
		click(game, R.id.save_button);
		assertTrue(latestDialog() instanceof ChooseDialog);
	}

	@Test
	@Config(application = TestSupport.FullApp.class)
	public void myGalleryRoundsTakeTheNextOfMyPatterns() {
		// The rows are added with the flag true, and getAllPattern(1) in PublicGalleryTest reads
		// them back as the user's gallery.
		DataCollection db = new DataCollection(RuntimeEnvironment.getApplication());
		db.addRow("mine", pattern(1, 'g'), true);
		db.addRow("other", pattern(2, 'y'), true);
		Global.setWhat_menu("your");
		// The activity is built with no intent, so the "your" mode alone decides which patterns
		// are played.
		game = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(game, R.id.refresh_button);
		String first = text(game, R.id.pat_name);
		click(game, R.id.refresh_button);
		// The two refreshes must reach both of the user's patterns, in whichever order. The set
		// comparison allows either starting point, and the names appear capitalised.
		assertEquals(new HashSet<>(Arrays.asList("Mine", "Other")),
				new HashSet<>(Arrays.asList(first, text(game, R.id.pat_name))));
	}
}
