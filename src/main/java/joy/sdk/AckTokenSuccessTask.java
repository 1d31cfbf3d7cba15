/*
 * Carries a token so that running the task later delivers it to the listener's token-acknowledged
 * callback.
 */
package joy.sdk;

class AckTokenSuccessTask implements Runnable {
	private final ThirdPartListener listener;
	private final String token;
	
	AckTokenSuccessTask(ThirdPartListener listener, String token) {
		this.listener = listener;
		this.token = token;
	}
	
	@Override
	public void run() {
		listener.JTP_ThirdPartAckTokenSuccess(token);
	}
}
