/*
 * Carries text so the listener's share-to-Weibo callback can be invoked later on another thread.
 */
package joy.sdk;

class Share2WeiboTask implements Runnable {
	private final ThirdPartListener listener;
	private final String text;
	
	Share2WeiboTask(ThirdPartListener listener, String text) {
		this.listener = listener;
		this.text     = text;
	}
	
	@Override
	public void run() {
		listener.JTP_ThirdPartShare2Weibo(text);
	}
}
