/*
 * Shows short toasts for a successful or failed order, using the activity that MainActivity stores
 * in its static field.
 */
package com.sg.cyvidex.core.util;

import android.widget.Toast;

import com.sg.cyvidex.MainActivity;

public class GMessage {

	public static void success() {
		show("订购成功");
	}

	public static void fail() {
		show("订购失败");
	}

	private static void show(String text) {
		// MainActivity.me is set only in that activity's onCreate.
		Toast.makeText(MainActivity.me, text, Toast.LENGTH_SHORT).show();
	}
}
