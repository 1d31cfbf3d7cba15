/*
 * Runnable that calls the renderer's handleOnPause, which reaches nativeOnPause, on the thread
 * that runs it.
 */
package joy.cocos2dx.lib;

/**
 * Tells the engine the view is pausing.
 */
class PauseEvent implements Runnable {
	final Cocos2dxGLSurfaceView view;

	PauseEvent(Cocos2dxGLSurfaceView view) {
		this.view = view;
	}

	public void run() {
		view.renderer.handleOnPause();
	}
}
