/*
 * In-memory contacts provider for tests: insert appends rows per URI's last segment, query filters
 * them by equality and IN selections.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the device's contacts provider (authority ContactsContract.AUTHORITY), registered
 * by the example and the tests as Android would provide it. It keeps simple in-memory tables named
 * by a URI's last path segment (raw_contacts, data) with the real provider's column names. Query
 * selections may join "column=?" and "column IN (?, ...)" with AND. Only insert and query do
 * anything: the SDK neither updates nor deletes contacts.
 */
public class DeviceContactsProvider extends ContentProvider {

	/** When a test sets it, every insert is refused (returns null). Cleared when a provider is made. */
	public static volatile boolean refuseSaves;

	private final Map<String, List<ContentValues>> tables = new HashMap<String, List<ContentValues>>();

	@Override
	public boolean onCreate() {
		refuseSaves = false;
		return true;
	}

	private List<ContentValues> table(Uri uri) {
		List<ContentValues> rows = tables.get(uri.getLastPathSegment());
		if (rows == null) {
			rows = new ArrayList<ContentValues>();
			tables.put(uri.getLastPathSegment(), rows);
		}
		return rows;
	}

	@Override
	public synchronized Uri insert(Uri uri, ContentValues values) {
		if (refuseSaves) {
			return null;
		}
		List<ContentValues> rows = table(uri);
		ContentValues row = new ContentValues(values);
		row.put("_id", rows.size() + 1);
		rows.add(row);
		return ContentUris.withAppendedId(uri, rows.size());
	}

	@Override
	public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(projection);
		for (ContentValues row : table(uri)) {
			if (matches(row, selection, selectionArgs)) {
				Object[] values = new Object[projection.length];
				for (int i = 0; i < projection.length; i++) {
					values[i] = row.get(projection[i]);
				}
				cursor.addRow(values);
			}
		}
		return cursor;
	}

	private static boolean matches(ContentValues row, String selection, String[] args) {
		if (selection == null) {
			return true;
		}
		int next = 0;
		for (String condition : selection.split(" AND ")) {
			String column = condition.split("[ =]")[0];
			int params = condition.length() - condition.replace("?", "").length();
			List<String> allowed = Arrays.asList(args).subList(next, next + params);
			next += params;
			if (!allowed.contains(row.getAsString(column))) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
