package com.weibo.sdk.android;

/**
 * Stand-in for the Weibo SDK's error of a request.
 */
public class WeiboException extends Exception {
	public WeiboException(String message) {
		super(message);
	}
}
