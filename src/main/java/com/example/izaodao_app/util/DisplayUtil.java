/*
 * Converts dp and sp lengths to whole pixels from the display metrics' density or scaledDensity.
 * Adding 0.5 before the cast rounds, so 3dp at density 1.5 gives 4.5 + 0.5 = 5.
 */
package com.example.izaodao_app.util;

import android.content.Context;

/**
 * dp、sp与px的转换
 */
public class DisplayUtil {

	public static int dip2px(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	public static int sp2px(Context context, float spValue) {
		float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}
}
