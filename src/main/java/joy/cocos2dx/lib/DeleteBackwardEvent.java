/*
 * Runnable that calls the view's renderer, which forwards the deletion to nativeDeleteBackward.
 */
package joy.cocos2dx.lib;

/**
 * Deletes the character before the engine's cursor.
 */
class DeleteBackwardEvent implements Runnable {
	final Cocos2dxGLSurfaceView view;

	DeleteBackwardEvent(Cocos2dxGLSurfaceView view) {
		this.view = view;
	}

	public void run() {
		view.renderer.handleDeleteBackward();
	}
}
