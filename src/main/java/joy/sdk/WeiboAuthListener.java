/*
 * Login outcome handler. onComplete builds a token from the bundle's access_token and expires_in,
 * stores it in WeiboThirdPart.accessToken, then posts success. Cancel and error each post a
 * failure task to the GL thread.
 */
package joy.sdk;

import android.os.Bundle;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;

/**
 * Ends a Weibo SSO login: keeps the access token and reports success, or reports the failure, on
 * the GL thread.
 */
class WeiboAuthListener implements com.weibo.sdk.android.WeiboAuthListener {
	@Override
	public void onComplete(Bundle values) {
		WeiboThirdPart.accessToken = new Oauth2AccessToken(values.getString("access_token"), values.getString("expires_in"));
		JoySystem.runOnGLThread(new WeiboLoginSuccessTask(this));
	}

	@Override
	public void onCancel() {
		JoySystem.runOnGLThread(new WeiboLoginFailTask(this));
	}

	@Override
	public void onError(WeiboException e) {
		JoySystem.runOnGLThread(new LoginFailTask(this));
	}
}
