package host;

import joy.sdk.JoyPluginManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Native engine stand-in for JoyPluginManager's natives: records each call in NativeLog. */
@Implements(JoyPluginManager.class)
public class ShadowJoyPluginManager {
	@Implementation
	protected static void nativeMsgboxYes() {
		NativeLog.call("JoyPluginManager.nativeMsgboxYes");
	}

	@Implementation
	protected static void nativeMsgboxNo() {
		NativeLog.call("JoyPluginManager.nativeMsgboxNo");
	}
}
