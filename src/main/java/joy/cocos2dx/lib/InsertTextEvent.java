/*
 * Runnable that carries the inserted text to the renderer's handleInsertText, which calls
 * nativeInsertText.
 */
package joy.cocos2dx.lib;

/**
 * Text inserted at the engine's cursor.
 */
class InsertTextEvent implements Runnable {
	final Cocos2dxGLSurfaceView view;
	private final String text;

	InsertTextEvent(Cocos2dxGLSurfaceView view, String text) {
		this.view = view;
		this.text = text;
	}

	public void run() {
		view.renderer.handleInsertText(text);
	}
}
