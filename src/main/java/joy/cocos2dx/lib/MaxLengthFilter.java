/*
 * Returns the replacement to use for each edit: empty, unchanged (null), or a prefix of the
 * insertion.
 */
package joy.cocos2dx.lib;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps the edit text to its nLength characters, read at each change: an insertion is cut to
 * the room left.
 */
class MaxLengthFilter implements InputFilter {
	final Cocos2dxEditText editText;

	MaxLengthFilter(Cocos2dxEditText editText) {
		this.editText = editText;
	}

	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		// Room is the limit minus what stays after the replaced span is removed. With nLength 10,
		// a text of 8 and "xyz" inserted, room is 2 and "xy" is kept. Deletions pass even when
		// room is 0, since their replacement is already empty.
		int room = editText.nLength - (dest.length() - (dend - dstart));
		if (room <= 0) {
			return "";
		}
		if (room >= end - start) {
			// null keeps the insertion as it is.
			return null;
		}
		return source.subSequence(start, start + room);
	}
}
