/*
 * Runnable that passes the loaded contacts array, as a JSON string, and the request id to
 * JoyContacts.searchSuccess.
 */
package joy.sdk;

import org.json.JSONArray;

class ContactsSearchSuccessTask implements Runnable {

	final ContactsSearchTask parent;
	private final JSONArray results;
	private final int requestId;

	ContactsSearchSuccessTask(ContactsSearchTask parent, JSONArray result, int requestId) {
		this.parent = parent;
		this.results = result;
		this.requestId = requestId;
	}

	public void run() {
		JoyContacts.searchSuccess(results.toString(), requestId);
	}

}
