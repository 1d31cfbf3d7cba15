/*
 * Waits for the edit text to be laid out with a nonzero height, then repositions the box once.
 */
package joy.sdk;

import android.util.Log;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

class GlobalLayoutListener implements OnGlobalLayoutListener {
	final EditTextOverlay editBox;
	
	GlobalLayoutListener(EditTextOverlay editBox) {
		this.editBox = editBox;
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public void onGlobalLayout() {
		Log.e("TEXTTEST", "Enter on global layout listener...");
		int height = editBox.editText.getHeight();
		// Zero height means no layout yet, so the listener stays registered for the next pass.
		if (height > 0) {
			editBox.editText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			Log.e("TEXTTEST", "On global layout listener... height = " + height);
			editBox.updatePosition();
		}
	}
}
