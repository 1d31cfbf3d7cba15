/*
 * Its inherited run also sets mTouchEnable and releases mSemaphore, as a first finger's down does.
 */
package joy.cocos2dx.lib;

/**
 * Another finger down. The engine hears it as TouchDownEvent's first finger.
 */
class PointerDownEvent extends TouchDownEvent {
	PointerDownEvent(Cocos2dxGLSurfaceView view, int id, float x, float y) {
		super(view, id, x, y);
	}
}
