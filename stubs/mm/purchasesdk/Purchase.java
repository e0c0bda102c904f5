// Stand-in for China Mobile's MM billing SDK, which no registry serves: every order is answered unpaid,
// unless a test's own call to setPaid makes it answer paid.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {

	private static final int UNPAID = 401;
	private static Purchase _instance;
	private static boolean paid;

	public static Purchase getInstance() {
		if (_instance == null) {
			_instance = new Purchase();
		}
		return _instance;
	}

	public static void setPaid(boolean value) {
		paid = value;
	}

	public static String getReason(int code) {
		return code == UNPAID ? "未付款" : "错误码：" + code;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		if (!paid) {
			listener.onBillingFinish(UNPAID, null);
			return;
		}
		HashMap<String, String> result = new HashMap<>();
		result.put("Paycode", paycode);
		result.put("OrderId", String.valueOf(System.currentTimeMillis()));
		listener.onBillingFinish(102, result);
	}
}
