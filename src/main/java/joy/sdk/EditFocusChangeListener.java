/*
 * Forwards focus changes of the edit box with the given index to the GL thread, where
 * FocusChangeTask reports them to the input manager.
 */
package joy.sdk;

import android.view.View;
import android.view.View.OnFocusChangeListener;

class EditFocusChangeListener implements OnFocusChangeListener {
	final CreateEditBoxTask creator;
	final int index;
	
	EditFocusChangeListener(CreateEditBoxTask creator, int index) {
		this.creator = creator;
		this.index   = index;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		JoySystem.runOnGLThread(new FocusChangeTask(this, hasFocus));
	}
}
