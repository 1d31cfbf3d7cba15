package host;

import joy.sdk.JoyCompass;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Native engine stand-in for JoyCompass's native: records each call in NativeLog. */
@Implements(JoyCompass.class)
public class ShadowJoyCompass {
	@Implementation
	protected static void updateComapssInfo(float heading) {
		NativeLog.call("JoyCompass.updateComapssInfo", heading);
	}
}
