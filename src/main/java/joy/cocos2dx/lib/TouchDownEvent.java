/*
 * Runnable that asks the renderer about a first touch and publishes the answer in the static
 * mTouchEnable.
 */
package joy.cocos2dx.lib;

/**
 * The first finger down. The engine's answer decides whether the touches are consumed.
 */
class TouchDownEvent implements Runnable {
	final Cocos2dxGLSurfaceView view;
	private final int id;
	private final float x;
	private final float y;

	TouchDownEvent(Cocos2dxGLSurfaceView view, int id, float x, float y) {
		this.view = view;
		this.id   = id;
		this.x    = x;
		this.y    = y;
	}

	public void run() {
		// Set before the release, so the waiting UI thread reads the new answer.
		JoyCocos2dxRenderer.mTouchEnable = view.renderer.handleActionDown(id, x, y);
		// onTouchEvent waits on the UI thread until this release.
		JoyCocos2dxRenderer.mSemaphore.release();
	}
}
