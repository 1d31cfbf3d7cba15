/*
 * Inherits TouchUpEvent whole, so the renderer gets handleActionUp with this finger's id.
 */
package joy.cocos2dx.lib;

/**
 * A finger up while others stay down. The engine hears it as TouchUpEvent's last finger.
 */
class PointerUpEvent extends TouchUpEvent {
	PointerUpEvent(Cocos2dxGLSurfaceView view, int id, float x, float y) {
		super(view, id, x, y);
	}
}
