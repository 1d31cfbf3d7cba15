/*
 * Saves a contact through the contact accessor, then reads it back by the returned raw id. The
 * stored record is posted in a ContactCreateSuccessTask to the GL thread. Each failure instead
 * calls JoyContacts.failed with code 0 and the same request id, directly on the thread running
 * this task.
 */
package joy.sdk;

import org.json.JSONException;
import org.json.JSONObject;

class ContactSaveTask implements Runnable {

	final JoyContacts contacts;
	private final JSONObject contact;
	private final int requestId;

	ContactSaveTask(JoyContacts contacts, JSONObject contact, int requestId) {
		this.contacts = contacts;
		this.contact = contact;
		this.requestId = requestId;
	}

	public void run() {
		String rawid = contacts.contactAccessor.save(contact);
		// A null raw id means the save did not succeed.
		if (rawid != null) {
			try {
				JSONObject jo = contacts.contactAccessor.getContactById(rawid);
				if (jo != null) {
					// Success is reported with the re-read record, not the input, so it carries
					// the values as stored.
					JoySystem.runOnGLThread(new ContactCreateSuccessTask(this, jo, requestId));
				} else {
					// Unable to find the contact we just created
					JoyContacts.failed(0, "can't get contact", requestId);
				}
			} catch (JSONException e) {
				JoyContacts.failed(0, "UNKNOWN_ERROR", requestId);
			}
		} else {
			JoyContacts.failed(0, "UNKNOWN_ERROR", requestId);
		}
	}

}
