/*
 * Each callback only logs its arguments to NativeLog; no engine text input runs.
 */
package host;

import joy.sdk.JoyTextInputManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Native engine stand-in for JoyTextInputManager's natives: records each call in NativeLog. */
@Implements(JoyTextInputManager.class)
public class ShadowJoyTextInputManager {
	@Implementation
	protected static void OnFunctionFinished(int handle, int index, int result) {
		NativeLog.call("JoyTextInputManager.OnFunctionFinished", handle, index, result);
	}

	@Implementation
	protected static void OnFocusChanged(int index, boolean hasFocus) {
		NativeLog.call("JoyTextInputManager.OnFocusChanged", index, hasFocus);
	}

	@Implementation
	protected static void OnTextChangeCallback(int index, String text, int start, int before, int count) {
		NativeLog.call("JoyTextInputManager.OnTextChangeCallback", index, text, start, before, count);
	}
}
