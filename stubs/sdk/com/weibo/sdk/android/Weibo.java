package com.weibo.sdk.android;

/**
 * Stand-in for the Weibo SDK's entry object (the real SDK is not served by any registry): only
 * what the project calls. It holds nothing; sign-in goes through SsoHandler.
 */
public class Weibo {
	private static Weibo instance = null;

	private Weibo() {
	}

	/**
	 * Both arguments are ignored here; the Weibo SDK stores them for sign-in.
	 */
	public static Weibo getInstance(String appKey, String redirectUrl) {
		if (instance == null) {
			instance = new Weibo();
		}
		return instance;
	}
}
