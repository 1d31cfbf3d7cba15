package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.net.RequestListener;

/**
 * Stand-in for the Weibo SDK's friendships API: answers at once with a friends JSON made from the
 * request.
 */
public class FriendshipsAPI {
	public FriendshipsAPI(Oauth2AccessToken token) {
	}

	/** Answers {"users":[],"uid":uid,"count":count,"page":page}. */
	public void bilateral(long uid, int count, int page, RequestListener listener) {
		// Answers on the caller's thread, unlike the Weibo SDK's worker thread.
		listener.onComplete("{\"users\":[],\"uid\":" + uid + ",\"count\":" + count + ",\"page\":" + page + "}");
	}
}
