/*
 * Stand-in for the Vitamio player's completion listener (obfuscated name f).
 */
package io.vov.vitamio;

public interface f {

	/**
	 * Playback reached the end.
	 */
	void b(MediaPlayer mediaPlayer);
}
