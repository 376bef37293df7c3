/*
 * Stand-in for the Vitamio player's prepared listener (obfuscated name j).
 */
package io.vov.vitamio;

public interface j {

	/**
	 * The player is prepared and can start.
	 */
	void a(MediaPlayer mediaPlayer);
}
