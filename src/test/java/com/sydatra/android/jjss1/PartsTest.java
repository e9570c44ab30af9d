/*
 * Robolectric tests of single parts: the thumbnail view and its shared cache, the preferences
 * helper, and the solvability of the PuzzleUtils shuffle. Background decoding is awaited with
 * waitFor, which sleeps in real time and idles the main looper so that posted results arrive.
 */
package com.sydatra.android.jjss1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.sydatra.android.jjss1.cache.MemoryCache;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Runs up to 100 rounds of 20 ms, about two seconds; on timeout it returns quietly, and
		// the assertions that follow report the failure.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void thumbnailIsDecodedAtAThirdAndCached() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		MemoryCache cache = CrazzyPuzzleApplication.getInstance().getCache();
		PuzzleImageView first = new PuzzleImageView(context);
		first.setImageView("puzzle/5.jpg");
		waitFor(() -> first.getDrawable() != null);
		Bitmap bitmap = ((BitmapDrawable) first.getDrawable()).getBitmap();
		assertEquals(80, bitmap.getWidth());
		PuzzleImageView second = new PuzzleImageView(context);
		second.setImageView("puzzle/5.jpg");
		// No wait here: a second view for the same path gets the very same bitmap from the cache
		// at once.
		assertSame(bitmap, ((BitmapDrawable) second.getDrawable()).getBitmap());
		new PuzzleImageView(context).setImageView("puzzle/missing.jpg");
		waitFor(() -> cache.keys().contains("puzzle/missing.jpg"));
		assertTrue(cache.keys().contains("puzzle/missing.jpg"));
		// A missing asset is cached as null under its name, so keys lists it while get returns
		// null.
		assertNull(cache.get("puzzle/missing.jpg"));
	}

	@Test
	public void preferencesStoreAndDelete() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		SharedPreferencesUtil prefs = new SharedPreferencesUtil(context);
		Map<String, String> map = new HashMap<String, String>();
		map.put("current_pic", "5.jpg");
		prefs.add(map);
		prefs.addInt("sound", 1);
		prefs.addInt("", 7);
		assertEquals("5.jpg", prefs.get("current_pic"));
		assertEquals(1, prefs.getInt("sound"));
		// An int under the empty key reads back as 0, just as for a missing key, and a missing
		// string reads back empty.
		assertEquals(0, prefs.getInt(""));
		// A different preferences name is a separate store, so the saved picture is not found
		// there.
		assertEquals("", new SharedPreferencesUtil(context, "other", Context.MODE_PRIVATE).get("current_pic"));
		prefs.delete("sound");
		assertEquals(0, prefs.getInt("sound"));
		prefs.deleteAll();
		assertEquals("", prefs.get("current_pic"));
	}

	/** Each blank move swaps two cells, so the order's parity matches the blank's distance home. */
	@Test
	public void shuffleIsSolvable() {
		int[] order = PuzzleUtils.generateSolvableNumbers(3, 4);
		int[] sorted = order.clone();
		Arrays.sort(sorted);
		assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11}, sorted);
		int blank = 0;
		while (order[blank] != 0) {
			blank++;
		}
		// Taxicab distance of the blank from the bottom-right cell of a grid with 3 rows and 4
		// columns; a blank at index 0 gives 2 + 3 = 5.
		int parity = (2 - blank / 4) + (3 - blank % 4);
		for (int i = 0; i < 12; i++) {
			while (order[i] != (i + 1) % 12) {
				// Value v belongs at index v - 1 and 0 belongs at index 11, so each swap puts one
				// value home and adds one to the count.
				int home = (order[i] + 11) % 12;
				int temp = order[home];
				order[home] = order[i];
				order[i] = temp;
				parity++;
			}
		}
		assertEquals(0, parity % 2);
	}
}
