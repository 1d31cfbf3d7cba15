/*
 * Forwards a query's answer to the shared JoyPay handler, so queries and payments go through one
 * result path.
 */
package joy.sdk;

import com.iydpay.iydpay_lib.IydpayListener;

/**
 * Receives the answer of a payment query and reports it as a payment result.
 */
class JoyGetPaymentResult implements IydpayListener {
	public void onPayResult(int code, String result) {
		JoyPay.payService.onPayResult(code, result);
	}
}
