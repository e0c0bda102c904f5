/*
 * Connects the game to an in-app purchase SDK. init builds a listener and registers it with the
 * SDK's Purchase singleton. onStart maps a game item id to a paycode and places an order, and the
 * SDK then reports the outcome through onBillingFinish. On code 102 or 104 with a non-null detail
 * map, that callback signals success through GMessage and passes the item's price to IMta; other
 * codes signal failure. init must run before onStart, since each order passes the listener field
 * that init sets.
 */
package com.sg.cyvidex;

import com.sg.cyvidex.core.util.GMessage;

import java.util.HashMap;
import java.util.Properties;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IPay {

	/**
	 * Lazily created on the first getInstance call and shared by every later caller.
	 */
	private static IPay _instance;
	/**
	 * Null until init runs; each order placed by onStart passes this same listener.
	 */
	private OnPurchaseListener paylistener;

	public static IPay getInstance() {
		if (_instance == null) {
			_instance = new IPay();
		}
		return _instance;
	}

	public void init() {
		paylistener = new OnPurchaseListener() {

			@Override
			public void onUnsubscribeFinish(int code) {
			}

			@Override
			public void onQueryFinish(int arg0, HashMap arg1) {
			}

			@Override
			public void onInitFinish(int arg0) {
			}

			@Override
			public void onBillingFinish(int code, HashMap arg1) {
				String result = "订购结果：订购成功";
				// Only 102 and 104 count as success; if either arrives with a null map, neither
				// GMessage.success nor GMessage.fail is called.
				if (code == 102 || code == 104) {
					if (arg1 != null) {
						String leftDay = (String) arg1.get("LeftDay");
						if (null != leftDay && leftDay.trim().length() != 0) {
							result += ",剩余时间 ： " + leftDay;
						}

						String orderID = (String) arg1.get("OrderId");
						if (null != orderID && orderID.trim().length() != 0) {
							result += ",OrderID ： " + orderID;
						}

						String paycode = (String) arg1.get("Paycode");
						if (null != paycode && paycode.trim().length() != 0) {
							result += ",Paycode:" + paycode;
						}

						String tradeid = (String) arg1.get("TradeID");
						if (null != tradeid && tradeid.trim().length() != 0) {
							result += ",tradeID:" + tradeid;
						}

						String ordertype = (String) arg1.get("OrderType");
						if (null != tradeid && tradeid.trim().length() != 0) {
							result += ",ORDERTYPE:" + ordertype;
						}
						GMessage.success();
						// The paycode comes from the callback map, not from the order that onStart
						// placed.
						onMta(paycode);
					}

				} else {
					// Purchase.getReason turns the SDK result code into text for the message.
					result = "订购结果：" + Purchase.getReason(code);
					GMessage.fail();
				}
			}

			@Override
			public void onBeforeDownload() {
			}

			@Override
			public void onBeforeApply() {
			}

			@Override
			public void onAfterDownload() {
			}

			@Override
			public void onAfterApply() {
			}
		};
		Purchase purchase = Purchase.getInstance();
		purchase.setAppInfo("YOUR_APP_ID", "YOUR_APP_KEY");
		try {
			// Exceptions are only printed, so init returns normally even if SDK setup throws.
			purchase.init(MainActivity.me, paylistener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onStart(String itemid) {
		String paycode = getPaycode(itemid);
		// getPaycode returns "" for unknown item ids, so no order is placed and no callback
		// follows.
		if (!paycode.equals("")) {
			Purchase.getInstance().order(MainActivity.me, paycode, paylistener);
		}
	}

	public void onMta(String paycode) {
		String amount = getPrice(paycode);
		// amount is null when the paycode is not in getPrice's table.
		IMta.onStart(amount);
	}

	/**
	 * Rebuilds the fixed table of item_01 to item_14 on every call; an unmapped id yields ""
	 * rather than null.
	 */
	private String getPaycode(String itemid) {
		Properties id2code = new Properties();
		id2code.setProperty("item_01", "30000844833201");
		id2code.setProperty("item_02", "30000844833202");
		id2code.setProperty("item_03", "30000844833203");
		id2code.setProperty("item_04", "30000844833204");
		id2code.setProperty("item_05", "30000844833205");
		id2code.setProperty("item_06", "30000844833206");
		id2code.setProperty("item_07", "30000844833207");
		id2code.setProperty("item_08", "30000844833208");
		id2code.setProperty("item_09", "30000844833209");
		id2code.setProperty("item_10", "30000844833210");
		id2code.setProperty("item_11", "30000844833211");
		id2code.setProperty("item_12", "30000844833212");
		id2code.setProperty("item_13", "30000844833213");
		id2code.setProperty("item_14", "30000844833214");
		return id2code.getProperty(itemid) == null ? "" : id2code.getProperty(itemid);
	}

	/**
	 * Returns the price as a string, or null for an unknown paycode; for example, item_02's
	 * paycode maps to "29".
	 */
	private String getPrice(String paycode) {
		Properties id2price = new Properties();
		id2price.setProperty("30000844833201", "4");
		id2price.setProperty("30000844833202", "29");
		id2price.setProperty("30000844833203", "16");
		id2price.setProperty("30000844833204", "2");
		id2price.setProperty("30000844833205", "2");
		id2price.setProperty("30000844833206", "4");
		id2price.setProperty("30000844833207", "2");
		id2price.setProperty("30000844833208", "2");
		id2price.setProperty("30000844833209", "2");
		id2price.setProperty("30000844833210", "2");
		id2price.setProperty("30000844833211", "2");
		id2price.setProperty("30000844833212", "2");
		id2price.setProperty("30000844833213", "2");
		id2price.setProperty("30000844833214", "2");
		return id2price.getProperty(paycode);
	}
}
