/*
 * Runnable that calls the static nativeLostEditBoxFocus on whatever thread runs it.
 */
package joy.cocos2dx.lib;

/**
 * Done pressed in the edit text: the edit box loses focus.
 */
class ClickDoneEvent implements Runnable {
	final Cocos2dxGLSurfaceView view;

	ClickDoneEvent(Cocos2dxGLSurfaceView view) {
		this.view = view;
	}

	public void run() {
		Cocos2dxGLSurfaceView.nativeLostEditBoxFocus();
	}
}
