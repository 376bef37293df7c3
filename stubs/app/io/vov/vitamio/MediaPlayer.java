/*
 * Stand-in for the Vitamio player, under the real library's names. Each call is handed on to
 * android.media.MediaPlayer; prepare() is synchronous and then tells the prepared listener.
 */
package io.vov.vitamio;

import android.content.Context;

import java.io.IOException;

public class MediaPlayer {

	private final android.media.MediaPlayer player = new android.media.MediaPlayer();
	private OnPreparedListener preparedListener;

	public MediaPlayer(Context context) {
	}

	public interface OnBufferingUpdateListener {
		void onBufferingUpdate(MediaPlayer mp, int percent);
	}

	public interface OnCompletionListener {
		void onCompletion(MediaPlayer mp);
	}

	public interface OnPreparedListener {
		void onPrepared(MediaPlayer mp);
	}

	/**
	 * Sets the buffering listener.
	 */
	public void setOnBufferingUpdateListener(final OnBufferingUpdateListener listener) {
		player.setOnBufferingUpdateListener(new android.media.MediaPlayer.OnBufferingUpdateListener() {
			@Override
			public void onBufferingUpdate(android.media.MediaPlayer mp, int percent) {
				listener.onBufferingUpdate(MediaPlayer.this, percent);
			}
		});
	}

	/**
	 * Sets the prepared listener, told at the end of prepare().
	 */
	public void setOnPreparedListener(OnPreparedListener listener) {
		preparedListener = listener;
	}

	/**
	 * Starts or resumes playback.
	 */
	public void start() {
		player.start();
	}

	/**
	 * Sets the data source: a path or URL.
	 */
	public void setDataSource(String path) throws IOException {
		player.setDataSource(path);
	}

	/**
	 * Stops playback.
	 */
	public void stop() {
		player.stop();
	}

	/**
	 * Pauses playback.
	 */
	public void pause() {
		player.pause();
	}

	/**
	 * Releases the player.
	 */
	public void release() {
		player.release();
	}

	public void prepare() throws IOException {
		player.prepare();
		if (preparedListener != null) {
			preparedListener.onPrepared(this);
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
