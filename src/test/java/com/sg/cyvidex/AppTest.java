/*
 * Robolectric tests drive IPay through a launched activity and check the toasts and IMta log lines
 * it leaves; paid orders come from Purchase's static paid flag.
 */
package com.sg.cyvidex;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private Activity launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.sg.cyvidex");
		Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs the create, start and resume steps, so onCreate has already set
		// MainActivity.me.
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		assertSame(launch(), MainActivity.me);
		IPay.getInstance().onStart("item_01");
		// Purchase answers unpaid by default, so a known item shows the failure toast.
		assertEquals("订购失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void buyPaid() throws Exception {
		launch();
		Purchase.setPaid(true);
		try {
			IPay.getInstance().onStart("item_02");
		} finally {
			// The flag is static, so without this reset paid answers would leak into later tests.
			Purchase.setPaid(false);
		}
		assertEquals("订购成功", ShadowToast.getTextOfLatestToast());
		// A paid order for item_02 logs its price, 29.
		assertEquals("pay amount=29", ShadowLog.getLogsForTag("IMta").get(0).msg);
	}

	@Test
	public void onMtaReportsPrice() {
		// Needs no launched activity, because only a log line is checked.
		IPay.getInstance().onMta("30000844833203");
		assertEquals("pay amount=16", ShadowLog.getLogsForTag("IMta").get(0).msg);
	}

	@Test
	public void unknownItemOrdersNothing() throws Exception {
		launch();
		IPay.getInstance().onStart("item_15");
		// item_15 shows no toast at all.
		assertNull(ShadowToast.getLatestToast());
	}
}
