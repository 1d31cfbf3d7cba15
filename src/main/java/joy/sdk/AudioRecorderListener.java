/*
 * Wraps each recorder state and error in a Runnable posted through the PluginContext's
 * runOnGLThread, where AudioRecorder's static native methods receive the captured value unchanged.
 */
package joy.sdk;

/**
 * The recorder's listener: hands each state and error to the native side on the GL thread.
 */
class AudioRecorderListener implements RecorderListener {

	private final PluginContext manager;

	AudioRecorderListener(PluginContext manager) {
		this.manager = manager;
	}

	public void onStateChanged(final int state) {
		manager.runOnGLThread(new Runnable() {
			public void run() {
				AudioRecorder.nativeStateChanged(state);
			}
		});
	}

	public void onError(final int error) {
		manager.runOnGLThread(new Runnable() {
			public void run() {
				AudioRecorder.nativeError(error);
			}
		});
	}
}
