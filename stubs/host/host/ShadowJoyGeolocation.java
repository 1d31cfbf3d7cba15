package host;

import joy.sdk.JoyGeolocation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Native engine stand-in for JoyGeolocation's native: records each call in NativeLog. */
@Implements(JoyGeolocation.class)
public class ShadowJoyGeolocation {
	@Implementation
	protected static void updateLocationInfo(double latitude, double longitude, float accuracy, long timestamp) {
		NativeLog.call("JoyGeolocation.updateLocationInfo", latitude, longitude, accuracy, timestamp);
	}
}
