/*
 * Runnable that calls the renderer's handleOnResume, which reaches nativeOnResume, on the thread
 * that runs it.
 */
package joy.cocos2dx.lib;

/**
 * Tells the engine the view has resumed.
 */
class ResumeEvent implements Runnable {
	final Cocos2dxGLSurfaceView view;

	ResumeEvent(Cocos2dxGLSurfaceView view) {
		this.view = view;
	}

	public void run() {
		view.renderer.handleOnResume();
	}
}
