/*
 * Weibo request listener that does nothing on completion, on I/O failure or on an API error.
 */
package joy.sdk;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

class EmptyWeiboRequestListener implements RequestListener
{
	public void onComplete(String response) {}
	public void onIOException(IOException e){}
	public void onError(WeiboException e) {}
}
