/*
 * Stand-in for the Vitamio player library's native library check; nothing needs unpacking.
 */
package io.vov.vitamio;

import android.app.Activity;

public class LibsChecker {

	/**
	 * @return true: the player can be used
	 */
	public static boolean checkVitamioLibs(Activity activity) {
		return true;
	}
}
