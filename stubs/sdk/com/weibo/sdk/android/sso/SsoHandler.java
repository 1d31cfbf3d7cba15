package com.weibo.sdk.android.sso;

import android.app.Activity;
import android.content.Intent;

import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;

/**
 * Stand-in for the Weibo SDK's single sign-on. Sign-in itself is not rebuilt: authorize asks the
 * activity for a result, and authorizeCallBack turns an OK result into success with the extras of
 * the result (access_token, expires_in), and any other result into a cancel.
 */
public class SsoHandler {
	public static final int REQUEST_CODE = 0x5353;

	private final Activity activity;
	private WeiboAuthListener listener;

	public SsoHandler(Activity activity, Weibo weibo) {
		this.activity = activity;
	}

	public void authorize(WeiboAuthListener listener) {
		this.listener = listener;
		activity.startActivityForResult(new Intent("com.weibo.sdk.android.sso.AUTHORIZE"), REQUEST_CODE);
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CODE) {
			return;
		}
		if (resultCode == Activity.RESULT_OK) {
			// OK counts as success even when its extras carry an error, which the Weibo SDK
			// reports through onError.
			listener.onComplete(data.getExtras());
		} else {
			listener.onCancel();
		}
	}
}
