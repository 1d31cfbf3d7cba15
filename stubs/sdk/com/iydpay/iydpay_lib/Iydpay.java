package com.iydpay.iydpay_lib;

import android.app.Activity;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for the Iydpay billing library, written from its callers in joy.sdk only. Billing is
 * not rebuilt: pay and getPayment answer unpaid, as failed (-1), with the order id as the result,
 * unless a test calls setAnswer. pay records the keys of the card map it received.
 */
public class Iydpay {
	private final IydpayListener listener;
	private int answer = -1;
	private String orderId = "";
	private Set<String> cardKeys;

	public Iydpay(Activity activity, IydpayListener listener) {
		this.listener = listener;
	}

	public void iydpayInit(String appId, String version, String payParam) {
	}

	public void pay(String orderId, Map<String, String> card, String extra, String channel, String notifyUrl,
			String callbackUrl) {
		this.orderId = orderId;
		cardKeys = card == null ? null : new TreeSet<String>(card.keySet());
		listener.onPayResult(answer, orderId);
	}

	public void getPayment(IydpayListener listener) {
		listener.onPayResult(answer, orderId);
	}

	/** For tests only: the result code this client answers from now on (0 = paid). */
	public void setAnswer(int code) {
		answer = code;
	}

	/** For tests only: the card map keys the last pay received, sorted; null when it had no map. */
	public Set<String> cardKeys() {
		return cardKeys;
	}
}
