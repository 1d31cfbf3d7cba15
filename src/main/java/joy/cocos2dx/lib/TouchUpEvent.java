/*
 * Runnable carrying one pointer's id and place to the renderer's handleActionUp; it sends no
 * answer back.
 */
package joy.cocos2dx.lib;

/**
 * The last finger up.
 */
class TouchUpEvent implements Runnable {
	final Cocos2dxGLSurfaceView view;
	private final int id;
	private final float x;
	private final float y;

	TouchUpEvent(Cocos2dxGLSurfaceView view, int id, float x, float y) {
		this.view = view;
		this.id   = id;
		this.x    = x;
		this.y    = y;
	}

	public void run() {
		view.renderer.handleActionUp(id, x, y);
	}
}
