/*
 * Each login, friends or post result only logs to NativeLog; none reaches the engine.
 */
package host;

import joy.sdk.JoyThirdPartManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Native engine stand-in for JoyThirdPartManager's natives: records each call in NativeLog. */
@Implements(JoyThirdPartManager.class)
public class ShadowJoyThirdPartManager {
	@Implementation
	protected static void ThirdPartLoginSucc(String provider) {
		NativeLog.call("JoyThirdPartManager.ThirdPartLoginSucc", provider);
	}

	@Implementation
	protected static void ThirdPartLoginFail(String provider) {
		NativeLog.call("JoyThirdPartManager.ThirdPartLoginFail", provider);
	}

	@Implementation
	protected static void ThirdPartGetFriendsSucc(String friends) {
		NativeLog.call("JoyThirdPartManager.ThirdPartGetFriendsSucc", friends);
	}

	@Implementation
	protected static void ThirdPartSendWeiboSucc(String content) {
		NativeLog.call("JoyThirdPartManager.ThirdPartSendWeiboSucc", content);
	}

	@Implementation
	protected static void ThirdPartSendWeiboFail(String content) {
		NativeLog.call("JoyThirdPartManager.ThirdPartSendWeiboFail", content);
	}
}
