/*
 * Routes a post's outcome to the GL thread: success reports content, an I/O error posts a failure
 * task and an API error a retry-failure task. Set content before the request starts.
 */
package joy.sdk;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

class SendRequestListener implements RequestListener {
	public String content;
	@Override
	public void onComplete(String result) {
		System.out.println("demouser @@@ weibo "+result);
		JoySystem.runOnGLThread(new SendSuccessTask(this));
	}
	@Override
	public void onIOException(IOException e) {
		System.out.println("demouser @@@ weibo1 ="+e);
		JoySystem.runOnGLThread(new ThirdPartWeiboFailTask(this));
	}
	@Override
	public void onError(WeiboException e) {
		System.out.println("demouser @@@ weibo2 "+e);
		JoySystem.runOnGLThread(new ThirdPartWeiboFailRetryTask(this));
	}
}
