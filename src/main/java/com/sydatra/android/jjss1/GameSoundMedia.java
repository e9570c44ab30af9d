package com.sydatra.android.jjss1;

import android.content.Context;
import android.media.MediaPlayer;

public class GameSoundMedia {

	public interface GameSoundEvent {
		void onEvent(int what);
	}

	private Context context;

	public GameSoundMedia(Context context) {
		this.context = context;
	}

	/**
	 * Plays the raw sound once; when it ends the player is released and the event, if any, is
	 * told which sound it was.
	 */
	public void playInMediaPlayer(final int rawId, final GameSoundEvent event) {
		MediaPlayer player = MediaPlayer.create(context, rawId);
		// create gives null when the sound cannot be prepared; then nothing plays and the event
		// never fires.
		if (player == null) {
			return;
		}
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Each player is released here, once, when its sound finishes.
				mp.release();
				if (event != null) {
					event.onEvent(rawId);
				}
			}
		});
		player.start();
	}
}
