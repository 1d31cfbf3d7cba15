/*
 * Runnable that asks the renderer about a key and publishes the answer in the static mHandleKey.
 */
package joy.cocos2dx.lib;

/**
 * Back or menu pressed. The engine's answer decides whether the key is consumed.
 */
class KeyDownEvent implements Runnable {
	final Cocos2dxGLSurfaceView view;
	private final int keyCode;

	KeyDownEvent(Cocos2dxGLSurfaceView view, int keyCode) {
		this.view    = view;
		this.keyCode = keyCode;
	}

	public void run() {
		// Stored before the release, so the UI thread reads the new value once its acquire
		// returns.
		JoyCocos2dxRenderer.mHandleKey = view.renderer.handleKeyDown(keyCode);
		// onKeyDown waits on the UI thread until this release.
		JoyCocos2dxRenderer.mSemaphore.release();
	}
}
