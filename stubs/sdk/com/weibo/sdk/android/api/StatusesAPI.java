package com.weibo.sdk.android.api;

import android.text.TextUtils;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import org.json.JSONObject;

/**
 * Stand-in for the Weibo SDK's statuses API: answers at once with the posted status as JSON, or
 * with an error when the text is empty.
 */
public class StatusesAPI {
	public StatusesAPI(Oauth2AccessToken token) {
	}

	/**
	 * The listener runs on the caller's thread here, not on a Weibo SDK worker thread.
	 */
	public void update(String content, String lat, String lon, RequestListener listener) {
		if (TextUtils.isEmpty(content)) {
			listener.onError(new WeiboException("empty status text"));
			return;
		}
		listener.onComplete("{\"text\":" + JSONObject.quote(content) + ",\"lat\":" + JSONObject.quote(lat)
				+ ",\"long\":" + JSONObject.quote(lon) + "}");
	}
}
