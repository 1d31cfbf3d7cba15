/*
 * Reports each text change of one edit box to the GL thread, tagged with its creation index.
 */
package joy.sdk;

import android.text.Editable;
import android.text.TextWatcher;

class TextChangeWatcher implements TextWatcher {
	final CreateEditBoxTask creator;
	final int index;
	
	TextChangeWatcher(CreateEditBoxTask creator, int index) {
		this.creator = creator;
		this.index   = index;
	}
	
	@Override 
	public void onTextChanged(CharSequence s, int start, int before, int lengthAfter) {
		// Copying now keeps later edits out of the text the GL thread receives.
		JoySystem.runOnGLThread(new TextChangeTask(this, s.toString(), start, before, lengthAfter));
	} 
	
	@Override 
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	
	@Override 
	public void afterTextChanged(Editable s) {}
}
