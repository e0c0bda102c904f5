/*
 * Entry activity that exposes itself through a static field, then initialises IPay.
 */
package com.sg.cyvidex;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {

	public static MainActivity me;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned before init so that toasts shown later have a context.
		me = this;
		IPay.getInstance().init();
	}
}
