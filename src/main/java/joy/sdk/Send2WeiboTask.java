/*
 * Defers a send request, passing text and caption in that order to the listener's send callback;
 * both strings are also printed to standard output first.
 */
package joy.sdk;

class Send2WeiboTask implements Runnable {
	private final String text;
	private final String caption;
	private final ThirdPartListener listener;
	
	Send2WeiboTask(String text, String caption, ThirdPartListener listener) {
		this.text     = text;
		this.caption  = caption;
		this.listener = listener;
	}
	
	@Override
	public void run() {
		System.out.println("demouser @@@ weibo1 ="+text);
		System.out.println("demouser @@@ weibo2 ="+caption);
		if (listener == null)
			System.out.println("demouser @@@ weibo3 ="+listener);
		listener.JTP_ThirdPartSend2Weibo(text, caption);
	}
}
