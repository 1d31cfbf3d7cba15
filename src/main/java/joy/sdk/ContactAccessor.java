/*
 * Writes a contact as one raw contact with two data rows, a structured name and a phone. Reads
 * contacts back by gathering those rows per raw contact id into JSON. Both reads go through query
 * and differ only in their selection.
 */
package joy.sdk;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves and reads contacts through the contacts provider. A contact is JSON with "id" (the raw
 * contact id), "name" (the display name) and "phone" (one phone number).
 */
class ContactAccessor {

	/**
	 * Matches rows of either mimetype; the two mimetypes are bound as the first two selection
	 * arguments.
	 */
	private static final String NAME_OR_PHONE = Data.MIMETYPE + " IN (?, ?)";

	private final ContentResolver resolver;

	ContactAccessor(ContentResolver resolver) {
		this.resolver = resolver;
	}

	/**
	 * Saves the contact's "name" and "phone" as a new raw contact. Returns its raw id, or null
	 * when the provider refuses it.
	 */
	String save(JSONObject contact) {
		ContentValues values = new ContentValues();
		// With a null account type and name, the raw contact belongs to no account.
		values.putNull(RawContacts.ACCOUNT_TYPE);
		values.putNull(RawContacts.ACCOUNT_NAME);
		Uri rawContact = resolver.insert(RawContacts.CONTENT_URI, values);
		if (rawContact == null) {
			return null;
		}
		// The new id is the last segment of the returned URI.
		long rawId = ContentUris.parseId(rawContact);
		// optString gives "" for a missing key, so a missing name or phone is saved as an empty
		// value.
		insertData(rawId, StructuredName.CONTENT_ITEM_TYPE, contact.optString("name"));
		insertData(rawId, Phone.CONTENT_ITEM_TYPE, contact.optString("phone"));
		return String.valueOf(rawId);
	}

	private void insertData(long rawId, String mimetype, String value) {
		ContentValues values = new ContentValues();
		values.put(Data.RAW_CONTACT_ID, rawId);
		values.put(Data.MIMETYPE, mimetype);
		// StructuredName.DISPLAY_NAME and Phone.NUMBER are both DATA1.
		values.put(Data.DATA1, value);
		resolver.insert(Data.CONTENT_URI, values);
	}

	/**
	 * The contact with that raw id, or null if there is none.
	 */
	JSONObject getContactById(String rawId) throws JSONException {
		// The id is bound third, after the two mimetypes. The map is keyed by the cursor's text
		// form of the id, the same form save returns.
		return query(NAME_OR_PHONE + " AND " + Data.RAW_CONTACT_ID + "=?",
				StructuredName.CONTENT_ITEM_TYPE, Phone.CONTENT_ITEM_TYPE, rawId).get(rawId);
	}

	/**
	 * Every contact that has a name or a phone number, unsorted.
	 */
	Collection<JSONObject> getContacts() throws JSONException {
		return query(NAME_OR_PHONE, StructuredName.CONTENT_ITEM_TYPE, Phone.CONTENT_ITEM_TYPE).values();
	}

	/**
	 * Gathers the name and phone rows that match into one JSON object per raw id.
	 */
	private Map<String, JSONObject> query(String selection, String... selectionArgs) throws JSONException {
		Map<String, JSONObject> contacts = new LinkedHashMap<String, JSONObject>();
		Cursor cursor = resolver.query(Data.CONTENT_URI,
				new String[] { Data.RAW_CONTACT_ID, Data.MIMETYPE, Data.DATA1 }, selection, selectionArgs, null);
		// Without a cursor the map stays empty, so getContactById gives null and getContacts gives
		// none.
		if (cursor == null) {
			return contacts;
		}
		try {
			while (cursor.moveToNext()) {
				String rawId = cursor.getString(0);
				JSONObject contact = contacts.get(rawId);
				if (contact == null) {
					// Both fields start empty, so a contact with only a phone row still has "name"
					// as "".
					contact = new JSONObject().put("id", rawId).put("name", "").put("phone", "");
					contacts.put(rawId, contact);
				}
				boolean name = StructuredName.CONTENT_ITEM_TYPE.equals(cursor.getString(1));
				// Any row that isn't a name is a phone, since the selection allows only the two;
				// with several phone rows, the last one read wins. For example, rows (5,name,A),
				// (5,phone,1) and (6,phone,2) give 5 → A,1 and 6 → "",2.
				contact.put(name ? "name" : "phone", cursor.getString(2));
			}
		} finally {
			cursor.close();
		}
		return contacts;
	}
}
