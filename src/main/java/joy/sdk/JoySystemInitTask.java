/*
 * Captures the app key and channel when the task is queued, so nativeInit receives them later when
 * the GL thread runs it.
 */
package joy.sdk;

/**
 * Hands the app key and channel to the native side once, on the game thread.
 */
class JoySystemInitTask implements Runnable {
	private final String appKey;
	private final String channel;

	JoySystemInitTask(String appKey, String channel) {
		this.appKey = appKey;
		this.channel = channel;
	}

	public void run() {
		JoySystem.nativeInit(appKey, channel);
	}
}
