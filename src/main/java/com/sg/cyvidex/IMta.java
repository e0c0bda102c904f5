/*
 * Logs a payment amount under the IMta tag, which tests read back.
 */
package com.sg.cyvidex;

import android.util.Log;

public class IMta {

	public static void onStart(String amount) {
		Log.i("IMta", "pay amount=" + amount);
	}
}
