/*
 * Turns the edit text's editor actions into calls on its Cocos2dxGLSurfaceView: clickedEnter for
 * an Enter key and clickDone for the Done action. As a TextWatcher it sends the full text through
 * setEdittext after every change. MessageHandler adds it as a watcher when the keyboard opens and
 * removes it when the keyboard closes.
 */
package joy.cocos2dx.lib;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

/**
 * The edit text's editor actions: Done ends editing, Enter hands the enter to the engine. While
 * the keyboard is open it also watches the text and hands each change to the engine.
 */
class EditorActionListener implements OnEditorActionListener, TextWatcher {
	final Cocos2dxGLSurfaceView view;

	EditorActionListener(Cocos2dxGLSurfaceView view) {
		this.view = view;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// A hardware Enter comes with its key down and then its key up, as IME_NULL or (newer
		// systems, single line) as the IME action; only the down acts, both are consumed.
		if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				view.clickedEnter();
			}
			return true;
		}
		// Reached by the soft keyboard's Done, which comes with no key event or with one that
		// isn't Enter.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			view.clickDone();
			return true;
		}
		// false lets TextView run its default handling for any other action.
		return false;
	}

	@Override
	public void afterTextChanged(Editable s) {
		view.setEdittext(s.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
