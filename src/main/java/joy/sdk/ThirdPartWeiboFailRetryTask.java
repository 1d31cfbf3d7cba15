/*
 * Runnable that sends the listener's content to JoyThirdPartManager.ThirdPartSendWeiboFail as a
 * failed Weibo send.
 */
package joy.sdk;

class ThirdPartWeiboFailRetryTask implements Runnable 
{
	final SendRequestListener request;
	ThirdPartWeiboFailRetryTask(SendRequestListener relay)
	{
		request= relay;
	}
	public void run() 
	{
		JoyThirdPartManager.Singleton().ThirdPartSendWeiboFail(request.content);
	}
}
