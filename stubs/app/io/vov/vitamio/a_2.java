/*
 * Stand-in for the Vitamio player library's start-up check (kept under the obfuscated name the
 * app calls). The stand-in player needs no native libraries, so the check always passes.
 */
package io.vov.vitamio;

import android.content.Context;

public class a_2 {

	/**
	 * @return true: the player can be used
	 */
	public static boolean a(Context context) {
		return true;
	}
}
