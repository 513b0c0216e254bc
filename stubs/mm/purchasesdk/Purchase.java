// Stand-in for the billing SDK, which no registry serves: it answers unpaid, always.
package mm.purchasesdk;

import android.content.Context;

/**
 * Answers init with INIT_OK and each order with UNPAID and null order info, calling the listener
 * at once; setAppInfo ignores its arguments.
 */
public class Purchase {
	public static final int INIT_OK = 100;
	public static final int UNPAID = 401;
	private static Purchase instance;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		System.out.println("stand-in billing: " + paycode + " not paid");
		listener.onBillingFinish(UNPAID, null);
	}

	public static String getReason(int code) {
		return code == UNPAID ? "not paid (stand-in billing SDK)" : "code " + code;
	}
}
