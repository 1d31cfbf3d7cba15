/*
 * Callbacks for AudioRecorder's *_STATE transitions and its numeric error codes.
 */
package joy.sdk;

public interface RecorderListener {
	void onStateChanged(int state);

	void onError(int error);

}
