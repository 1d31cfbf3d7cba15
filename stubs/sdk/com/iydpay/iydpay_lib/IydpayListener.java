package com.iydpay.iydpay_lib;

/**
 * Stand-in for the Iydpay billing library's result listener, written from its callers in joy.sdk
 * only. code: 0 paid, 1 pending, 2 cancelled, -1 failed.
 */
public interface IydpayListener {
	void onPayResult(int code, String result);
}
