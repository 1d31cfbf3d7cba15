/*
 * Orders contact JSON objects by their "name" field with the default locale's Collator, so names
 * sort by locale rules rather than by raw character codes.
 */
package joy.sdk;

import java.text.Collator;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

class ContactNameComparator implements Comparator<JSONObject> {
	final JoyContacts contacts;
	Collator collator;
	
	ContactNameComparator(JoyContacts contacts) {
		this.contacts = contacts;
		collator = Collator.getInstance();  //下面的排序用到
	}
	
	public int compare(JSONObject lhs, JSONObject rhs) {
		int compareResult = 0;
		try {
			String name1 = lhs.getString("name");
			String name2 = rhs.getString("name");
			// Collation keys compare the names under the Collator's rules. If either object lacks
			// a string "name", the exception is printed and the pair counts as equal (0).
			compareResult = collator.getCollationKey(name1).compareTo(collator.getCollationKey(name2));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return compareResult;
	}
}
