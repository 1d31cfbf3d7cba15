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

	/**
	 * Loads contacts on the current thread and hands the result to the GL thread.
	 */
	public void run() {
		JSONArray content = null;
		try {
			content = contacts.loadContacts();
		} catch (JSONException e) {
			// After a JSONException, content stays null and is still passed on.
			e.printStackTrace();
		}
		contacts.manager.runOnGLThread(new ContactsSearchSuccessTask(this, content, requestId));
	}
}
