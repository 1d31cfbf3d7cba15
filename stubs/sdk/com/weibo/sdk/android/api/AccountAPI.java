package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.net.RequestListener;

/**
 * Stand-in for the Weibo SDK's account API: answers at once with a uid made from the token.
 */
public class AccountAPI {
	private final Oauth2AccessToken token;

	public AccountAPI(Oauth2AccessToken token) {
		this.token = token;
	}

	/** Answers {"uid":N}, N being the token's hash code made non-negative. */
	public void getUid(RequestListener listener) {
		// Answers on the calling thread; the Weibo SDK answers from its own worker thread.
		listener.onComplete("{\"uid\":" + (token.getToken().hashCode() & 0x7fffffff) + "}");
	}
}
