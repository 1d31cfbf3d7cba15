/*
 * Loads all contacts through JoyContacts.loadContacts and queues the result on the GL thread
 * through the plugin manager. On a JSON error it calls JoyContacts.failed with code 0 from the
 * current thread and posts nothing.
 */
package joy.sdk;

import org.json.JSONArray;
import org.json.JSONException;

class ContactsSearchTask implements Runnable {

	final JoyContacts contacts;
	private final int requestId;

	ContactsSearchTask(JoyContacts contacts, int requestId) {
		this.contacts = contacts;
		this.requestId = requestId;
	}

	public void run() {
		JSONArray content = null;
		try {
			content = contacts.loadContacts();
		} catch (JSONException e) {
			e.printStackTrace();
			JoyContacts.failed(0, "UNKNOWN_ERROR", requestId);
			return;
		}
		contacts.manager.runOnGLThread(new ContactsSearchSuccessTask(this, content, requestId));
	}
}
