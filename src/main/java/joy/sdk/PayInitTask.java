/*
 * Creates the shared pay client on the first run, then initializes it with the app id, the fixed
 * value "1" and the pay parameters. Later runs reuse the same client. Both branches also store the
 * parameters in JoyPay.pendingReceipt.
 */
package joy.sdk;

import com.iydpay.iydpay_lib.Iydpay;

class PayInitTask implements Runnable {
    private final String appId;
    private final String payParam;

	PayInitTask(String appId, String payParam) {
		this.appId = appId;
		this.payParam = payParam;
	}

	public void run() {
		if (JoyPay.payClient == null) {
			JoyPay.payClient = new Iydpay(JoyPay.activity, JoyPay.payService);
			JoyPay.payClient.iydpayInit(this.appId, "1", this.payParam);
			JoyPay.pendingReceipt = payParam;
		} else {
			JoyPay.payClient.iydpayInit(this.appId, "1", this.payParam);
			JoyPay.pendingReceipt = payParam;
		}
	}
}
