/*
 * Holds a saved contact, its request id and its ContactSaveAndQueryTask until run reports them.
 */
package joy.sdk;

import org.json.JSONObject;

class ContactSaveSuccessTask implements Runnable {

	final ContactSaveAndQueryTask parent;
	private final JSONObject contact;
	private final int requestId;

	ContactSaveSuccessTask(ContactSaveAndQueryTask parent, JSONObject contact, int requestId) {
		this.parent = parent;
		this.contact = contact;
		this.requestId = requestId;
	}

	public void run() {
		// Passes the saved contact as JSON text together with its request id.
		JoyContacts.saveSuccess(contact.toString(), requestId);
	}
}
