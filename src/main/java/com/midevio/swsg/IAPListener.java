/*
 * Receives the purchase SDK's callbacks and turns a finished billing attempt into one message
 * carrying "success" or "fail", posted to the Handler given at construction. The other callbacks
 * are empty or only log.
 */
package com.midevio.swsg;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {
	private Context context;
	private final String TAG = "IAPListener";
	private Handler iapHandler;
	
	public IAPListener(Context context , Handler iapHandler) {
		super();
		this.context = context;
		this.iapHandler = iapHandler;
	}

	public void onAfterApply() {
	}

	public void onAfterDownload() {
	}

	public void onBeforeApply() {
	}

	public void onBeforeDownload() {
	}
	public void onBillingFinish(int code, HashMap orderInfo) {
		
		System.out.println("crazy billing finish, status code = " + code);
		String result = "";
		// Every outcome reuses this one message with what 10001, so the receiving handler tells
		// outcomes apart only by obj.
		Message message = this.iapHandler.obtainMessage(10001);
		// status codes the billing SDK reports for a completed order
		if (code == 102 || code == 104
				|| code == 1001
				|| code == 242) {

			if (orderInfo != null) {
				String paycode = (String) orderInfo.get("Paycode");
				// Missing or blank order fields are left out of the summary, which is only logged
				// and never reaches the handler.
				if (paycode != null && paycode.trim().length() != 0) {
					result = result + ",Paycode:" + paycode;
				}
				String tradeID = (String) orderInfo
						.get("TradeID");
				if (tradeID != null && tradeID.trim().length() != 0) {
					result = result + ",tradeid:" + tradeID;
				}
			}
			message.obj = "success";
			this.iapHandler.sendMessage(message);
		} else {
			// Purchase.getReason turns the failure code into the text appended after the label in
			// the log line.
			result = result + "订购结果:" + Purchase.getReason(code);
			message.obj = "fail";
			this.iapHandler.sendMessage(message);
		}
				System.out.println(result);
		
	}

	public void onInitFinish(int code) {
	System.out.println("crazy Init finish, status code = "+code);
	}

	public void onQueryFinish(int arg0, HashMap arg1) {
		
	}

	public void onUnsubscribeFinish(int arg0) {
		
	}
}
