/*
 * Runs contact search and saving for the native side. Each static entry point takes a request id,
 * starts a new thread with a task built on the last-constructed instance, and that task answers
 * through one of the static natives with the same id. loadContacts reads through the
 * ContactAccessor that initialize builds, so initialize must have run first. Before any
 * JoyContacts exists, Singleton returns null. Contact JSON that fails to parse is answered at
 * once, on the caller's thread, with failed(0, "INVALID_ARGUMENT", id), and no thread starts.
 */
package joy.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Searches and saves the device's contacts for the native side. The work runs on a new thread,
 * off the UI thread; results go back through the natives below. Singleton returns the instance
 * constructed last.
 */
public class JoyContacts extends JoyPlugin {

	private static JoyContacts instance = null;

	ContactAccessor contactAccessor;

	public static JoyContacts Singleton() {
		return instance;
	}

	public JoyContacts(PluginContext manager) {
		super(manager);
		instance = this;
	}

	public void initialize() {
		contactAccessor = new ContactAccessor(manager.getContext().getContentResolver());
	}

	/**
	 * Every contact, sorted by name.
	 */
	JSONArray loadContacts() throws JSONException {
		// Copied into an ArrayList so it can be sorted whatever collection the accessor returns,
		// without reordering that collection.
		List<JSONObject> contacts = new ArrayList<JSONObject>(contactAccessor.getContacts());
		Collections.sort(contacts, new ContactNameComparator(this));
		return new JSONArray(contacts);
	}

	/**
	 * Answers through searchSuccess or failed.
	 */
	public static void searchContacts(int requestId) {
		new Thread(new ContactsSearchTask(Singleton(), requestId)).start();
	}

	/**
	 * Saves the contact JSON ("name", "phone") and answers through createSuccess or failed.
	 */
	public static void createContact(String contact, int requestId) {
		JSONObject jo = parseContact(contact, requestId);
		if (jo != null) {
			new Thread(new ContactSaveTask(Singleton(), jo, requestId)).start();
		}
	}

	/**
	 * Saves the contact JSON ("name", "phone") and answers through saveSuccess or failed.
	 */
	public static void saveContact(String contact, int requestId) {
		JSONObject jo = parseContact(contact, requestId);
		if (jo != null) {
			new Thread(new ContactSaveAndQueryTask(Singleton(), jo, requestId)).start();
		}
	}

	/**
	 * Shared by createContact and saveContact: a null result means the failure is already
	 * reported, so callers only skip starting a thread.
	 */
	private static JSONObject parseContact(String contact, int requestId) {
		try {
			return new JSONObject(contact);
		} catch (JSONException e) {
			failed(0, "INVALID_ARGUMENT", requestId);
			return null;
		}
	}

	static native void createSuccess(String contact, int requestId);

	static native void saveSuccess(String contact, int requestId);

	static native void searchSuccess(String contacts, int requestId);

	static native void failed(int errorCode, String errorString, int requestId);
}
