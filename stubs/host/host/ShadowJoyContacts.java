/*
 * Each contact callback only logs to NativeLog; no result reaches the engine.
 */
package host;

import joy.sdk.JoyContacts;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Native engine stand-in for JoyContacts's natives: records each call in NativeLog. */
@Implements(JoyContacts.class)
public class ShadowJoyContacts {
	@Implementation
	protected static void createSuccess(String contact, int requestId) {
		NativeLog.call("JoyContacts.createSuccess", contact, requestId);
	}

	@Implementation
	protected static void saveSuccess(String contact, int requestId) {
		NativeLog.call("JoyContacts.saveSuccess", contact, requestId);
	}

	@Implementation
	protected static void searchSuccess(String contacts, int requestId) {
		NativeLog.call("JoyContacts.searchSuccess", contacts, requestId);
	}

	@Implementation
	protected static void failed(int errorCode, String errorString, int requestId) {
		NativeLog.call("JoyContacts.failed", errorCode, errorString, requestId);
	}
}
