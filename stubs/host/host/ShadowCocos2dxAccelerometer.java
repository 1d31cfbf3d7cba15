package host;

import joy.cocos2dx.lib.Cocos2dxAccelerometer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Native engine stand-in for Cocos2dxAccelerometer's native: records each call in NativeLog. */
@Implements(Cocos2dxAccelerometer.class)
public class ShadowCocos2dxAccelerometer {
	@Implementation
	protected static void onSensorChanged(float x, float y, float z, long timestamp) {
		NativeLog.call("Cocos2dxAccelerometer.onSensorChanged", x, y, z, timestamp);
	}
}
