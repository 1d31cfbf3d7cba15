/*
 * Defers the listener's login call so it can run later on another thread.
 */
package joy.sdk;

class ThirdPartLoginTask implements Runnable {
	private final ThirdPartListener listener;
	
	ThirdPartLoginTask(ThirdPartListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		listener.JTP_ThirdPartLogin();
	}
}
