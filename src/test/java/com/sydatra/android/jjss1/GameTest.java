/*
 * Robolectric tests of the game screen, driven through Launcher. They start the activity with or
 * without a picture extra, advance the main looper's clock through the countdown and the post-win
 * delay, and play by dispatching drags onto the board's cells. Every media player the game creates
 * is recorded, so tests can check which sounds played and in what order. Preferences are written
 * directly to seed saved progress and read back to check it.
 */
package com.sydatra.android.jjss1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * The solved 3 by 3 order that SwapPuzzleView checks for: value i + 1 in cell i, and 0 in the
	 * last cell.
	 */
	private static final int[] SOLVED = {1, 2, 3, 4, 5, 6, 7, 8, 0};
	private final List<ShadowMediaPlayer> played = new ArrayList<ShadowMediaPlayer>();
	private SharedPreferencesUtil prefs;

	@Before
	public void setUp() {
		// Registered before each test so that every player the game creates is added to played,
		// oldest first.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(shadow));
		prefs = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
	}

	private void saveProgress(String pic) {
		Map<String, String> saved = new HashMap<String, String>();
		saved.put("current_pic", pic);
		prefs.add(saved);
	}

	private static Activity start(String pic) throws Exception {
		Intent extras = new Intent();
		if (pic != null) {
			extras.putExtra("pic", pic);
		}
		return Launcher.launch(extras);
	}

	private static void idle(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** An activity that the user has left for good, as the back key does. */
	private static Activity left() {
		// This activity is destroyed before the test's own activity starts; tests then check that
		// it dealt no board and got no banner.
		return Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy().get();
	}

	private static String label(Activity activity) {
		return ((TextView) activity.findViewById(R.id.tv_cur)).getText().toString();
	}

	private static SwapPuzzleView board(Activity activity) {
		return activity.findViewById(R.id.swapPuzzleView);
	}

	private static void drag(SwapPuzzleView view, int from, int to) {
		touch(view, MotionEvent.ACTION_DOWN, from);
		touch(view, MotionEvent.ACTION_UP, to);
	}

	private static void touch(SwapPuzzleView view, int action, int cell) {
		// Assumes a square grid: with 9 cells the side is 3, and cell 4 maps to the view's centre
		// at (1.5 * width / 3, 1.5 * height / 3).
		int side = (int) Math.sqrt(view.board.length);
		float x = (cell % side + .5f) * view.getWidth() / side;
		float y = (cell / side + .5f) * view.getHeight() / side;
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Drags each misplaced piece home, as a player does. */
	private static void solve(Activity activity) {
		SwapPuzzleView view = board(activity);
		int n = view.board.length;
		for (int i = 0; i < n; i++) {
			// For each cell, finds the value that belongs there, (i + 1) % n, and drags it in; the
			// inner loop stops once the cell holds that value, so each cell takes at most one
			// swap.
			for (int j = i + 1; j < n && view.board[i] != (i + 1) % n; j++) {
				if (view.board[j] == (i + 1) % n) {
					drag(view, j, i);
				}
			}
		}
	}

	@Test
	public void launchShowsFirstLevelPreviewAndCountdown() throws Exception {
		Activity activity = start(null);
		ImageView preview = activity.findViewById(R.id.sourceImage);
		TextView countdown = activity.findViewById(R.id.tv_countdown);
		assertEquals("第1关", label(activity));
		assertNotNull(preview.getDrawable());
		assertEquals(View.VISIBLE, preview.getVisibility());
		assertEquals("3", countdown.getText().toString());
	}

	@Test
	public void countdownEndsInShuffledBoard() throws Exception {
		Activity gone = left();
		Activity activity = start(null);
		TextView countdown = activity.findViewById(R.id.tv_countdown);
		// One second of the clock drops the countdown from 3 to 2, and two more seconds end it.
		idle(1000);
		assertEquals("2", countdown.getText().toString());
		idle(2000);
		assertEquals(View.GONE, countdown.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.sourceImage).getVisibility());
		assertEquals(9, board(activity).board.length);
		assertFalse(Arrays.equals(SOLVED, board(activity).board));
		// The activity left earlier never dealt a board, even though the clock advanced past its
		// countdown.
		assertNull(board(gone).board);
	}

	@Test
	public void largerLevelsGetLargerGrids() throws Exception {
		Activity four = start("41.jpg");
		idle(3000);
		assertEquals(16, board(four).board.length);
		Activity five = start("61.jpg");
		idle(3000);
		assertEquals(25, board(five).board.length);
	}

	@Test
	public void levelComesFromExtraThenSavedProgress() throws Exception {
		// The label's number follows the picture name, and an empty extra falls back to the saved
		// progress.
		assertEquals("第12关", label(start("12.jpg")));
		saveProgress("30.jpg");
		assertEquals("第30关", label(start("")));
	}

	@Test
	public void dragSwapsTwoTilesWithSound() throws Exception {
		Activity activity = start(null);
		idle(3000);
		SwapPuzzleView view = board(activity);
		int[] before = view.board.clone();
		// A down and up on the same cell must leave the board unchanged.
		drag(view, 0, 0);
		assertArrayEquals(before, view.board);
		drag(view, 0, 4);
		assertEquals(before[0], view.board[4]);
		assertEquals(before[4], view.board[0]);
		assertEquals(R.raw.sound_puzzle, played.get(0).getSourceResId());
	}

	@Test
	public void solvedLevelLeadsToNextLevel() throws Exception {
		Activity activity = start(null);
		idle(3000);
		solve(activity);
		assertEquals(R.raw.win, played.get(played.size() - 1).getSourceResId());
		// Still the first level: the next one comes only once the win sound, which Launcher
		// declares as one second long, completes.
		assertEquals("第1关", label(activity));
		idle(1000);
		assertEquals("第2关", label(activity));
		assertEquals("2.jpg", prefs.get("current_pic"));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.sourceImage).getVisibility());
		// During the next countdown the board shows the solved order until it is dealt again.
		assertArrayEquals(SOLVED, board(activity).board);
		idle(3000);
		assertFalse(Arrays.equals(SOLVED, board(activity).board));
		assertEquals(View.GONE, activity.findViewById(R.id.sourceImage).getVisibility());
	}

	@Test
	public void progressOnlyMovesForward() throws Exception {
		saveProgress("30.jpg");
		Activity activity = start("12.jpg");
		idle(3000);
		solve(activity);
		idle(1000);
		assertEquals("第13关", label(activity));
		// Winning at level 12 moves play on to 13 but leaves the saved 30.jpg in place.
		assertEquals("30.jpg", prefs.get("current_pic"));
	}

	@Test
	public void lastLevelWrapsToFirst() throws Exception {
		Activity activity = start("70.jpg");
		idle(3000);
		solve(activity);
		idle(1000);
		assertEquals("第1关", label(activity));
		idle(3000);
		assertEquals(9, board(activity).board.length);
		// Clearing the last picture wraps play to level 1 on a 3 by 3 grid and stores finish as 1.
		assertEquals(1, prefs.getInt("finish"));
		assertEquals("恭喜您闯过了所有关卡", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void soundOffAdvancesAfterTwoSeconds() throws Exception {
		prefs.addInt("sound", 1);
		Activity activity = start(null);
		idle(3000);
		solve(activity);
		assertTrue(played.isEmpty());
		assertEquals("即将进入下一关...", ShadowToast.getTextOfLatestToast());
		// Polls in real time, up to 50 rounds of 100 ms with the looper idled each round, so that
		// an advance timed by the wall clock can land.
		for (int i = 0; i < 50 && "第1关".equals(label(activity)); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("第2关", label(activity));
	}

	@Test
	public void adsShowBannerAndSomeInterstitials() throws Exception {
		Activity gone = left();
		Activity activity = start(null);
		ViewGroup banner = activity.findViewById(R.id.banner_ad_container);
		assertEquals(0, banner.getChildCount());
		// Waits in real time, up to 8 seconds, for the banner to appear.
		for (int i = 0; i < 80 && banner.getChildCount() == 0; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("AD", ((TextView) banner.getChildAt(0)).getText().toString());
		assertEquals(0, ((ViewGroup) gone.findViewById(R.id.banner_ad_container)).getChildCount());
		int before = ShadowDialog.getShownDialogs().size();
		for (int i = 0; i < 20; i++) {
			start("2.jpg");
		}
		int shown = ShadowDialog.getShownDialogs().size() - before;
		// Twenty launches must show at least one interstitial dialog, but not one dialog per
		// launch.
		assertTrue(shown > 0 && shown < 20);
	}
}
