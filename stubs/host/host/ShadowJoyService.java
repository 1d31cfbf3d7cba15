/*
 * Both natives only log to NativeLog; nothing reaches the engine.
 */
package host;

import joy.sdk.JoyService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowService;

/** Native engine stand-in for JoyService's natives: records each call in NativeLog. */
@Implements(JoyService.class)
public class ShadowJoyService extends ShadowService {
	@Implementation
	protected static void nativeUpdatePushInfo() {
		NativeLog.call("JoyService.nativeUpdatePushInfo");
	}

	@Implementation
	protected static void nativeSendMsg(String message, String extra) {
		NativeLog.call("JoyService.nativeSendMsg", message, extra);
	}
}
