package joy.sdk;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class ContactSaveAndQueryTask implements Runnable {

	final JoyContacts contacts;
	private final JSONObject contact;
	private final int requestId;

	ContactSaveAndQueryTask(JoyContacts contacts, JSONObject contact, int requestId) {
		this.contacts = contacts;
		this.contact = contact;
		this.requestId = requestId;
	}

	/**
	 * Uses the same save and read-back as ContactSaveTask, but reports success through
	 * ContactSaveSuccessTask. Each failure goes to JoyContacts.failed with code 0.
	 */
	public void run() {
		String rawid = contacts.contactAccessor.save(contact);
		if (rawid != null) {
			try {
				JSONObject jo = contacts.contactAccessor.getContactById(rawid);
				if (jo != null) {
					JoySystem.runOnGLThread(new ContactSaveSuccessTask(this, jo, requestId));
				} else {
					// Unable to find the contact we just created
					JoyContacts.failed(0, "UNKNOWN_ERROR", requestId);
				}
			} catch (JSONException e) {
				Log.e("Contact Query", "JSON fail.", e);
				JoyContacts.failed(0, "UNKNOWN_ERROR", requestId);
			}
		} else {
			JoyContacts.failed(0, "UNKNOWN_ERROR", requestId);
		}
	}
}
