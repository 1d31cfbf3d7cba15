package com.weibo.sdk.android;

/**
 * Stand-in for the Weibo SDK's access token: the token string and when it expires.
 */
public class Oauth2AccessToken {
	private final String token;
	private final long expiresTime;

	/** expiresIn is in seconds from now, as a decimal string. */
	public Oauth2AccessToken(String token, String expiresIn) {
		this.token = token;
		this.expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
	}

	public String getToken() {
		return token;
	}

	public boolean isSessionValid() {
		return token != null && token.length() > 0 && System.currentTimeMillis() < expiresTime;
	}
}
