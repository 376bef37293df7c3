/*
 * Stand-in for the Vitamio player's buffering listener (obfuscated name d).
 */
package io.vov.vitamio;

public interface d {

	/**
	 * Buffering update: percent buffered.
	 */
	void a(MediaPlayer mediaPlayer, int percent);
}
