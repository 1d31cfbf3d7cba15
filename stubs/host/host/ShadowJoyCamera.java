package host;

import joy.sdk.JoyCamera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Native engine stand-in for JoyCamera's native: records each call in NativeLog. */
@Implements(JoyCamera.class)
public class ShadowJoyCamera {
	@Implementation
	protected static void takePhotoCallback(String photoPath, int width, int height) {
		NativeLog.call("JoyCamera.takePhotoCallback", photoPath, width, height);
	}
}
