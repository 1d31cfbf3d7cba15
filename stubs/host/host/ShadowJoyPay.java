package host;

import joy.sdk.JoyPay;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Native engine stand-in for JoyPay's native: records each call in NativeLog. */
@Implements(JoyPay.class)
public class ShadowJoyPay {
	@Implementation
	protected static void nativePayResoult(int code, String result) {
		NativeLog.call("JoyPay.nativePayResoult", code, result);
	}
}
