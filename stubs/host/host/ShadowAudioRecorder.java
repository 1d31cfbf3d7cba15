package host;

import joy.sdk.AudioRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Native engine stand-in for AudioRecorder's natives: records each call in NativeLog. */
@Implements(AudioRecorder.class)
public class ShadowAudioRecorder {
	@Implementation
	protected static void nativeStateChanged(int state) {
		NativeLog.call("AudioRecorder.nativeStateChanged", state);
	}

	@Implementation
	protected static void nativeError(int error) {
		NativeLog.call("AudioRecorder.nativeError", error);
	}
}
