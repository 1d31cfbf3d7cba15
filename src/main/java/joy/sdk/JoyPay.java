/*
 * Static entry points for payments: each posts its task to the UI thread of the activity that
 * JoySystem.initJoySystem stores here, so that must run before any call. onPayResult, called on
 * the shared payService instance, maps the result code to one of four GL-thread tasks: 0 is
 * success, 1 is pending, 2 is cancel, and anything else is failure.
 */
package joy.sdk;

import android.app.Activity;

import com.iydpay.iydpay_lib.Iydpay;
import com.iydpay.iydpay_lib.IydpayListener;

/**
 * Payments through the Iydpay billing library. The native side calls the statics; the library
 * works with the Activity, so they run on the UI thread. Its results reach the native side on the
 * GL thread.
 */
public class JoyPay implements IydpayListener {

	static Iydpay payClient = null;
	static Activity activity = null;
	static JoyPay payService = new JoyPay();
	static String pendingReceipt = null;

	public static void initPay(String appId, String payParam) {
		activity.runOnUiThread(new PayInitTask(appId, payParam));
	}

	/**
	 * payJson holds "cardnum" and "cardpass"; initPay must have run first.
	 */
	public static void cardPay(String payJson, String orderId, String extra, String channel, String notifyUrl,
			String callbackUrl) {
		activity.runOnUiThread(new CardPayTask(payJson, orderId, extra, channel, notifyUrl, callbackUrl));
	}

	public static void queryPayment() {
		activity.runOnUiThread(new PaymentQueryTask());
	}

	public void onPayResult(int code, String result) {
		switch (code) {
		case 0:
			JoySystem.runOnGLThread(new PayResultSuccessTask(this, result));
			break;
		case 1:
			JoySystem.runOnGLThread(new PayResultPendingTask(this, result));
			break;
		case 2:
			JoySystem.runOnGLThread(new PayResultCancelTask(this, result));
			break;
		// Every other code, for example 3 or -1, is reported as a failure.
		default:
			JoySystem.runOnGLThread(new PayResultFailTask(this, result));
		}
	}

	static native void nativePayResoult(int code, String result);
}
