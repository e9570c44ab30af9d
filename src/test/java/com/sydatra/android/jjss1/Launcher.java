/*
 * Static helpers here launch the app's launcher activity for GameTest and register sound lengths
 * with ShadowMediaPlayer before each launch. Those lengths let the game's players run to
 * completion as the looper's clock advances. The start test uses the same helpers to save two
 * screenshots.
 */
package com.sydatra.android.jjss1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The start: Robolectric as the host opens the launcher activity, as a device would, and writes
 * what the screen shows to target/screen.png (preview and countdown) and target/board.png (the
 * board after the countdown). Run with mvn -B test -Dtest=Launcher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	/** Tells the media player the sounds' lengths, as a device's decoder would. */
	static void tellSoundLengths(Context context) {
		addSound(context, R.raw.sound_puzzle, 200);
		addSound(context, R.raw.win, 1000);
	}

	private static void addSound(Context context, int rawId, int millis) {
		// Registered under the android.resource URI built from the package name and raw id, so a
		// player created from that raw resource gets this duration.
		DataSource source = DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + rawId);
		ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(millis, 0));
	}

	static Activity launch(Intent extras) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		tellSoundLengths(context);
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		intent.putExtras(extras);
		// The activity class comes from the launch intent's component name, so the test follows
		// whichever activity the manifest marks as the launcher.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup drives create, start and resume, so the activity is resumed and visible when this
		// returns.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		Activity activity = launch(new Intent());
		shadowOf(Looper.getMainLooper()).idle();
		writeScreen(activity, "target/screen.png");
		// Three seconds cover the countdown, so the second image shows the dealt board.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		writeScreen(activity, "target/board.png");
		System.out.println(((TextView) activity.findViewById(R.id.tv_cur)).getText());
	}

	private static void writeScreen(Activity activity, String file) throws Exception {
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new android.graphics.Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value of 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
