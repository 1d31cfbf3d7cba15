package joy.cocos2dx.lib;

/**
 * A finger up while others stay down.
 */
class PointerUpEvent implements Runnable {
	final Cocos2dxGLSurfaceView view;
	private final int id;
	private final float x;
	private final float y;

	PointerUpEvent(Cocos2dxGLSurfaceView view, int id, float x, float y) {
		this.view = view;
		this.id   = id;
		this.x    = x;
		this.y    = y;
	}

	public void run() {
		view.renderer.handleActionUp(id, x, y);
	}
}
