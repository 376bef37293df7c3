/*
 * Stand-in for the Vitamio player, kept under the obfuscated names the app calls. Each call is
 * handed on to android.media.MediaPlayer: a() start, a(String) setDataSource, b() stop, c() pause,
 * d() release; prepare() is synchronous and then tells the prepared listener.
 */
package io.vov.vitamio;

import android.content.Context;

import java.io.IOException;

public class MediaPlayer {

	private final android.media.MediaPlayer player = new android.media.MediaPlayer();
	private j preparedListener;

	public MediaPlayer(Context context) {
	}

	/**
	 * Sets the buffering listener.
	 */
	public void a(final d listener) {
		player.setOnBufferingUpdateListener(new android.media.MediaPlayer.OnBufferingUpdateListener() {
			@Override
			public void onBufferingUpdate(android.media.MediaPlayer mp, int percent) {
				listener.a(MediaPlayer.this, percent);
			}
		});
	}

	/**
	 * Sets the prepared listener, told at the end of prepare().
	 */
	public void a(j listener) {
		preparedListener = listener;
	}

	/**
	 * Starts or resumes playback.
	 */
	public void a() {
		player.start();
	}

	/**
	 * Sets the data source: a path or URL.
	 */
	public void a(String path) throws IOException {
		player.setDataSource(path);
	}

	/**
	 * Stops playback.
	 */
	public void b() {
		player.stop();
	}

	/**
	 * Pauses playback.
	 */
	public void c() {
		player.pause();
	}

	/**
	 * Releases the player.
	 */
	public void d() {
		player.release();
	}

	public void prepare() throws IOException {
		player.prepare();
		if (preparedListener != null) {
			preparedListener.a(this);
		}
	}

	public boolean isPlaying() {
		return player.isPlaying();
	}

	public long getCurrentPosition() {
		return player.getCurrentPosition();
	}

	public long getDuration() {
		return player.getDuration();
	}

	public void seekTo(long msec) {
		player.seekTo((int) msec);
	}
}
