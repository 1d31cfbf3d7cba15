/*
 * Receives the friends request result and hands the raw response string to the GL thread; both
 * failure callbacks only print the error and report nothing further.
 */
package joy.sdk;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

class FriendsRequestListener implements RequestListener {
	@Override
	public void onComplete(final String result) {
		JoySystem.runOnGLThread(new FriendsSuccessTask(this, result));
	}
	@Override
	public void onIOException(IOException e) {
		System.out.println("demouser@@@ weibo2 = "+e);
	}
	@Override
	public void onError(WeiboException e) {
		System.out.println("demouser@@@ weibo3 = "+e);		
	}
}
