/*
 * Runnable that hands the enter to the view's renderer, which calls nativeClickedEnter.
 */
package joy.cocos2dx.lib;

/**
 * Enter pressed in the edit text.
 */
class ClickedEnterEvent implements Runnable {
	final Cocos2dxGLSurfaceView view;

	ClickedEnterEvent(Cocos2dxGLSurfaceView view) {
		this.view = view;
	}

	public void run() {
		view.renderer.handleClickedEnter();
	}
}
