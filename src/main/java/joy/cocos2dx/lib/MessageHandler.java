/*
 * Handler bound to the main looper, so requests posted from the GL thread change the edit text and
 * the keyboard on the UI thread. what codes outside the listed ones are ignored.
 */
package joy.cocos2dx.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

/**
 * Runs the view's IME requests on the UI thread, on its edit text. The what codes: 2 open,
 * 3 close, 4 cursor, 5 max length, 6 input type, 7 password.
 */
class MessageHandler extends Handler {
	final Cocos2dxGLSurfaceView view;

	MessageHandler(Cocos2dxGLSurfaceView view) {
		super(Looper.getMainLooper());
		this.view = view;
	}

	@Override
	public void handleMessage(final Message msg) {
		final Cocos2dxEditText editText = view.editText;
		final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		switch (msg.what) {
			case 2:
				// Shows the edit text with the engine's content. The watcher is added after the
				// content is set, so only what the user types goes back to the engine.
				editText.removeTextChangedListener(Cocos2dxGLSurfaceView.editorActionListener);
				// Makes the background fully opaque again as the box opens.
				editText.getBackground().setAlpha(255);
				editText.toNumber(msg.arg1);
				editText.setText((String) msg.obj);
				// The cursor goes to the end, so typing appends to the engine's text.
				editText.setSelection(editText.length());
				editText.addTextChangedListener(Cocos2dxGLSurfaceView.editorActionListener);
				// The edit text takes focus first, because showSoftInput acts on a focused view.
				editText.requestFocus();
				imm.showSoftInput(editText, 0);
				break;
			case 3:
				// The watcher is removed first, so nothing caused by the closing is sent to the
				// engine.
				editText.removeTextChangedListener(Cocos2dxGLSurfaceView.editorActionListener);
				imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
				view.requestFocus();
				break;
			case 4:
				editText.changeCursorPos(msg.arg1);
				break;
			case 5:
				editText.setMaxLength(msg.arg1);
				break;
			case 6:
				editText.toNumber(msg.arg1);
				break;
			case 7:
				editText.toPassword(msg.arg1);
				break;
		}
	}
}
