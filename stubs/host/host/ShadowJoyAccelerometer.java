/*
 * Each native here only logs its call in NativeLog; no engine code runs.
 */
package host;

import joy.sdk.JoyAccelerometer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Native engine stand-in for JoyAccelerometer's natives: records each call in NativeLog. */
@Implements(JoyAccelerometer.class)
public class ShadowJoyAccelerometer {
	@Implementation
	protected static void initAcceInfoFailed(int errorCode, String errorString) {
		NativeLog.call("JoyAccelerometer.initAcceInfoFailed", errorCode, errorString);
	}

	@Implementation
	protected static void updateAcceInfo(float accelX, float accelY, float accelZ, long timestamp) {
		NativeLog.call("JoyAccelerometer.updateAcceInfo", accelX, accelY, accelZ, timestamp);
	}
}
