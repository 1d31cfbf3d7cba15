/*
 * Runnable carrying parallel id and coordinate arrays, one index per pointer, to the renderer's
 * handleActionMove.
 */
package joy.cocos2dx.lib;

/**
 * Every pointer's place after a move.
 */
class TouchMoveEvent implements Runnable {
	final Cocos2dxGLSurfaceView view;
	private final int[] ids;
	private final float[] xs;
	private final float[] ys;

	TouchMoveEvent(Cocos2dxGLSurfaceView view, int[] ids, float[] xs, float[] ys) {
		this.view = view;
		this.ids  = ids;
		this.xs   = xs;
		this.ys   = ys;
	}

	public void run() {
		view.renderer.handleActionMove(ids, xs, ys);
	}
}
