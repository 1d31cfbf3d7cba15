/*
 * Reports a cancelled payment to native code as result code 2, along with the result text.
 */
package joy.sdk;

class PayResultCancelTask implements Runnable {
	PayResultCancelTask(JoyPay pay, String payResult) {
		this.pay = pay;
		this.payResult = payResult;
	}

	public void run() {
		JoyPay.nativePayResoult(2, this.payResult);
	}

	final JoyPay pay;
	private final String payResult;
}
