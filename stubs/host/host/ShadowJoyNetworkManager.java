package host;

import joy.sdk.JoyNetworkManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Native engine stand-in for JoyNetworkManager's native: records each call in NativeLog. */
@Implements(JoyNetworkManager.class)
public class ShadowJoyNetworkManager {
	@Implementation
	protected static void updateConnectionInfo(String connectionInfo) {
		NativeLog.call("JoyNetworkManager.updateConnectionInfo", connectionInfo);
	}
}
