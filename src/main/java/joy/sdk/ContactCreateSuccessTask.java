/*
 * Runnable that reports a created contact to JoyContacts.createSuccess as a JSON string together
 * with its request id. ContactSaveTask posts it to the GL thread.
 */
package joy.sdk;

import org.json.JSONObject;

class ContactCreateSuccessTask implements Runnable {

	final ContactSaveTask parent;
	private final JSONObject contact;
	private final int requestId;

	ContactCreateSuccessTask(ContactSaveTask parent, JSONObject contact, int requestId) {
		this.parent = parent;
		this.contact = contact;
		this.requestId = requestId;
	}

	public void run() {
		JoyContacts.createSuccess(contact.toString(), requestId);
	}
}
