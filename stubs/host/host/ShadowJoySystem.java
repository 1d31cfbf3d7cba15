package host;

import joy.sdk.JoySystem;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Native engine stand-in for JoySystem's natives: records each call in NativeLog. */
@Implements(JoySystem.class)
public class ShadowJoySystem {
	@Implementation
	protected static void nativeExecute(String name, String param, int id) {
		NativeLog.call("JoySystem.nativeExecute", name, param, id);
	}

	@Implementation
	protected static void nativeInit(String appKey, String channel) {
		NativeLog.call("JoySystem.nativeInit", appKey, channel);
	}
}
