/*
 * Runnable passing the edit text's full current text, not a change, to the static
 * nativeSetEditText.
 */
package joy.cocos2dx.lib;

/**
 * The whole text of the edit text after a change.
 */
class SetEditTextEvent implements Runnable {
	final Cocos2dxGLSurfaceView view;
	private final String text;

	SetEditTextEvent(Cocos2dxGLSurfaceView view, String text) {
		this.view = view;
		this.text = text;
	}

	public void run() {
		Cocos2dxGLSurfaceView.nativeSetEditText(text);
	}
}
