/*
 * On each focus change, repositions the edit box if its editor height is not yet known, and hides
 * the soft keyboard whenever the box gains focus.
 */
package joy.sdk;

import android.content.Context;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.InputMethodManager;

class SoftInputFocusListener implements OnFocusChangeListener {
	final EditTextOverlay editBox; 
	InputMethodManager inputManager;  
	
	SoftInputFocusListener(EditTextOverlay editBox, Context ctx) {
		this.editBox = editBox;
		// Looked up once here and reused for every focus change.
		this.inputManager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		if (editBox.editorHeight <= 0) {
			editBox.updatePosition();
		}

		if (hasFocus) {
			inputManager.hideSoftInputFromWindow(editBox.editText.getWindowToken(), 0);
		}
	}
}
