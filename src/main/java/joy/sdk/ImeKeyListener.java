/*
 * Intercepts hardware keys on the edit box: Back is swallowed, Enter ends editing, and every other
 * key gets default handling.
 */
package joy.sdk;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.view.inputmethod.InputMethodManager;

class ImeKeyListener implements OnKeyListener {
	final EditTextOverlay editBox;
	private final Context context;
	
	ImeKeyListener(EditTextOverlay editBox, Context context) {
		this.editBox = editBox;
		this.context = context;
	}
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			return true;
		}
		else if (keyCode == KeyEvent.KEYCODE_ENTER)
		{
			// onKey receives both the down and the up event, so this branch runs for each.
			editBox.editText.clearFocus();
			InputMethodManager im = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(editBox.editText.getWindowToken(), 0);
			return true;
		}
		return false;
	}
}
